/*
 * Suspend block that waits six seconds and then asks ReviewUtils to try a review, passing the
 * category id and the completed level as strings.
 */
package com.briletec.artquiz.presenters

import com.briletec.artquiz.model.CategoryDetails
import com.briletec.artquiz.utils.ReviewUtils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class LevelsPresenterPlayCategoryCompleteAnimClosure1x2(
    private val details: CategoryDetails,
    private val completedLevel: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // delay suspends without blocking, and cancelling the scope during the wait skips the
        // review attempt.
        delay(6000L)
        ReviewUtils.tryShowReview(details.id.toString(), completedLevel.toString())
    }
}
