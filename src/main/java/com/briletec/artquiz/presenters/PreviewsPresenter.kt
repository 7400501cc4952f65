/*
 * Shows a list of wallpaper previews through PreviewsViewModel and loads the wallpaper list and
 * the coin balance when the view first attaches. Wallpaper data is kept in `wallpapers`.
 * updateItems rebuilds model.items from it and carries over each item's progress flags and
 * drawable from the previous items, then viewState.init sends the model to the view. User actions
 * come in through doAction, doPreview and purchase, which check permissions, price and cache
 * before buying, downloading or applying. Downloads are tracked per wallpaper id in downloadJobs,
 * and applyAfterDownloadId marks the download whose completion should apply the wallpaper.
 */
package com.briletec.artquiz.presenters

import android.text.SpannableStringBuilder
import android.text.SpannedString
import com.briletec.artquiz.R
import com.briletec.artquiz.drawables.Initializable
import com.briletec.artquiz.drawables.MonetDrawable
import com.briletec.artquiz.drawables.Parallax3DDrawable
import com.briletec.artquiz.drawables.ParallaxDrawable
import com.briletec.artquiz.drawables.SuprematismDrawable
import com.briletec.artquiz.drawables.TwoSquaresDrawable
import com.briletec.artquiz.drawables.kandinsky.KandinskyDrawable
import com.briletec.artquiz.drawables.severalcircles.SeveralCirclesDrawable
import com.briletec.artquiz.model.ApiResult
import com.briletec.artquiz.model.wallpapers.WallpaperModel
import com.briletec.artquiz.model.wallpapers.WallpaperType
import com.briletec.artquiz.server.UserService
import com.briletec.artquiz.utils.hasPermissions
import com.briletec.artquiz.utils.imageSpan
import com.briletec.artquiz.utils.plural
import com.briletec.artquiz.viewmodels.PreviewViewModel
import com.briletec.artquiz.viewmodels.PreviewsViewModel
import com.briletec.artquiz.views.PreviewsView
import com.briletec.requests.smart
import com.briletec.ui.utils.drawable
import com.briletec.ui.utils.string
import com.briletec.utils.Utils
import com.briletec.utils.dp
import com.briletec.utils.launchHere
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import moxy.presenterScope

class PreviewsPresenter : AppPresenter<PreviewsView>() {

    val model = PreviewsViewModel()
    /**
     * Stays null until loadCoins finishes, and doAction returns without doing anything while it is
     * null.
     */
    private var coins: Int? = null
    private var wallpapers: List<WallpaperModel>? = null
    /**
     * Keyed by wallpaper id. Finished jobs are not removed on completion but only later, by
     * cleanupJobs.
     */
    private val downloadJobs = mutableMapOf<Int, Job>()
    /**
     * The value -1 means no apply is pending. doAction sets it for a free, uncached wallpaper, and
     * it is cleared when that download completes or when the view moves to another item.
     */
    private var applyAfterDownloadId = -1

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadWallpapers()
        loadCoins()
    }

    override fun onDestroy() {
        super.onDestroy()
        releaseAll()
    }

    fun releaseAll() {
        for (pvm in model.items) {
            // Only drawables that implement Initializable are released. Items with other drawables
            // or a null drawable are skipped.
            val drawable = pvm.wallpaper as? Initializable ?: continue
            drawable.release()
        }
    }

    private fun loadCoins() = presenterScope.launchHere {
        coins = withContext(Dispatchers.IO, PreviewsPresenterLoadCoinsClosure1x1(this@PreviewsPresenter))
    }.withProgress()

    // Shows the cached list first, then replaces it with the server response.
    fun loadWallpapers() = presenterScope.launchHere {
        val requests = smart<ApiResult<Array<WallpaperModel>>>(UserService.wallpapers(0, 50), this@PreviewsPresenter)
        val wallpapers = requests.withProgress()
        // Wallpapers with a null type are dropped, so every item gets a type-based drawable unless
        // its type matches none of the branches in mapToViewModel.
        this@PreviewsPresenter.wallpapers = wallpapers.cached?.await()?.data?.getData()?.filter { it.type != null }
        if (this@PreviewsPresenter.wallpapers != null) {
            updateItems()
            viewState.init(model)
            // The view scrolls to the default position only for the cached list, so the later
            // refresh does not move the user's position.
            viewState.scrollToDefault()
        }
        // Waits 200 ms after showing the cached list before awaiting the fresh server result.
        delay(200)
        val updatedWallpapers = wallpapers.requested.await().data?.getData()?.filter { it.type != null }
        // When the server data is null, the cached list stays on screen unchanged.
        if (updatedWallpapers != null) {
            this@PreviewsPresenter.wallpapers = updatedWallpapers
            updateItems()
            viewState.init(model)
        }
    }

    /**
     * Cancels a pending auto-apply once the user moves away. For example, with
     * applyAfterDownloadId = 7 and the item at currentIndex having id 9, the id is reset to -1,
     * and the finished download then calls startCurrent instead of applying.
     */
    fun updateApplyAfterDownload(currentIndex: Int) {
        if (applyAfterDownloadId == -1)
            return
        val currentItemId = model.items.getOrNull(currentIndex)?.id
        if (currentItemId != applyAfterDownloadId)
            applyAfterDownloadId = -1
    }

    fun doAction(id: Int) {
        val wallpaper = wallpapers?.find { it.id == id } ?: return
        val coins = this.coins ?: return
        val price = wallpaper.coins ?: 0

        // Permissions are checked before price and cache. When they are missing, the view asks for
        // them, and this method must be called again to continue.
        val permissions = WallpaperType.permissionsOf(wallpaper.type)
        if (!permissions.isNullOrEmpty() && !Utils.context.hasPermissions(*permissions)) {
            viewState.requestPermissionsAndDoAction(permissions)
            return
        }

        // A wallpaper with a price always goes to confirmation, even when it is cached. For
        // example, price 30 with a balance of 20 shows the buy prompt instead.
        if (wallpaper.coins != null) {
            if (price > coins) {
                viewState.showBuyFaberge()
                return
            }
            viewState.showBuyConfirmation(wallpaper)
        } else if (!wallpaper.hasCache()) {
            // The id is recorded after the download starts, and the completion handler reads it
            // later on the same scope.
            downloadWallpaperWithProgress(wallpaper)
            applyAfterDownloadId = id
        } else
            viewState.applyWallpaper(wallpaper)
    }

    fun purchase(wallpaper: WallpaperModel) {
        val item = model.items.find { it.id == wallpaper.id } ?: return
        // The item is wrapped here and handed to the completion handler, which runs whether the
        // purchase succeeds, fails or is cancelled.
        val pvm = AtomicReference<PreviewViewModel?>(item)
        item.showActionProgress = true
        updateAll()
        presenterScope.launchHere {
            val result = withContext(Dispatchers.IO,
                PreviewsPresenterPurchaseResultClosure1x1(this@PreviewsPresenter, wallpaper)) ?: return@launchHere
            if (result.isSuccess) {
                presenterScope.launchHere(PreviewsPresenterPurchaseClosure1x1(wallpaper, this@PreviewsPresenter))
            } else if (result.code == 2)
                viewState.showBuyFaberge()
        }.apply {
            invokeOnCompletion(PreviewsPresenterPurchaseClosure2(pvm, this@PreviewsPresenter, wallpaper))
        }
    }

    fun doPreview(id: Int) {
        val wallpaper = wallpapers?.find { it.id == id } ?: return
        // Does not set applyAfterDownloadId, so when this download finishes, the view restarts the
        // current preview instead of applying it.
        if (!wallpaper.hasCache())
            downloadWallpaperWithProgress(wallpaper)
        else
            doAction(wallpaper.id)
    }

    /**
     * Rebuilds the items from `wallpapers`, so flags set on the old items survive only through the
     * lookup in mapToViewModel.
     */
    fun updateAll() {
        updateItems()
        viewState.init(model)
        viewState.updateAll()
    }

    fun downloadWallpaperWithProgress(wallpaper: WallpaperModel) {
        if (wallpaper.hasCache()) return

        val pvm = model.items.find { it.id == wallpaper.id } ?: return
        // Skips the full refresh when the spinner is already showing.
        if (!pvm.showProgress) {
            pvm.showProgress = true
            updateAll()
        }

        downloadWallpaper(wallpaper)
    }

    fun downloadWallpaper(id: Int) {
        val wallpaper = wallpapers?.find { it.id == id } ?: return
        downloadWallpaper(wallpaper)
    }

    fun downloadWallpaper(wallpaper: WallpaperModel) {
        if (wallpaper.hasCache()) return
        // Pruning first lets an id whose earlier job has finished, for example a failed download,
        // start a new download.
        cleanupJobs()
        if (downloadJobs[wallpaper.id] == null)
            downloadJobs[wallpaper.id] = downloadWallpaperInternal(wallpaper)
    }

    private fun cleanupJobs() {
        // filter returns a new map, so removing entries inside forEach does not change the
        // collection being iterated.
        downloadJobs.filter { !it.value.isActive }.keys.forEach {
            downloadJobs.remove(it)
        }
    }

    private fun downloadWallpaperInternal(wallpaper: WallpaperModel): Job {
        return presenterScope.launchHere {
            val result = withContext(Dispatchers.IO,
                PreviewsPresenterDownloadWallpaperInternalSuccessClosure1x1(wallpaper, this@PreviewsPresenter))
            // A false result only shows an error. Clearing the progress flag is left to the
            // completion handler.
            if (!result)
                viewState.showError(string(R.string.error_common))
        }.apply {
            // Runs after success, failure or cancellation. It clears the spinner, rebuilds the
            // items, and then applies the wallpaper only if this id was pending and the wallpaper
            // is free, otherwise it restarts the current preview.
            invokeOnCompletion {
                model.items.find { it.id == wallpaper.id }?.apply {
                    showProgress = false
                }
                updateAll()
                if (applyAfterDownloadId == wallpaper.id) {
                    if (wallpaper.coins == null)
                        viewState.applyWallpaper(wallpaper)
                    applyAfterDownloadId = -1
                } else
                    viewState.startCurrent()
            }
        }
    }

    private fun updateItems() {
        // When `wallpapers` is null, model.items is left as it was.
        model.items = wallpapers?.mapToViewModels() ?: return
    }

    private fun List<WallpaperModel>.mapToViewModels() = map {
        // Looks up the previous item by id, which keeps the state from being lost on refresh. Each
        // lookup is linear, so a full rebuild is quadratic in the number of items.
        it.mapToViewModel(model.items.find { m -> m.id == it.id })
    }

    private fun WallpaperModel.mapToViewModel(old: PreviewViewModel?): PreviewViewModel {
        val priceStr = coins?.toString()
        val hasCache = hasCache()
        val showProgress = old?.showProgress ?: false
        val showActionProgress = old?.showActionProgress ?: false
        // The action title is shown only for supported wallpapers with no download or purchase in
        // progress.
        val showActionTitle = isSupported && !showProgress && !showActionProgress
        // The old drawable is reused, so a refresh does not create it again. A type with no
        // matching branch gets a null drawable.
        val wallpaper = old?.wallpaper ?: when (type) {
            WallpaperType.TWO_SQUARES -> TwoSquaresDrawable().apply {
                needShowPreview = true
            }
            WallpaperType.KANDINSKY -> KandinskyDrawable()
            WallpaperType.SEVERAL_CIRCLES -> SeveralCirclesDrawable()
            WallpaperType.SUPREMATISM -> SuprematismDrawable(true)
            WallpaperType.PARALLAX -> ParallaxDrawable(true, PreviewsPresenterMapToViewModelClosure(this))
            WallpaperType.MONET -> MonetDrawable(true, PreviewsPresenterMapToViewModelClosure4(this))
            WallpaperType.PARALLAX_3D -> Parallax3DDrawable(true,
                PreviewsPresenterMapToViewModelClosure3(this))
            else -> null
        }
        // The first flag is true for an item that still needs a download and is not loading, or
        // that can show its action title.
        return PreviewViewModel(
            id,
            title,
            description,
            wallpaper,
            when {
                // Labels are chosen in this order: unsupported, loading, price, then apply.
                !isSupported -> string(R.string.unavailable)
                showProgress -> string(R.string.loading)
                priceStr?.isNotEmpty() == true -> {
                    SpannableStringBuilder().apply {
                        append(imageSpan(drawable(R.drawable.icon_faberge_bird).apply {
                            setBounds(0, 0, 31.dp, 36.dp)
                        }))
                        append("  ")
                        // When priceStr is not an integer, the count 10 chooses the plural form,
                        // and the raw string is still the text shown.
                        append(plural(R.plurals.write_off_faberge_template, priceStr.toIntOrNull() ?: 10, priceStr))
                    }.let { SpannedString(it) }
                }
                else -> string(R.string.apply_to_desktop)
            },
            largeImage,
            (!hasCache && !showProgress) || showActionTitle,
            showActionTitle,
            showProgress,
            hasCache,
            isMusicWallpaper = isMusicWallpaper,
            helpText = helpText,
            musicIsRunning = model.musicIsRunning,
            showActionProgress = showActionProgress,
            price = priceStr,
            isTouchableWallpaper = isTouchableWallpaper
        )
    }
}
