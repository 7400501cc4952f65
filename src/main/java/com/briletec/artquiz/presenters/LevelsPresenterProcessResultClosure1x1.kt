/*
 * Suspend block that awaits the category header image from ImageLoader, using the static cache and
 * the presenter's cache period, stores it on the presenter, then refreshes the header.
 */
package com.briletec.artquiz.presenters

import com.briletec.artquiz.model.CategoryDetails
import com.briletec.requests.data.Cache
import com.briletec.requests.http.imageloader.utils.ImageLoader

import kotlinx.coroutines.CoroutineScope

internal class LevelsPresenterProcessResultClosure1x1(
    private val presenter: LevelsPresenter,
    private val details: CategoryDetails,
    private val hasNoData: Boolean
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        presenter.header = ImageLoader.awaitImage(
            details.headerUrl,
            Cache.STATIC,
            presenter.cachePeriodMillis
        )
        // Runs only after the await, so updateHeader sees the newly stored header image.
        presenter.updateHeader(hasNoData)
    }
}
