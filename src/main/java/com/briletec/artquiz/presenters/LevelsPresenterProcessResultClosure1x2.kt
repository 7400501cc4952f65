/*
 * Suspend block that awaits the gray award image of the category's achievement, stores it in
 * presenter.awardGray, then refreshes the award view with the same details and hasNoData flag.
 */
package com.briletec.artquiz.presenters

import com.briletec.artquiz.model.CategoryDetails
import com.briletec.requests.data.Cache
import com.briletec.requests.http.imageloader.utils.ImageLoader

import kotlinx.coroutines.CoroutineScope

internal class LevelsPresenterProcessResultClosure1x2(
    private val details: CategoryDetails,
    private val presenter: LevelsPresenter,
    private val hasNoData: Boolean
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // With no achievement or no gray URL the block returns at once, leaving awardGray and the
        // award view untouched.
        val url = details.achievement?.awardImageGrayUrl ?: return
        presenter.awardGray = ImageLoader.awaitImage(
            url,
            Cache.STATIC,
            presenter.cachePeriodMillis
        )
        presenter.updateAward(details, hasNoData)
    }
}
