/*
 * Runs a layered puzzle screen. It loads the chunk images, the per-layer backgrounds and the
 * finished picture in parallel, builds one ElementViewModel per chunk, and sends the shared
 * PuzzleViewModel back to the view through init after each change. Every element carries a level,
 * and currentLevel decides which elements are in play; allItemsByLevel is recomputed from it on
 * each access. The view reports placements, reorders and removals through the public methods, and
 * checkVictory then highlights wrong pieces, moves on to the next layer, or finishes. Progress
 * goes to a save file for each story and level, which is deleted once victory is recorded.
 */
package com.briletec.artquiz.presenters

import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.os.Bundle
import com.briletec.artquiz.BuildConfig
import com.briletec.artquiz.R
import com.briletec.artquiz.model.Settings
import com.briletec.artquiz.model.puzzle.PuzzleLayerModel
import com.briletec.artquiz.model.puzzle.PuzzleLevelModelStatus
import com.briletec.artquiz.model.puzzle.PuzzleOnTableSaveData
import com.briletec.artquiz.model.puzzle.PuzzleSaveData
import com.briletec.artquiz.model.puzzle.PuzzleSaveUtils
import com.briletec.artquiz.puzzle.Dir
import com.briletec.artquiz.puzzle.SrcItem
import com.briletec.artquiz.puzzle.dirTo
import com.briletec.artquiz.screens.PuzzleIn
import com.briletec.artquiz.utils.AppUtils
import com.briletec.artquiz.utils.move
import com.briletec.artquiz.utils.safeDelete
import com.briletec.artquiz.viewmodels.DotViewModelOld
import com.briletec.artquiz.viewmodels.ElementState
import com.briletec.artquiz.viewmodels.ElementViewModel
import com.briletec.artquiz.viewmodels.PuzzleViewModel
import com.briletec.artquiz.views.PuzzleView
import com.briletec.requests.http.HttpFileRequest
import com.briletec.ui.controls.ProgressMode
import com.briletec.ui.utils.color
import com.briletec.ui.utils.string
import com.briletec.utils.CacheManager
import com.briletec.utils.bundle
import com.briletec.utils.getDp
import com.briletec.utils.launchHere
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import moxy.InjectViewState
import moxy.presenterScope
import java.io.File

@InjectViewState
class PuzzlePresenter(val args: PuzzleIn, inState: Bundle?) : AppPresenter<PuzzleView>() {
    var inState: Bundle? = null
    /**
     * Lazy, so the path is built only when the first save, load or delete needs it.
     */
    internal val saveFile: File by lazy { PuzzleSaveUtils.saveFile(args.story.id, args.level.id) }
    /**
     * Replaced as a whole in loadPuzzle and may be shuffled, so elements are found by id, never by
     * index.
     */
    private var allItems = mutableListOf<ElementViewModel>()
    private val model = PuzzleViewModel()
    /**
     * Read from the bundle that onSaveState writes, so a recreated presenter does not record the
     * victory a second time.
     */
    private var levelVictorySaved = inState?.getBoolean("saved") ?: false
    /**
     * Keyed by the chunk image string; allBackgrounds below is keyed by layer number.
     */
    private val allImages = mutableMapOf<String, Drawable>()
    private val allBackgrounds = mutableMapOf<Int, Drawable>()


    /**
     * Stays -1 until loadPuzzle picks a level, so allItemsByLevel is empty before loading
     * finishes.
     */
    private var currentLevel = -1
    private val allItemsByLevel: List<ElementViewModel>
        get() = allItems.filter { it.level == currentLevel }

    override val hasContent: Boolean
        get() = allItems.isNotEmpty()

    /**
     * True only when currentLevel equals the lowest level among all items; false when no items are
     * loaded.
     */
    fun isStartLevel(): Boolean {
        return allItems.minByOrNull { it.level }?.let { it.level == currentLevel } == true
    }

    /**
     * The view is first initialised with title and story colours only, so it has something to show
     * while loadPuzzle runs.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        AppUtils.logEvent(
            "puzzleEnter",
            bundle(
                "storyId" to args.story.id.toString(),
                "level" to args.level.level.toString()
            )
        )
        model.title = args.level.name
        model.name = args.level.imageDescription

        model.titleColor = args.story.textColorParsed
        model.color1 = args.story.color1Parsed
        model.color2 = args.story.color2Parsed
        viewState.init(model)
        loadPuzzle()
        loadMusicIfNeeded(args.story.levelMusic)
    }

    private var loadMusicJob: Job? = null

    /**
     * Does nothing for a null url, or while an earlier download job is still active.
     */
    private fun loadMusicIfNeeded(url: String?) {
        if (url == null) return
        if (loadMusicJob?.isActive == true) return
        loadMusicJob = launchHere(presenterScope, PuzzlePresenterLoadMusicIfNeededClosure(url))
    }

    /**
     * Waits for the download job before reading the cache; if no cached file is found, nothing
     * plays.
     */
    internal fun playMusic(url: String?): Job {
        return launchHere(presenterScope) {
            if (!Settings.puzzleMusicOn || url == null) return@launchHere
            loadMusicJob?.join()
            val request = HttpFileRequest(AppUtils.addHost(url))
            val file = CacheManager.getFile(request.cacheKey)
            file?.let { viewState.playMusic(it) }
        }
    }

    /**
     * The whole load is one coroutine in the presenter scope, wrapped in withProgress.
     */
    private fun loadPuzzle() = withProgress(launchHere(presenterScope) {
        val startTime = System.currentTimeMillis()

        if (args.level.chunks.isEmpty()) {
            viewState.showError(string(R.string.error_common))
            return@launchHere
        }
        // The result image, chunk images and backgrounds all start on IO before any of them is
        // awaited, so they download concurrently.
        val resultImageDeferred = async(
            Dispatchers.IO,
            block = PuzzlePresenterLoadPuzzleResultImageDeferredClosure1x1(this@PuzzlePresenter)
        )
        val chunks = args.level.chunks
        val imageDeferredList = chunks.map {
            val image = it.image
            // A chunk with a null or empty image reports an error and ends the whole load.
            if (image.isNullOrEmpty()) {
                viewState.showError(string(R.string.error_common))
                return@launchHere
            }
            async(
                Dispatchers.IO,
                block = PuzzlePresenterLoadPuzzleAllImagesDeferredClosure1x1x1(image, this@PuzzlePresenter, it)
            )
        }
        val allBackgroundsDeferred = args.level.puzzleLayers.map {
            async(
                Dispatchers.IO,
                block = PuzzlePresenterLoadPuzzleAllBackgroundsDeferredClosure1x1x1(it, this@PuzzlePresenter)
            )
        }
        // Each deferred yields a nullable pair; null results are dropped, so a failed image simply
        // has no entry.
        allImages.clear(); allImages.putAll(imageDeferredList.awaitAll().filterNotNull())
        allBackgrounds.clear(); allBackgrounds.putAll(allBackgroundsDeferred.awaitAll().filterNotNull())
        // With no result image the load ends quietly, allItems stays empty and hasContent stays
        // false.
        val resultImage = resultImageDeferred.await() ?: return@launchHere
        this@PuzzlePresenter.resultImage = resultImage
        model.srcWidth = args.level.puzzleWidth
        model.srcHeight = args.level.puzzleHeight

        // Must follow the awaits, because mapToViewModels looks up each chunk in allImages.
        allItems = mapToViewModels(args.level.puzzleLayers).toMutableList()
        // Ids are assigned before shuffling, so saved id lists still resolve after the order
        // changes.
        if (BuildConfig.IS_LIVE) {
            allItems.shuffle()
        }

        val data = withContext(Dispatchers.IO, PuzzlePresenterLoadPuzzleSaveClosure1x1(this@PuzzlePresenter))
        // The saved level wins; otherwise the lowest level is used, or 0 when there are no items.
        currentLevel = data?.currentLevel ?: (allItems.minByOrNull { it.level }?.level ?: 0)
        // Saved ids restore the rack order, and ids not on the current level are dropped. Without
        // a save, the rack holds the level's items in list order.
        model.elements = data?.listIds?.let { ids ->
            allItemsByLevel.let { list ->  ids.mapNotNull { list.firstOrNull { item -> item.id == it } } }
        } ?: allItemsByLevel.toList()
        // Averages, over all items, how many 10dp steps separate the item width from the puzzle
        // width, plus one. With a width of 1000, an item of 400 and 10dp = 30px, that gives
        // 600/30+1 = 21. With no items the result is NaN.
        model.srcSampleRate =
            allItems.map { (model.srcWidth - it.srcWidth) / getDp(10f) + 1f }.average()
                .toFloat()
        updateBackground()
        updateDots()
        viewState.init(model)
        launchHere(this, PuzzlePresenterLoadPuzzleClosure1x4(startTime, this@PuzzlePresenter))
        // Pieces saved on the table are hidden and handed to the view to re-place. Table entries
        // for other levels are ignored.
        data?.let {
            val allLevelItems = allItemsByLevel
            val ids = allLevelItems.map { item -> item.id }
            val onTable = data.tableItems.filter { it.id in ids }
            val tableItems = mutableListOf<SrcItem>()
            onTable.forEach { item ->
                allLevelItems.firstOrNull { item.id == it.id }?.apply { visible = false }?.let { el ->
                    tableItems.add(SrcItem(el.id, el.srcLocation, el.srcWidth, el.srcHeight, el.image))
                }
            }
            viewState.restoreSaved(onTable, tableItems)
        }
    })

    private fun updateBackground() {
        // Keeps the previous background when the current level has none.
        model.background = allBackgrounds[currentLevel] ?: return
    }

    private var resultImage :Drawable? = null

    /**
     * One dot per distinct level, coloured when that level is at or below currentLevel.
     */
    private fun updateDots() {
        model.dots =
            allItems.distinctBy { it.level }.sortedWith(PuzzlePresenterUpdateDotsInlinedSortedByClosure())
                .map {
                    DotViewModelOld(
                        if (it.level <= currentLevel) args.story.textColorParsed
                        else color(R.color.gray_3)
                    )
                }
        // The label counts all items of passed levels plus correctly placed items of the current
        // level, out of all items. Levels 0 (4 items) and 1 (6 items), with currentLevel 1 and 2
        // right, give 6 of 10.
        val layerPassed = allItems.count { it.level < currentLevel }
        val current = allItemsByLevel.count { it.state == ElementState.RIGHT }
        model.dotsLabel = string(R.string.collect_template, layerPassed + current, allItems.size)
    }

    /**
     * Ids run from 0 across all layers in layer order. If an image is missing, it reports an error
     * and returns the items built so far.
     */
    private fun mapToViewModels(layers: List<PuzzleLayerModel>): List<ElementViewModel> {
        val res = mutableListOf<ElementViewModel>()
        var id = 0
        layers.forEach { layer ->
            layer.puzzleChunks.forEach {
                val image = allImages[it.image]
                if (image == null) {
                    viewState.showError(string(R.string.error_common))
                    return res
                }
                res.add(
                    ElementViewModel(
                        id++,
                        true,
                        PointF(it.left.toFloat(), it.top.toFloat()),
                        image,
                        it.width.toFloat(),
                        it.height.toFloat(),
                        level = layer.layer
                    )
                )
            }
        }

        return res
    }

    private var saveJob: Job? = null

    /**
     * If the victory is already saved or the level is completed, it only deletes the save and
     * exits.
     */
    fun saveVictory() {
        if (levelVictorySaved || args.level.status == PuzzleLevelModelStatus.COMPLETED) {
            deleteSave()
            levelVictorySaved = true
            viewState.exitWithVictory()
            return
        }

        // If a save is still running, it waits for it under a progress indicator and exits only if
        // that save succeeded.
        if (saveJob?.isActive == true) {
            withProgress(launchHere(presenterScope) {
                saveJob?.join()
                if (levelVictorySaved) {
                    deleteSave()
                    viewState.exitWithVictory()
                }

            }, ProgressMode.ACTION)
            return
        }
        // True when an earlier save job exists and has ended, so this call is a retry; only then
        // does it show progress and exit on success.
        val showProgress = saveJob != null

        val job = launchHere(presenterScope) {
            val code = withContext(Dispatchers.IO, PuzzlePresenterSaveVictoryCodeClosure2x1(this@PuzzlePresenter))
            // Result codes 0 and 2 both count as a recorded victory.
            levelVictorySaved = code == 0 || code == 2
            if (levelVictorySaved) {
                deleteSave()
            }
            if (showProgress && levelVictorySaved) {
                viewState.exitWithVictory()
            }
        }
        saveJob = job
        if (showProgress && job != null) {
            withProgress(job, ProgressMode.ACTION)
        }
    }

    fun onSaveState(outState: Bundle) {
        outState.putBoolean("saved", levelVictorySaved)
    }

    /**
     * Skipped once the victory is saved. Otherwise it stores the rack order as ids, the table
     * pieces and the current level.
     */
    fun saveGame(onTable: List<PuzzleOnTableSaveData>) {
        if (levelVictorySaved) return
        val listIds = model.elements.map { it.id }
        val data = PuzzleSaveData(listIds, onTable, currentLevel)
        PuzzleSaveUtils.write(saveFile, data)
    }

    fun restart() {
        AppUtils.logEvent(
            "puzzleRestart", bundle(
                "storyId" to args.story.id.toString(),
                "level" to args.level.level.toString(),
                "layer" to currentLevel.toString()
            )
        )
        val minLevel = allItems.minByOrNull { it.level }?.level ?: 0
        // True whenever the current level holds fewer than all items, that is, when more than one
        // level exists.
        val notPlacedIsLastLayer = allItemsByLevel.size < allItems.size
        // On a later layer with nothing placed yet, restart goes back to the lowest layer and
        // resets every item. Otherwise only the current layer's pieces are reset.
        if (notPlacedIsLastLayer && allItemsByLevel.all { it.state == ElementState.NOT_PLACED } && currentLevel > minLevel) {
            deleteSave()
            currentLevel = minLevel
            model.elements = allItemsByLevel.toList()
            allItems.forEach {
                it.state = ElementState.NOT_PLACED
                it.visible = true
            }
            updateBackground()
            updateDots()
            viewState.init(model)
        } else {
            // In a single-level puzzle the save is deleted; otherwise it is kept, so layers
            // already passed survive the restart.
            if (!notPlacedIsLastLayer) {
                deleteSave()
            }
            viewState.removePlaced()
            allItemsByLevel.forEach {
                it.state = ElementState.NOT_PLACED
            }
            allItems.forEach {
                it.visible = true
            }
            model.elements = allItemsByLevel.toList()

            updateDots(); viewState.init(model)
        }

    }

    private var helpJob : Job? = null

    /**
     * A null result marks the item NOT_PLACED, true marks it RIGHT, and false marks it WRONG.
     */
    fun updateState(id: Int, success: Boolean?) {
        allItems.firstOrNull { it.id == id }?.state =
            success?.let { if (it) ElementState.RIGHT else ElementState.WRONG } ?: ElementState.NOT_PLACED
        updateDots()
        viewState.init(model)
    }

    /**
     * Any pending highlight is cancelled first. It returns early when no result image is loaded.
     */
    fun checkVictory() {
        helpJob?.cancel()
        val image = resultImage ?: return
        if (allItemsByLevel.any { it.state != ElementState.RIGHT }) {
            // Wrong pieces are highlighted only if the rack is still empty 50ms later, after a
            // further 500ms wait.
            helpJob = launchHere(presenterScope) {
                delay(50)
                if (model.elements.isNotEmpty()) return@launchHere
                delay(500)
                viewState.highlightWrong()
            }
            return
        }

        AppUtils.logEvent("puzzleLayerCompleted", bundle("storyId" to args.story.id.toString(),
            "level" to args.level.level.toString(),
            "layer" to currentLevel.toString()))
        // The next level is the lowest level above the current one; null means the last layer is
        // done.
        val nextLevel = allItems.filter { it.level > currentLevel }.minByOrNull { it.level }?.level
        if (nextLevel == null) {
            AppUtils.logEvent("puzzleCompleted", bundle("storyId" to args.story.id.toString(),
                "level" to args.level.level.toString()))
            viewState.toVictoryState(image)
            saveVictory()
            return
        }

        // The table is moved into the background and placed pieces are cleared before the level
        // switches and the model is sent again.
        viewState.tableToBackground()
        viewState.removePlaced()
        currentLevel = nextLevel
        model.backgroundWithAnim = true
        updateBackground()
        updateDots()
        model.elements = allItemsByLevel.toList()
        viewState.init(model)

    }

    fun deleteSave() {
        saveFile.safeDelete()
    }

    fun removeItem(id: Int, success: Boolean) {
        // The item leaves the rack list but stays in allItems, so it still counts toward the dots.
        model.elements = model.elements.filter { it.id != id }
        allItems.firstOrNull { it.id == id }?.state =
            if (success) ElementState.RIGHT else ElementState.WRONG
        updateDots()
        viewState.init(model)
    }

    /**
     * Puts the item back to NOT_PLACED and visible, then asks the view to refresh everything.
     */
    fun makeItemNeutral(id: Int) {
        allItems.firstOrNull { it.id == id }?.apply {
            state = ElementState.NOT_PLACED
            visible = true
        }
        updateDots()
        viewState.init(model)
        viewState.updateAll()
    }

    /**
     * Reorders the rack and returns fromIndex dirTo toIndex; unknown ids or equal positions leave
     * the list alone and return 0 dirTo 0.
     */
    fun moveItem(fromId: Int, toId: Int): Dir {
        val fromIndex = model.elements.indexOfFirst { it.id == fromId }
        val toIndex = model.elements.indexOfFirst { it.id == toId }
        if (fromIndex != -1 && toIndex != -1 && fromIndex != toIndex) {
            val new = model.elements.toMutableList()
            new.move(fromIndex, toIndex)
            model.elements = new
            viewState.init(model)
            return fromIndex dirTo toIndex
        }
        return 0 dirTo 0
    }

    fun insertItem(whatId: Int, toId: Int): Boolean {
        // Refuses ids already in the rack or not in allItems.
        if (model.elements.any { it.id == whatId }) { return false }
        val item = allItems.firstOrNull { it.id == whatId } ?: return false
        // -2 inserts at the start, -3 at the end, anything else before the element with that id
        val toIndex = when(toId) {
            -2 -> 0
            -3 -> model.elements.size
            else -> model.elements.indexOfFirst { it.id == toId }
        }
        // An unknown toId gives -1, so nothing is inserted and the method returns false.
        if (toIndex != -1) {
            val new = model.elements.toMutableList()
            new.add(toIndex, item)
            model.elements = new
            viewState.init(model)
            return true
        }
        return false
    }

    /**
     * Appends matching items in allItems order, not in the order of ids.
     */
    fun addItems(ids: List<Int>) {
        if (ids.isEmpty()) return
        model.elements += allItems.filter { it.id in ids }
        viewState.init(model)
    }
}
