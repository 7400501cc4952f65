/*
 * Streams the rival's avatar into the presenter, storing each emitted data value in rivalAvatar
 * and refreshing the view model.
 */
package com.briletec.artquiz.battles.presentation.presenters

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.map

internal class SearchRivalPresenterLoadAvatarsClosure1x2(
    private val presenter: SearchRivalPresenter
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // A null rivalUser passes a null avatarModel to the use case.
        presenter.getAvatarUseCase(presenter.rivalUser?.avatarModel)
            .map { it.data }
            .collectLatest {
                presenter.rivalAvatar = it
                presenter.updateViewModel()
            }
    }
}
