/*
 * Requests review info from the Play review manager and, once a review can be shown, triggers its
 * display in an activity. tryShowReview stores the manager, review info, category and level in the
 * object's shared fields and sets reviewReady. The review only appears if a coroutine is running
 * observeReviewReady, which calls catchReviewAndShow on each true value. catchReviewAndShow logs
 * the open and the outcome, then clears the stored review state.
 */
package com.briletec.artquiz.utils

import android.app.Activity
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.briletec.utils.Utils
import com.briletec.utils.bundle
import com.briletec.utils.launchHere
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow

object ReviewUtils {
    private var manager: ReviewManager? = null
    private var reviewInfo: ReviewInfo? = null
    private var categoryId: String? = null
    private var level: String? = null

    /**
     * True from a stored request until the review ends; as a StateFlow it replays the latest
     * value, so an observer that starts late still shows the review.
     */
    private val reviewReady = MutableStateFlow(false)

    fun tryShowReview(categoryId: String, level: String): Job = launchHere(GlobalScope) {
        val manager = ReviewManagerFactory.create(Utils.context)
        // Null when the request task fails; nothing is then stored and the flag keeps its value.
        val reviewInfo = manager.requestReviewFlow().await()
        reviewInfo?.let {
            this@ReviewUtils.manager = manager
            this@ReviewUtils.reviewInfo = it
            this@ReviewUtils.categoryId = categoryId
            this@ReviewUtils.level = level
            reviewReady.value = true
        }
    }

    suspend fun observeReviewReady(activity: Activity) {
        // This never completes on its own, so the caller must run it in a scope tied to the
        // activity.
        reviewReady.collect {
            if (it) catchReviewAndShow(activity)
        }
    }

    private suspend fun catchReviewAndShow(activity: Activity) {
        val cId = categoryId
        val lvl = level

        if (cId != null && lvl != null) AppUtils.logEvent(
            name = "rateOpen",
            extra = bundle("categoryId" to cId, "level" to lvl)
        )
        // An exception, or a missing manager, reviewInfo or flow, turns success into null and
        // returns early, so no outcome is logged and the stored state and flag are left set.
        val success = kotlin.runCatching {
            manager?.run {
                val flow = launchReviewFlow(activity, reviewInfo ?: return@run null) ?: return@run null
                flow.awaitIsSuccessful()
            }
        }.getOrNull() ?: return

        // read again: the values may have been replaced while the review flow was shown
        val resultCategoryId = categoryId
        val resultLevel = level
        if (resultCategoryId != null && resultLevel != null) AppUtils.logEvent(
            name = if (success) "rateOk" else "rateCancel",
            extra = bundle("categoryId" to resultCategoryId, "level" to resultLevel)
        )
        manager = null
        reviewInfo = null
        reviewReady.value = false
    }
}
