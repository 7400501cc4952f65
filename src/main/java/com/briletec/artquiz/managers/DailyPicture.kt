/*
 * Holds one painting-of-the-day record in memory and keeps its image in the shared bitmap cache.
 * dataAwait returns the record at once when both are present. Otherwise it starts a load job, or
 * joins the one already running. The load publishes the record only after its image is cached,
 * then schedules the record to be cleared.
 */
package com.briletec.artquiz.managers

import android.graphics.Bitmap
import com.briletec.artquiz.model.ApiResult
import com.briletec.artquiz.model.PaintingOfDayModel
import com.briletec.artquiz.model.result
import com.briletec.artquiz.server.DataService
import com.briletec.requests.http.HttpImageRequest
import com.briletec.utils.CacheManager
import com.briletec.utils.Utils
import com.briletec.utils.launchUI
import com.briletec.utils.set
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext

object DailyPicture {
    private var data : PaintingOfDayModel? = null
    val id get() = data?.id
    val hasData: Boolean
        get() = data != null
    val bitmap: Bitmap?
        get() = CacheManager.bitmapCache.get(HttpImageRequest(data?.imageUrl ?: "").cacheKey)?.data as? Bitmap

    suspend fun dataAwait(): PaintingOfDayModel? {
        // A record alone is not enough, because its bitmap may have been dropped from the cache,
        // which sends this call down the reload path.
        if(data != null && CacheManager.bitmapCache.get(HttpImageRequest(data?.imageUrl ?: "").cacheKey) != null)
            return data

        // Joining an active job lets concurrent callers share one request.
        if(job == null || job?.isActive == false)
            job = load()

        job?.join()
        return data
    }
    fun loadForcibly() {
        data = null
        load()
    }

    private var job : Job? = null

    private fun load() = GlobalScope.launchUI {
        // An existing record is reused, so only its image is fetched again. A failed fetch ends
        // the job and leaves data unchanged.
        val result = data ?: withContext(Dispatchers.IO) { result(DataService.dailyPicture().call<ApiResult<PaintingOfDayModel>>()) } ?: return@launchUI
        val request = HttpImageRequest(result.imageUrl)
        val bitmap = withContext(Dispatchers.IO) { request.call<Bitmap>().data } ?: return@launchUI
        CacheManager.bitmapCache[request.cacheKey] = bitmap
        // Data is assigned last, so a failed image download never publishes a record.
        data = result

        delayClear()
    }

    // Drops the cached picture at the start of the next day.
    private fun delayClear() = GlobalScope.launchUI {
        val d = Utils.date(true)
        d.add(Calendar.DATE, 1)
        val delay = d.timeInMillis - System.currentTimeMillis()
        kotlinx.coroutines.delay(delay)
        data = null
    }
}
