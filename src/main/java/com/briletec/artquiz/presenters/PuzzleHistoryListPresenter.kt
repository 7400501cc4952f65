/*
 * Drives the puzzle story list screen. It builds one PuzzleHistoryListViewModel and pushes it to
 * the view through init after every change. When no cached stories exist, four glare placeholders
 * appear first. Loading then shows the cached response, followed by the network response. A
 * broadcast on the music settings action re-inits the view only when the music flag differs from
 * Settings.
 */
package com.briletec.artquiz.presenters

import com.briletec.artquiz.R
import com.briletec.artquiz.model.ApiResult
import com.briletec.artquiz.model.Settings
import com.briletec.artquiz.model.puzzle.PuzzleStoryAccessStatus
import com.briletec.artquiz.model.puzzle.PuzzleStoryModel
import com.briletec.artquiz.server.PuzzleService
import com.briletec.artquiz.utils.collectEvents
import com.briletec.artquiz.viewmodels.PuzzleHistoryListViewModel
import com.briletec.artquiz.viewmodels.PuzzleHistoryViewModel
import com.briletec.artquiz.views.PuzzleHistoryListView
import com.briletec.requests.smart
import com.briletec.ui.utils.int_
import com.briletec.utils.CacheManager
import com.briletec.utils.launchHere
import kotlinx.coroutines.Job
import moxy.InjectViewState
import moxy.presenterScope
import kotlin.math.min

@InjectViewState
class PuzzleHistoryListPresenter : AppPresenter<PuzzleHistoryListView>() {

    /**
     * Shared mutable state that every path edits before calling viewState.init.
     */
    private val model = PuzzleHistoryListViewModel()
    /**
     * Becomes true once any non-null story list has arrived, whether cached or requested.
     */
    override val hasContent: Boolean
        get() = items != null
    var items: List<PuzzleStoryModel>? = null
        private set


    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        // Nothing cached yet: show placeholder items with a glare while the stories load
        if (!CacheManager.containsKey(PuzzleService.stories().cacheKey)) {
            // Placeholder ids are 0 to 3 until initFromData copies real ids over.
            repeat(4) { i ->
                model.items += PuzzleHistoryViewModel(i, showGlare = true)
            }
        }
        model.musicOn = Settings.puzzleMusicOn
        viewState.init(model)
        reloadCurrent()
        presenterScope.collectEvents("com.briletec.artquiz.ACTION_UPDATE_MUSIC_SETTINGS") {
            updateMusicSettings()
        }
    }

    override fun reloadCurrent() {
        super.reloadCurrent()
        loadHistories()
    }

    fun updateMusicSettings() {
        // Comparing before assigning lets an unchanged setting skip a redundant init.
        val changed = model.musicOn != Settings.puzzleMusicOn
        model.musicOn = Settings.puzzleMusicOn
        if (changed)
            viewState.init(model)
    }

    private fun loadHistories(): Job = launchHere(presenterScope) {
        val re =
            smart<ApiResult<Array<PuzzleStoryModel>>>(
                PuzzleService.stories(),
                this@PuzzleHistoryListPresenter
            )
        // A null cached deferred or null data makes initFromData return at once.
        val cachedResult = re.cached?.await()
        val cachedData = cachedResult?.data?.getData()
        initFromData(cachedData?.toList())

        // Awaited after the cached step, so fresh data overwrites what the cache showed.
        val requestedResult = re.requested.await()
        val requestedData = requestedResult.data?.getData()
        initFromData(requestedData?.toList())
        // Only placeholders remain, so there is nothing to show
        if (model.items.all { x -> x.showGlare }) {
            model.items = listOf()
            viewState.init(model)
        }
    }

    private suspend fun initFromData(
        data: List<PuzzleStoryModel>?
    ) {
        if (data == null)
            return

        val images =
            data.mapNotNull { x -> x.imageUrl }

        // The cache period in days becomes milliseconds; for example, 7 × 24 × 3600 × 1000 =
        // 604,800,000.
        loadImagesIfNeeded(
            images,
            int_(R.integer.category_cache_period_in_days) * 24 * 3600 * 1000L
        )

        // Carry the real ids over to the placeholders before they are replaced
        if (model.items.all { x -> x.showGlare }) {
            (0 until min(model.items.size, data.size)).forEach { i ->
                model.items[i].id = data[i].id
            }
        }

        items = data

        // Price text is the coin count only for REQUIRES_PAY stories. The last two flags are
        // NOT_AVAILABLE status and isComplete && !hasPrice.
        model.items =
            data.map { x ->
                PuzzleHistoryViewModel(
                    x.id,
                    x.name,
                    x.nameColorParsed,
                    x.imageUrl,
                    if (x.status == PuzzleStoryAccessStatus.REQUIRES_PAY) x.coins.toString() else "",
                    x.coinImageUrl,
                    false,
                    x.status == PuzzleStoryAccessStatus.NOT_AVAILABLE,
                    x.isComplete && !x.hasPrice
                )
            }
        viewState.init(model)
    }
}
