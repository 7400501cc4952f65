/*
 * Drives the categories screen by feeding it lists from the shared Categories flow, with the daily
 * picture entry always placed first. At first attach it starts collecting that flow and, if the
 * flow is empty, runs a load that reads a cached response and then the network response, each
 * pushed into the flow by processCategoriesResult. A failed load with no cache starts a retry loop
 * that repeats while the connection is up. hasCache, totalState and lastUpdate are shared by
 * loading, retrying and the 15-minute background refresh on reattach.
 */
package com.briletec.artquiz.presenters

import com.briletec.artquiz.R
import com.briletec.artquiz.managers.Categories
import com.briletec.artquiz.managers.DailyPicture
import com.briletec.artquiz.model.ApiResult
import com.briletec.artquiz.model.Category
import com.briletec.artquiz.model.LoadState
import com.briletec.artquiz.model.Settings
import com.briletec.artquiz.server.DataService
import com.briletec.artquiz.views.CategoriesView
import com.briletec.requests.smart
import com.briletec.ui.controls.ProgressMode
import com.briletec.ui.utils.string
import com.briletec.utils.ConnectionObserver
import com.briletec.utils.launchHere
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import moxy.InjectViewState
import moxy.presenterScope
import kotlin.math.min

@InjectViewState
class CategoriesPresenter : AppPresenter<CategoriesView>() {
    override val hasContent: Boolean get() = data != null

    /**
     * Set when the smart request has a cached response or when any non-null list has been
     * processed; once true, retrying stops.
     */
    private var hasCache = false
    internal var data: List<Category>? = null
    private val dailyPicture = Category.createDailyPicture()

    private var lastUpdate = 0L

    private var totalState: LoadState = LoadState.IDLE

    private var retryJob: Job? = null

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        startCollectCategories()
        if (Categories.flow.value == null) {
            loadCategoriesWithRetrying()
        }
        presenterScope.launchHere {
            DailyPicture.dataAwait()

            if (DailyPicture.hasData) {
                updateAllViews()
            }
        }

        loadCoins()
    }

    override fun attachView(view: CategoriesView) {
        super.attachView(view)
        if (Categories.flow.value != null) {
            // 15 * 60 * 1000 = 900000 ms, so reattaching more than 15 minutes after the last load
            // or refresh starts a background refresh.
            if (System.currentTimeMillis() - lastUpdate > 15 * 60 * 1000) {
                updateInBackground()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops a retry loop that may still be waiting on its delay.
        retryJob?.cancel()
    }

    override fun reloadCurrent() {
        super.reloadCurrent()
        updateInBackground()
        loadCoins()
    }

    private fun startCollectCategories() = presenterScope.launchHere {
        Categories.flow.collect(CategoriesPresenterStartCollectCategoriesClosure1x1(this@CategoriesPresenter))
    }

    private fun loadCoins() = presenterScope.launchHere {
        viewState.showCoins("...")
        val coins = withContext(Dispatchers.IO, CategoriesPresenterLoadCoinsCoinsClosure1x1(this@CategoriesPresenter))
        if (coins != null) {
            viewState.showCoins(coins.toString())
        }
    }

    private fun loadCategoriesWithRetrying() = presenterScope.launchHere {
        val job = loadCategories()
        // a cached response makes retrying unnecessary
        if (hasCache) return@launchHere
        // Waiting for the whole load lets reloadIfNeeded see the final totalState rather than
        // IN_PROGRESS.
        job.join()
        reloadIfNeeded()
    }

    fun reloadIfNeeded() {
        // Cancelling first keeps only one retry loop running.
        retryJob?.cancel()
        retryJob = presenterScope.launchHere {
            if (hasCache) return@launchHere
            if (totalState == LoadState.ERROR) {
                showConnectionProblemsMessage()
            }
            // Repeats only while the last load ended in ERROR and a connection exists, with 1 s
            // between tries. A load that found a cache leaves totalState at IN_PROGRESS, which
            // also ends the loop.
            while (true) {
                if (totalState == LoadState.ERROR && ConnectionObserver.hasConnection) {
                    delay(1000)
                    loadCategories().join()
                } else {
                    break
                }
            }
        }
    }

    fun checkSettingsAndShowDailyPicture() = presenterScope.launchHere {
        // The flag is cleared in invokeOnCompletion, so it resets even if this coroutine fails or
        // is cancelled.
        dailyPicture.inProgress = true
        updateAllViews()
        val categoryTime = if (Settings.needShowDailyPictureSetup) {
            withContext(
                Dispatchers.IO,
                CategoriesPresenterCheckSettingsAndShowDailyPicturePushTimeClosure1x1(this@CategoriesPresenter)
            )?.pushTime
        } else null

        // The times screen appears only when setup is needed, a picture was viewed before (id not
        // -1) and no push time came back; every other case opens the picture.
        if (Settings.needShowDailyPictureSetup && Settings.lastViewedDailyPictureId != -1 && categoryTime == null) {
            viewState.showDailyPictureTimes()
        } else {
            viewState.showDailyPicture()
        }
    }.invokeOnCompletion {
        dailyPicture.inProgress = false
        updateAllViews()
    }

    internal fun updateAllViews() {
        data?.let {
            // The list is copied so the daily picture is never inserted into data itself: 5
            // categories give 6 items.
            viewState.init(it.toMutableList().apply {
                add(0, dailyPicture)
            })
        }
    }

    private fun showConnectionProblemsMessage() {
        viewState.showMessage(string(
            if (ConnectionObserver.hasConnection) R.string.connection_problem
            else R.string.connection_lost
        ))
    }

    private fun updateInBackground() = presenterScope.launchHere {
        // Stamped before the request, so a failed refresh still restarts the 15-minute window.
        lastUpdate = System.currentTimeMillis()
        val items = withContext(Dispatchers.IO, CategoriesPresenterUpdateInBackgroundItemsClosure1x1(this@CategoriesPresenter))

        Categories.flow.run {
            // A null result leaves the current flow value in place.
            if (items != null) value = items
        }
    }

    private fun loadCategories() = presenterScope.launchHere {
        lastUpdate = System.currentTimeMillis()
        totalState = LoadState.IN_PROGRESS

        val smartRequest = smart<ApiResult<Array<Category>>>(DataService.categories(), this@CategoriesPresenter)
            .withProgress()

        hasCache = smartRequest.cached != null
        // A cached response hides the progress indicator and also skips the state bookkeeping
        // below.
        val showProgress = !hasCache
        if (showProgress) {
            viewState.showProgress(ProgressMode.LOADING)
            viewState.hideMessage()
        }

        val cachedResult = smartRequest.cached?.await()
        // The cached list goes out first and the network list replaces it afterwards, so the newer
        // data wins.
        processCategoriesResult(cachedResult?.data?.getData())

        val requestResult = smartRequest.requested.await()
        processCategoriesResult(requestResult.data?.getData())

        if (showProgress) {
            // Without a cache, success means at least one of the two results produced a list.
            totalState = if (data != null) LoadState.SUCCESS else LoadState.ERROR
            if (totalState == LoadState.SUCCESS) {
                viewState.hideMessage()
            }
            viewState.dismissProgress()
        }
    }

    private suspend fun processCategoriesResult(categories: Array<Category>?) {
        val items = categories?.toList()
        if (items != null) {
            loadImagesIfNeeded(
                items.map { it.imageUrl }.subList(0, min(4, items.size)),
                items.firstOrNull()?.cachePeriodMillis ?: 0L
            )
            Categories.flow.value = items
            hasCache = true
        }
    }
}
