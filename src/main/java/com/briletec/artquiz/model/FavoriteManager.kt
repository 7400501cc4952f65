/*
 * Sends add and remove favorite requests for paintings to the server, debounced per painting id.
 * Each call cancels any pending job for that id, so only the last call made within 500 ms logs its
 * event and reaches the server. Jobs stay in a map keyed by id until they finish.
 */
package com.briletec.artquiz.model

import com.briletec.artquiz.server.UserService
import com.briletec.artquiz.utils.AppUtils
import com.briletec.utils.bundle
import com.briletec.utils.launchHere
import java.util.concurrent.CancellationException
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

object FavoriteManager {

    private val favoriteJobs = mutableMapOf<Int, Job>()

    fun add(paintingId: Int) {
        dampingTask(paintingId) {
            AppUtils.logEvent("favoriteAdd", bundle("pictureId" to paintingId.toString()))
            UserService.favoritePainting(paintingId, false).call<ApiResult<Any>>()
        }
    }

    fun delete(paintingId: Int) {
        dampingTask(paintingId) {
            AppUtils.logEvent("favoriteRemove", bundle("pictureId" to paintingId.toString()))
            UserService.favoritePainting(paintingId, true).call<ApiResult<Any>>()
        }
    }

    // Cancels a pending task with the same id and runs the block after a short delay
    private fun dampingTask(taskId: Int, block: suspend () -> Unit) {
        favoriteJobs[taskId]?.cancel()
        val job = launchHere(GlobalScope) {
            delay(500)
            block.invoke()
        }
        // A cancelled job is not removed, because the newer job for the same id already holds that
        // map slot.
        job.invokeOnCompletion { if (it !is CancellationException) favoriteJobs.remove(taskId) }
        favoriteJobs[taskId] = job
    }
}
