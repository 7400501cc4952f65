/*
 * Loads a puzzle story's details, its avatar, background, path and per-level images and its music,
 * and turns them into the path view model that the view draws. The first attach starts a load, and
 * a broadcast story update cancels and restarts it; loads run one at a time, fetching on the IO
 * dispatcher and joining the results before filling the model. The fetched data and the three
 * images of each level are kept in the presenter, so the current level and the level cards can be
 * recomputed later. Across recreation, the saved snapshot and the pending open-next-level
 * animation flag are written to and read back from a Bundle.
 */
package com.briletec.artquiz.presenters

import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import com.briletec.artquiz.R
import com.briletec.artquiz.managers.EventScanner
import com.briletec.artquiz.model.Settings
import com.briletec.artquiz.model.puzzle.PuzzleLevelModelStatus
import com.briletec.artquiz.model.puzzle.PuzzleStoryAccessStatus
import com.briletec.artquiz.model.puzzle.PuzzleStoryDetailsModel
import com.briletec.artquiz.model.puzzle.PuzzleStoryModel
import com.briletec.artquiz.utils.AppUtils
import com.briletec.artquiz.utils.collectEvents
import com.briletec.artquiz.utils.toDrawable
import com.briletec.artquiz.viewmodels.PuzzleHistoryPathViewModel
import com.briletec.artquiz.viewmodels.PuzzleLevelViewModel
import com.briletec.artquiz.views.PuzzleHistoryView
import com.briletec.requests.http.HttpFileRequest
import com.briletec.ui.utils.color
import com.briletec.ui.utils.drawable
import com.briletec.utils.CacheManager
import com.briletec.utils.bundle
import com.briletec.utils.launchHere
import com.briletec.utils.launchUI
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext
import moxy.InjectViewState
import moxy.presenterScope

@InjectViewState
class PuzzleHistoryPresenter(
    val args: PuzzleStoryModel,
    inState: Bundle?
) : AppPresenter<PuzzleHistoryView>() {

    companion object {
        private const val IMAGE_STEP = 1024
    }

    /**
     * True as soon as a load has stored its details, and false again after
     * loadDetailsFromInitiateState clears them.
     */
    override val hasContent: Boolean get() = data != null
    var data: PuzzleStoryDetailsModel? = null; private set
    private var loadJob: Job? = null
    private var loadMusicJob: Job? = null
    internal val model = PuzzleHistoryPathViewModel()
    /**
     * Restored from the "model" key that onSaveState writes; API 33 and later use the typed
     * getSerializable overload.
     */
    internal var savedModel: PuzzleStoryDetailsModel? = inState?.let {
        if (Build.VERSION.SDK_INT >= 33) it.getSerializable("model", PuzzleStoryDetailsModel::class.java)
        else it.getSerializable("model") as? PuzzleStoryDetailsModel
    }
    /**
     * Keyed by level id; replaced as a whole on each load and read by updateLevelViewModels, which
     * skips levels that have no entry.
     */
    private var levelImages = mapOf<Int, LevelImage>()

    /**
     * Restored from "anim"; when set, the next finished load runs the animation branch instead of
     * init and scroll, then clears it.
     */
    var needPlayOpenNextLvlAnim = inState?.getBoolean("anim") ?: false

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        AppUtils.logEvent("storyDetailsEnter", bundle("storyId" to args.id.toString()))
        // A story update always cancels the running load and starts a new one, unlike loadDetails,
        // which leaves an active load alone.
        presenterScope.collectEvents("com.briletec.artquiz.ACTION_UPDATE_STORY") {
            loadJob?.cancel()
            loadJob = loadDetailsInternal()
        }
        model.color = args.nameColorParsed
        // The view gets the model before any data arrives, so it can draw the story colour at
        // once; the load inits it again when done.
        viewState.init(model)
        loadDetails()
        observeEvents()
    }

    /**
     * Keys must match those read when the presenter is constructed.
     */
    fun onSaveState(outState: Bundle) {
        outState.putBoolean("anim", needPlayOpenNextLvlAnim)
        outState.putSerializable("model", savedModel)
    }

    private fun observeEvents() = presenterScope.launchUI {
        EventScanner.newEventFlow.collect(PuzzleHistoryPresenterObserveEventsClosure1x1(this@PuzzleHistoryPresenter))
    }

    fun dataById(id: Int) = data?.puzzleLevels?.find { it.id == id }

    fun loadDetailsFromInitiateState() {
        data = null
        loadDetails()
    }

    fun loadDetails() {
        // A call made while a load is still active is ignored, so repeated requests never run
        // loads side by side.
        if (loadJob?.isActive != true) loadJob = loadDetailsInternal()
    }

    fun saveCurrentData() {
        // Keeps a snapshot of the current details; a finished load clears it again on the
        // non-animated branch.
        savedModel = data
    }

    private fun loadDetailsInternal() = presenterScope.launchHere {
        // The avatar fetch starts before the details request, so both run at once.
        val avatar = async(Dispatchers.IO, block = PuzzleHistoryPresenterLoadDetailsInternalAvatarClosure1x1(this@PuzzleHistoryPresenter))

        // When the details closure yields null, the load ends here and the model is left as it
        // was.
        val result = withContext(Dispatchers.IO, PuzzleHistoryPresenterLoadDetailsInternalDataClosure1x1(this@PuzzleHistoryPresenter))
            ?: return@launchHere
        // Music download starts early so that playMusic, at the end, can wait on this job instead
        // of starting its own.
        loadMusicIfNeeded(result.storyMusic)

        val backImage = async(Dispatchers.IO, block = PuzzleHistoryPresenterLoadDetailsInternalBackImageClosure1x1(this@PuzzleHistoryPresenter, result))
        val pathImage = async(Dispatchers.IO, block = PuzzleHistoryPresenterLoadDetailsInternalPathImageClosure1x1(this@PuzzleHistoryPresenter, result))

        val currentLevelId: Int
        val levels = result.puzzleLevels
        // Three state images per level are loaded in parallel, then paired with the level id
        val images = levels.map {
            val disabled = async(Dispatchers.IO, block = PuzzleHistoryPresenterLoadDetailsInternalLevelsDisabledClosure1x1x1(this@PuzzleHistoryPresenter, it))
            val enabled = async(Dispatchers.IO, block = PuzzleHistoryPresenterLoadDetailsInternalLevelsEnabledClosure1x1x1(this@PuzzleHistoryPresenter, it))
            val selected = async(Dispatchers.IO, block = PuzzleHistoryPresenterLoadDetailsInternalLevelsSelectedClosure1x1x1(this@PuzzleHistoryPresenter, it))
            // Runs on Main once the three IO fetches exist; a null result drops that level, so it
            // gets no images.
            async(Dispatchers.Main, block = PuzzleHistoryPresenterLoadDetailsInternalLevelsClosure1x1x1(it, disabled, enabled, selected))
        }.awaitAll().filterNotNull()

        levelImages = mapOf(*images.toTypedArray())
        // Must be set before the two update calls below, whose default arguments read data and
        // levelImages.
        data = result
        model.apply {
            this.backImage = backImage.await()?.toDrawable()
            this.pathImage = pathImage.await()
            // Fresh level view models start without images; updateLevelViewModels fills them in
            // next.
            this.levels = levels.map { PuzzleLevelViewModel(it.id, it.x, it.y, it.name, it.level) }
            this.avatar = avatar.await() ?: drawable(R.drawable.ic_profile_placeholder)
            firstColor = result.color1Parsed
            secondColor = result.color2Parsed
        }
        updateCurrentLevelId()
        updateLevelViewModels()
        val currentLvl = result.puzzleLevels.find { it.id == model.currentLevelId }
        // Holds the level number of the current level, not its id, and is used to scroll; 0 when
        // no level matches.
        currentLevelId = currentLvl?.level ?: 0
        if (!needPlayOpenNextLvlAnim) {
            savedModel = null
            viewState.init(model)
            viewState.scrollTo(currentLevelId)
        } else {
            needPlayOpenNextLvlAnim = false
            // The animation path keeps savedModel and does not call init or scroll here; the flag
            // is cleared first so a later reload runs the normal path.
            presenterScope.launchHere(PuzzleHistoryPresenterLoadDetailsInternalClosure1x2(this@PuzzleHistoryPresenter))
        }
        playMusic(result.storyMusic)
    }.withProgress()

    private fun loadMusicIfNeeded(url: String?) {
        if (url == null) return
        if (loadMusicJob?.isActive == true) return
        loadMusicJob = presenterScope.launchHere(PuzzleHistoryPresenterLoadMusicIfNeededClosure(url))
    }

    private fun playMusic(url: String?) = presenterScope.launchHere {
        // Plays nothing when puzzle music is off or the story has no music.
        if (!Settings.puzzleMusicOn || url == null) return@launchHere
        // Waits for the download started by loadMusicIfNeeded; the cache key below comes from the
        // same host-prefixed URL, and music plays only if a cached file exists.
        loadMusicJob?.join()
        val request = HttpFileRequest(AppUtils.addHost(url))
        val cache = CacheManager.getFile(request.cacheKey)
        cache?.let { viewState.playMusic(it) }
    }

    /**
     * Defaults target the presenter's own model and data, but another pair, such as a saved
     * snapshot, can be passed.
     */
    internal fun updateCurrentLevelId(
        viewModel: PuzzleHistoryPathViewModel = model,
        dataModel: PuzzleStoryDetailsModel? = data
    ) {
        val result = dataModel ?: return
        val byAccess = result.puzzleLevels
            .lastOrNull { it.status == PuzzleLevelModelStatus.AVAILABLE }
            ?.id
        // Fallbacks are only computed when the previous variant gives no level
        val lastCompletedIndex = lazy(PuzzleHistoryPresenterUpdateCurrentLevelIdLastCompletedIndexClosure(result))
        val byCompleted by lazy(PuzzleHistoryPresenterUpdateCurrentLevelIdSecondVariantClosure(result, lastCompletedIndex))
        val last by lazy(PuzzleHistoryPresenterUpdateCurrentLevelIdThirdVariantClosure(result))
        // Priority is the last AVAILABLE level, then the completed-based variant, then the third
        // variant, then 0; for statuses COMPLETED, AVAILABLE, NOT_AVAILABLE with ids 10, 11, 12,
        // the result is 11.
        viewModel.currentLevelId = byAccess ?: byCompleted ?: last ?: 0
    }

    internal fun updateLevelViewModels(
        viewModels: List<PuzzleLevelViewModel> = model.levels,
        dataModel: PuzzleStoryDetailsModel? = data
    ) {
        viewModels.forEach { vModel ->
            val result = dataModel ?: return
            val dataLevel = result.puzzleLevels.find { it.id == vModel.id } ?: return@forEach
            val lvlImages = levelImages[vModel.id] ?: return@forEach
            vModel.apply {
                // AVAILABLE shows the selected image, NOT_AVAILABLE the disabled one, and every
                // other status, such as COMPLETED, the enabled one.
                image = when (dataLevel.status) {
                    PuzzleLevelModelStatus.AVAILABLE -> lvlImages.selected
                    PuzzleLevelModelStatus.NOT_AVAILABLE -> lvlImages.disabled
                    else -> lvlImages.enabled
                }
                nameColor = when (dataLevel.status) {
                    PuzzleLevelModelStatus.AVAILABLE -> args.nameColorParsed
                    PuzzleLevelModelStatus.NOT_AVAILABLE -> color(R.color.dark_light_text)
                    else -> color(R.color.white)
                }
                val noneMoneyLeft = result.status == PuzzleStoryAccessStatus.REQUIRES_PAY
                val forPay = dataLevel.status == PuzzleLevelModelStatus.NOT_AVAILABLE
                extraIcon = when (dataLevel.status) {
                    PuzzleLevelModelStatus.COMPLETED ->
                        drawable(R.drawable.ic_check)
                    else -> if (dataLevel.level > result.freeLevel
                        && noneMoneyLeft && forPay && result.coins > 0
                    ) drawable(R.drawable.ic_locked) else null
                }
                cardBackgroundColor =
                    if (dataLevel.status == PuzzleLevelModelStatus.COMPLETED)
                        result.textColorParsed
                    else color(R.color.white)
            }
        }
    }

    /**
     * The three state images of one level, chosen by status in updateLevelViewModels.
     */
    data class LevelImage(val disabled: Drawable, val enabled: Drawable, val selected: Drawable)

}
