/*
 * Sends two achievement reports to the server on the IO dispatcher, each guarded by a stored job
 * so repeat calls are dropped while one is running. A successful zoom-in report is saved in
 * Settings and then starts an event scan, so it is sent only until it succeeds once; the
 * daily-picture report is sent on every call.
 */
package com.briletec.artquiz.utils

import com.briletec.artquiz.managers.EventScanner
import com.briletec.artquiz.model.ApiResult
import com.briletec.artquiz.model.Settings
import com.briletec.artquiz.server.UserService
import com.briletec.utils.launchUI
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

object AchievementsHelper {
    /**
     * A call is ignored while this job is active, which includes its five-second wait.
     */
    private var zoomInJob: Job? = null
    private var dailyPictureJob: Job? = null

    fun sendArtZoomIn() {
        if (Settings.isArtZoomInSent || zoomInJob?.isActive == true) return

        zoomInJob = GlobalScope.launchUI {
            val isSuccess = withContext(Dispatchers.IO) {
                val request = UserService.paintingZoomIn()
                val response = request.call<ApiResult<Any>>()

                response.isSuccess
            }

            if (isSuccess) {
                // The flag is set only on success, so after a failure the next call past the wait
                // retries.
                Settings.isArtZoomInSent = true
                Settings.save()

                EventScanner.startScan()
            } else {
                // Keeps the job active for a while, so repeated calls are ignored meanwhile
                delay(5000)
            }
        }
    }

    fun sendDailyPicture() {
        if (dailyPictureJob?.isActive == true) return

        dailyPictureJob = GlobalScope.launchUI {
            withContext(Dispatchers.IO) {
                val request = UserService.paintingOfDayView()
                // The response is ignored, so a failed request is neither retried nor recorded.
                request.call<ApiResult<Any>>()
            }

            // Keeps the job active for a while, so repeated calls are ignored meanwhile
            delay(5000)
        }
    }
}
