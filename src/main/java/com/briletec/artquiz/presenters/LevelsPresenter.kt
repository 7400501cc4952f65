/*
 * Presenter for one category's level list. It loads the category details, turns them into the
 * screen's view model, loads header and award images, and handles level play, download status and
 * the results of a finished game. The class keeps shared state in data, selectedLevel and
 * detailsBeforeGame. playSelectedLevel stores detailsBeforeGame before a game starts, and
 * processLevelComplete returns early unless that snapshot is present. Several jobs run
 * concurrently, so imageLoadJob and detailsJob record which loads a later call must cancel or wait
 * for.
 */
package com.briletec.artquiz.presenters

import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle

import com.briletec.artquiz.R
import com.briletec.artquiz.adapters.MenuItemViewModel
import com.briletec.artquiz.dialogs.LevelCompleteIn
import com.briletec.artquiz.dialogs.LevelCompleteOut
import com.briletec.artquiz.drawables.DiagonalGradientDrawable
import com.briletec.artquiz.drawables.GradientFilterDrawable
import com.briletec.artquiz.fragments.LevelsFragmentArgs
import com.briletec.artquiz.screens.SingleGameOut
import com.briletec.artquiz.managers.Categories
import com.briletec.artquiz.model.ApiResult
import com.briletec.artquiz.model.CategoryDetails
import com.briletec.artquiz.model.CategoryProgress
import com.briletec.artquiz.model.LevelModel
import com.briletec.artquiz.model.result
import com.briletec.artquiz.music.SoundsPlayer
import com.briletec.artquiz.server.DataService
import com.briletec.artquiz.utils.AppUtils
import com.briletec.artquiz.utils.CategoryDownloader
import com.briletec.artquiz.utils.collectEvents
import com.briletec.artquiz.viewmodels.LevelViewModel
import com.briletec.artquiz.viewmodels.LevelsViewModel
import com.briletec.artquiz.views.LevelsView
import com.briletec.databinding.observable.value
import com.briletec.requests.call
import com.briletec.requests.data.Cache
import com.briletec.requests.http.imageloader.utils.ImageLoader
import com.briletec.requests.smart
import com.briletec.ui.utils.color
import com.briletec.ui.utils.drawable
import com.briletec.ui.utils.int_
import com.briletec.ui.utils.string
import com.briletec.utils.ConnectionObserver
import com.briletec.utils.bundle
import com.briletec.utils.dp
import com.briletec.utils.launchHere
import com.briletec.utils.launchUI

import kotlin.math.max

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

import moxy.InjectViewState
import moxy.presenterScope

/**
 * The constructor restores selectedLevel and detailsBeforeGame from the bundle that saveState
 * writes under the same keys "level" and "model".
 */
@InjectViewState
class LevelsPresenter( internal val args: LevelsFragmentArgs, inState: Bundle?) : AppPresenter<LevelsView>() {

    private val model = LevelsViewModel()
    /**
     * The value -1 means no level is chosen yet. processResult replaces it with maxAvailableLevel
     * once details arrive.
     */
    internal var selectedLevel = inState?.getInt("level", -1) ?: -1

    /**
     * Reads 0 while no details are loaded.
     */
    private val maxAvailableLevel: Int get() = data?.maxAvailableLevel ?: 0

    /**
     * Stays null until the first processResult call, and hasContent is derived from it.
     */
    internal var data: CategoryDetails? = null
    /**
     * Written only by updateDownloaded and read by updateDownloadIcon to choose the menu icon.
     */
    private var downloaded = false
    /**
     * Assigned only while nothing is shown yet, so showDownloadDiscovery can wait for the first
     * details load.
     */
    private var detailsJob: Job? = null
    /**
     * Cancelled at the start of each processResult, so the handle only ever refers to the newest
     * image load.
     */
    private var imageLoadJob: Job? = null
    /**
     * Snapshot of the details taken just before a game. From API 33 the typed getSerializable
     * overload is used; older versions use the untyped call with a safe cast, so a wrong type
     * gives null.
     */
    private var detailsBeforeGame: CategoryDetails? = inState?.let { if (Build.VERSION.SDK_INT >= 33) it.getSerializable("model", CategoryDetails::class.java) else  it.getSerializable("model") as? CategoryDetails }
    internal var header: Drawable? = null
    internal var award: Drawable? = null
    internal var awardGray: Drawable? = null


    /**
     * Built on first use and tinted with the category's two colors. updateDownloadIcon swaps
     * between these two icons.
     */
    private val icDownload by lazy { GradientFilterDrawable(R.drawable.ic_download, args.category.colorPrimary, args.category.colorAccent) }
    private val icDownloaded by lazy { GradientFilterDrawable(R.drawable.ic_downloaded, args.category.colorPrimary, args.category.colorAccent) }

    override val hasContent: Boolean get() = data != null

    /**
     * The menu item is created before viewState.init so the view receives it with the model. The
     * event subscription refreshes the downloaded flag whenever a download update is broadcast.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        model.downloadMenuItem.value = MenuItemViewModel(R.id.action_download)
        viewState.init(model)
        loadDetails()
        presenterScope.collectEvents("com.briletec.artquiz.ACTION_UPDATE_DOWNLOAD") { updateDownloaded() }
    }

    /**
     * Uses the same keys the constructor reads back.
     */
    fun saveState(outState: Bundle) {
        outState.putInt("level", selectedLevel)
        outState.putSerializable("model", detailsBeforeGame)
    }

    /**
     * Only a replay request starts a game; any other dialog result is ignored.
     */
    fun processLevelCompleteDialogResult(result: LevelCompleteOut) {
        if (result.replayRequested) playLevel(result.level)
    }

    override fun reloadCurrent() {
        super.reloadCurrent()
        loadDetails()
        updateCategories()
    }

    /**
     * Shows the cached details first, then the server result. If neither produced data, the
     * category passed in the arguments is shown as a no-connection placeholder.
     */
    private fun loadDetails() = presenterScope.launchHere {
        val resultDef = smart<ApiResult<CategoryDetails>>(DataService.categoryDetails(args.category.id), this@LevelsPresenter).withProgress()

        // Prefers the cached request when one exists, otherwise the live request.
        if (!hasContent) detailsJob = resultDef.cached ?: resultDef.requested
        resultDef.cached?.await()?.data?.getData()?.let { processResult(it, false) }
        // When returning from a game with content already shown, the fresh server result is not awaited
        if (detailsBeforeGame == null || !hasContent) {
            resultDef.requested.await().data?.getData()?.let { processResult(it, false) }
        }
        // Example: offline with no cache, both awaits give no data, so processResult runs with
        // hasNoData = true.
        if (!hasContent) {
            processResult(args.category.toDetails(), true)
        }
    }

    /**
     * Stores the new details, loads images in the background, and refreshes the views and the
     * download state.
     */
    private fun processResult(data: CategoryDetails, hasNoData: Boolean) {
        val wasEmpty = this.data == null
        this.data = data
        // Only the first load picks a default level; a level restored from the bundle or chosen by
        // the user is kept.
        if (selectedLevel == -1) selectedLevel = maxAvailableLevel
        imageLoadJob?.cancel()
        // The three images load in parallel and each one updates its own part of the screen when
        // it finishes. With hasNoData no image is fetched, so placeholders are shown.
        imageLoadJob = presenterScope.launchHere {
            launchHere {
                if (!hasNoData) header = ImageLoader.awaitImage(data.headerUrl, Cache.STATIC, cachePeriodMillis)
                updateHeader(hasNoData)
            }
            launchHere {
                if (!hasNoData) award = ImageLoader.awaitImage(data.achievement?.awardImageUrl ?: "", Cache.STATIC, cachePeriodMillis)
                updateAward(data, hasNoData)
            }
            // Both award loads call updateAward, so whichever finishes last applies the full
            // state.
            launchHere {
                if (!hasNoData) awardGray = ImageLoader.awaitImage(data.achievement?.awardImageGrayUrl ?: "", Cache.STATIC, cachePeriodMillis)
                updateAward(data, hasNoData)
            }
        }
        updateDownloaded()
        updateViews(data, hasNoData)
        // The list scrolls only when the first details arrive, not on later refreshes.
        if (wasEmpty) viewState.scrollTo(selectedLevel - 1)
    }

    internal fun updateViews(data: CategoryDetails, hasNoData: Boolean) {

        model.title.value = data.name
        model.titleTextColor.value = data.categoryColor
        model.arrowColor.value = data.categoryColor

        // Every level is rebuilt through mapToViewModel, which reads selectedLevel and
        // maxAvailableLevel, so both must be set before this call.
        model.levels.transferTo(data.levels.mapTo(arrayListOf(), ::mapToViewModel),
            LevelsPresenterUpdateViewsClosure2,
            LevelsPresenterUpdateViewsClosure3)
        updateHeader(hasNoData)
        model.goal.value =
            string(when {
                hasNoData -> R.string.has_no_connection
                data.completed -> R.string.congratulations
                else -> R.string.goal_text
            }
        )
        model.goalTextColor.value = color(if (hasNoData) R.color.dark_light_text else R.color.white)
        updateAward(data, hasNoData)
        // The fraction of all possible stars, with three per level. Example: four levels with 3,
        // 2, 0 and 0 stars give 5 / 12 ≈ 0.42.
        model.completedLevelsPercent.value = data.levels.sumOf { it.stars } / (data.levels.size * 3f)
        model.playGradientColor1.value = data.colorPrimary
        model.playGradientColor2.value = data.colorAccent
        model.progressColor.value = data.categoryColor
        model.onMenuItemClick.value = { viewState.showDownloadDialog(data) }

        val selectedLevelModel = data.levels.firstOrNull { it.number == selectedLevel }
        // False when the selected level is missing from the list or has no stars yet.
        val hasStars = selectedLevelModel != null && selectedLevelModel.stars > 0

        model.showQuestionsText.value = string(R.string.show_questions_template, selectedLevel)
        model.showQuestionsTextColor.value = if (hasStars) args.category.categoryColor else color(R.color.gray_1)
        // Keeps the RGB channels and masks the alpha byte with 0x75. Example: 0xFF3366CC becomes
        // 0x753366CC.
        model.showQuestionsRippleColor.value = model.showQuestionsTextColor.value and 0x75ffffff
        model.onLevelQuestionsClick.value = LevelsPresenterUpdateViewsClosure6(hasStars, this)
        updateDownloadIcon()
        model.onPlayClick.value = { playSelectedLevel() }
        updatePlayText()
    }

    /**
     * Derives every visual property of one level card from its lock state, whether it is selected,
     * and its stars.
     */
    private fun mapToViewModel(it: LevelModel): LevelViewModel {
        val model = LevelViewModel(it.number)
        val selected = it.number == selectedLevel
        model.hasLock.value = !it.active
        model.elevation.value = if (it.active) 10f.dp else 0f
        model.shadowColor.value = args.category.categoryColor
        model.cardBackgroundColor.value = color(if (it.active) R.color.card_background else R.color.unavailable_level_background)
        model.background.value = DiagonalGradientDrawable(
            intArrayOf(args.category.colorPrimary, args.category.colorAccent),
            floatArrayOf(0f, 1f))
        model.strokeColor.value = args.category.categoryColor
        // Outlines the highest available level when it is not selected and its stars do not yet
        // unlock the next level.
        model.hasStroke.value = it.number != selectedLevel && it.number == maxAvailableLevel && !CategoryProgress.nextLevelAvailable(it.stars)
        model.hasGradient.value = selected
        model.levelName.value = string(R.string.level_template, it.number)
        model.levelNameTextColor.value =
            when {
                !it.active -> color(R.color.dark_light_text_tinted)
                selected -> color(R.color.white)
                else -> args.category.categoryColor
            }
        model.updateStartOf(it)
        model.onClick.value = LevelsPresenterMapToViewModelClosure1x1(it, this)
        return model
    }

    /**
     * Sets all three star images from the level's star count.
     */
    private fun LevelViewModel.updateStartOf(level: LevelModel) {
        star1.value = buildStartImageBy(level, 1)
        star2.value = buildStartImageBy(level, 2)
        star3.value = buildStartImageBy(level, 3)
    }

    private fun updateDownloadIcon() {
        // Does nothing if the menu item or its icon holder is absent.
        model.downloadMenuItem.value?.icon?.value = if (downloaded) icDownloaded else icDownload
    }

    private fun updatePlayText() {
        model.playText.value = string(R.string.play_level_template, selectedLevel)
    }

    internal fun updateHeader(hasNoData: Boolean) {
        // Without data a fixed gradient is shown. Otherwise the loaded header is used, or a gray
        // rounded rectangle until it arrives.
        model.header.value = if (hasNoData) DiagonalGradientDrawable(*arrayListOf<Int>(R.color.concrete, R.color.loblolly).toIntArray()) else header ?: drawable(R.drawable.rect_gray_top_round_3)
    }

    internal fun updateAward(data: CategoryDetails, hasNoData: Boolean) {
        // An awarded achievement shows the color image and any other state shows the gray one. A
        // missing image falls back to the default award.
        model.award.value = if (hasNoData) {
            drawable(R.drawable.ic_award_default)
        } else {
            val award = award
            val awardGray = awardGray
            if (data.achievement?.isAwarded == true) award ?: drawable(R.drawable.ic_award_default)
            else awardGray ?: drawable(R.drawable.ic_award_default)
        }
    }

    /**
     * Example: a level with 2 stars gets a filled star for numbers 1 and 2. Star 3 is outlined if
     * the level is selected and gray-outlined otherwise.
     */
    private fun buildStartImageBy(level: LevelModel, starNumber: Int): Drawable {
        return when {
            level.stars >= starNumber -> drawable(R.drawable.ic_star)
            level.number == selectedLevel -> drawable(R.drawable.ic_star_stroke)
            else -> drawable(R.drawable.ic_star_stroke_gray)
        }
    }

    fun playLevel(level: Int) {
        selectedLevel = level
        playSelectedLevel()
    }

    /**
     * A level can start only when the category is downloaded or a connection exists; otherwise an
     * alert is shown.
     */
    private fun playSelectedLevel() = presenterScope.launchHere {
        val data = data ?: return@launchHere
        if (CategoryDownloader.isDownloaded(data) || ConnectionObserver.hasConnection) {

            // A local copy, so the logged level and the level passed to the view cannot differ if
            // the field changes meanwhile.
            val selectedLevel = selectedLevel
            AppUtils.logEvent("categoryPlay", bundle("categoryId" to data.id.toString(), "level" to selectedLevel.toString()))

            if (!ConnectionObserver.hasConnection) AppUtils.logEvent("categoryPlayOffline", bundle("categoryId" to data.id.toString(), "level" to selectedLevel.toString()))
            val levelModel = data.levels.firstOrNull { it.number == selectedLevel }
            if (levelModel != null && levelModel.stars > 0) {
                AppUtils.logEvent("categoryReplay", bundle("categoryId" to data.id.toString(), "level" to selectedLevel.toString()))
            }
            // Copies the achievements so that later changes to data do not alter this snapshot.
            // processLevelComplete relies on it.
            detailsBeforeGame = data.copy(achievements = data.achievements.map { it.copy() })
            // If the selected level is not found, no game opens, but the snapshot has already been
            // stored.
            viewState.playLevel(data, selectedLevel, data.levels.firstOrNull { it.number == selectedLevel }?.stars ?: return@launchHere)
        } else viewState.showAlert(string(R.string.has_no_connection), string(R.string.level_has_no_connection_descr))
    }

    private fun updateDownloaded() = presenterScope.launchHere {
        val data = data ?: return@launchHere
        // The menu item stays disabled while the download check runs on the IO dispatcher.
        model.downloadMenuItem.value?.enabled?.value = false
        downloaded = withContext(Dispatchers.IO) { CategoryDownloader.isDownloaded(data) }
        model.downloadMenuItem.value?.enabled?.value = true
        updateDownloadIcon()
    }

    /**
     * Waits for the first details request, if one was recorded, before showing the hint. Nothing
     * is shown if no details exist.
     */
    fun showDownloadDiscovery(): Job = presenterScope.launchHere {
        detailsJob?.join()
        viewState.showDownloadDiscovery(data ?: return@launchHere)
    }

    fun clearBeforeGame() { detailsBeforeGame = null }

    /**
     * A finished game reports its level and answers; a result without a level is ignored.
     */
    fun processSingleGameResult(result: SingleGameOut) {
        processLevelComplete(result.lvl ?: return, result.rightAnswers, result.questionCount, result.answers)
    }

    /**
     * Runs only after playSelectedLevel stored a snapshot and the completed level exists in the
     * current data.
     */
    fun processLevelComplete(completedLevel: Int, rightAnswers: Int, questionCount: Int, answers: Map<Int, Int>): Job = presenterScope.launchHere {
        val detailsBeforeGame = detailsBeforeGame ?: return@launchHere
        val levelModel = data?.levels?.firstOrNull { it.number == completedLevel } ?: return@launchHere
        val stars = CategoryProgress.calculateStars(rightAnswers, questionCount)

        // Forces a fresh server request instead of using the cache.
        val dataResult = DataService.categoryDetails(args.category.id).apply { cachingMode = Cache.REFRESH }.call<ApiResult<CategoryDetails>>(this@LevelsPresenter).result()
        // Without a server result the progress is applied locally to the state saved before the game
        val updatedCategory = dataResult ?: detailsBeforeGame.let {
            it.copy(levels = it.levels.map {
                when (it.number) {
                    // The best score is kept. Example: 2 stars before and 1 now leaves 2 stars.
                    completedLevel -> it.copy(stars = max(stars, it.stars))
                    completedLevel + 1 -> it.copy(active = it.active || CategoryProgress.nextLevelAvailable(stars))
                    else -> it.copy()
                }
            })
        }
        this@LevelsPresenter.data = updatedCategory

        // The card's model takes this game's score, not the best score.
        levelModel.stars = CategoryProgress.calculateStars(rightAnswers, questionCount)
        val model = LevelCompleteIn(completedLevel, levelModel.stars, updatedCategory.iconUrl, rightAnswers, questionCount, answers, args.category)
        this@LevelsPresenter.model.levels.firstOrNull { it.id == completedLevel }?.updateStartOf(levelModel)

        // If no new level was unlocked, the updated state is shown at once. Otherwise the pre-game
        // state is shown first. After 200 ms the next level is selected, capped at maxLevel, and
        // the new state is drawn so the unlock is visible.
        if (completedLevel >= updatedCategory.maxAvailableLevel) {
            clearBeforeGame()
            updateViews(updatedCategory, false)
        } else {
            viewState.scrollTo(updatedCategory.maxAvailableLevel)
            updateViews(detailsBeforeGame, false)
            clearBeforeGame()
            delay(200)
            selectedLevel = minOf(completedLevel + 1, updatedCategory.maxLevel)
            updateViews(updatedCategory, false)
        }
        // Waits for the completion animation before the sound and the dialog.
        if (updatedCategory.completed) playCategoryCompleteAnim(completedLevel).join()
        // Only 2 or 3 stars play a sound.
        when(stars) {
            2 -> SoundsPlayer.play(R.raw.extra_points)
            3 -> SoundsPlayer.play(R.raw.new_achievement)
        }
        viewState.showLevelComplete(model)
    }

    private fun playCategoryCompleteAnim(completedLevel: Int) = presenterScope.launchHere {
        val data = data ?: return@launchHere
        updateCategories()
        GlobalScope.launchUI(LevelsPresenterPlayCategoryCompleteAnimClosure1x1())
        launchUI {
            SoundsPlayer.play(R.raw.new_achievement)
        }
        delay(200)
        // Both award images are needed; if either is missing the award animation is skipped.
        val awardGray = ImageLoader.awaitImage(data.achievement?.awardImageGrayUrl ?: "", Cache.STATIC, cachePeriodMillis)
        val award = ImageLoader.awaitImage(data.achievement?.awardImageUrl ?: "", Cache.STATIC, cachePeriodMillis)
        if (awardGray != null && award != null) {
            // Item animation is paused while the earned award is shown for 3 seconds.
            model.awardAnimEnabled = false
            model.award.value = awardGray
            viewState.showAwardComplete(award)
            delay(3000)
            model.awardAnimEnabled = true
        }
        updateViews(data, false)
        tryShowPushSubscribe()
        GlobalScope.launchHere(LevelsPresenterPlayCategoryCompleteAnimClosure1x2(data, completedLevel))
        if (data.completed) GlobalScope.launchUI {
            AppUtils.logEvent("categoryComplete", bundle("categoryId" to data.id.toString(), "level" to completedLevel.toString()))
        }
    }

    /**
     * Launched in GlobalScope, so the refresh is not tied to this presenter. A null result leaves
     * Categories.flow unchanged.
     */
    private fun updateCategories(): Job = GlobalScope.launchHere {
        val result = withContext(Dispatchers.IO, LevelsPresenterUpdateCategoriesResultClosure1x1(this@LevelsPresenter))
        Categories.flow.value = result ?: return@launchHere
    }.withProgress()

    /**
     * Converts days to milliseconds. The seconds are computed as Int and then widened by 1000L.
     * Example: 7 days gives 604,800,000 ms.
     */
    internal val cachePeriodMillis get() = (int_(R.integer.category_cache_period_in_days) * 24 * 60 * 60) * 1000L

    /**
     * Holds the indices of visible levels. Setting it enables animation only for items in that
     * range.
     */
    var levelVisibleRange: IntRange = 0..0
        set(value) {
            field = value
            model.levels.forEachIndexed { i, levelModel -> levelModel.animEnabled = i in value }
        }

}
