/*
 * Suspend callback for the game-user response: stores the result on the search-rival presenter,
 * then asks the presenter to refresh its view model and then load avatars.
 */
package com.briletec.artquiz.battles.presentation.presenters

import com.briletec.artquiz.battles.domain.models.info.GameUserModel
import com.briletec.artquiz.model.ApiResult
import com.briletec.artquiz.model.result
import com.briletec.requests.ResponseInfo

internal class SearchRivalPresenterLoadGameUserClosure1x1(
    private val presenter: SearchRivalPresenter
) : suspend (ResponseInfo<ApiResult<GameUserModel>>) -> Unit {

    override suspend fun invoke(info: ResponseInfo<ApiResult<GameUserModel>>) {
        val user = info.result()
        presenter.user = user
        presenter.updateViewModel()
        presenter.loadAvatars()
    }
}
