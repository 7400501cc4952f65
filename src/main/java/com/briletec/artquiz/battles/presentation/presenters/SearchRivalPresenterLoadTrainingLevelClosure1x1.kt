/*
 * Suspend callback for the training-level response: stores the result on the search-rival
 * presenter and starts no view refresh or further loading itself.
 */
package com.briletec.artquiz.battles.presentation.presenters

import com.briletec.artquiz.model.ApiResult
import com.briletec.artquiz.model.result
import com.briletec.requests.ResponseInfo

internal class SearchRivalPresenterLoadTrainingLevelClosure1x1(
    private val presenter: SearchRivalPresenter
) : suspend (ResponseInfo<ApiResult<Float?>>) -> Unit {

    override suspend fun invoke(info: ResponseInfo<ApiResult<Float?>>) {
        val level = info.result()
        presenter.trainingLevel = level
    }
}
