/*
 * Fetches the wallpaper list and sorts it into the groups of WallpapersViewModel that the view
 * shows. loadWallpapers first shows any cached response, then replaces it with the requested one.
 * The kept wallpapers list is the shared state: updateItems rebuilds every group from it and
 * viewState.init pushes the model again. After a fresh load, the ids are saved as new wallpapers,
 * the parallax list may scroll back to its start, and the wallpapers tab badge is cleared.
 */
package com.briletec.artquiz.presenters

import com.briletec.artquiz.R
import com.briletec.artquiz.drawables.MonetDrawable
import com.briletec.artquiz.drawables.SuprematismDrawable
import com.briletec.artquiz.drawables.TwoSquaresDrawable
import com.briletec.artquiz.drawables.kandinsky.KandinskyDrawable
import com.briletec.artquiz.drawables.severalcircles.SeveralCirclesDrawable
import com.briletec.artquiz.managers.NewWallpapers
import com.briletec.artquiz.model.ApiResult
import com.briletec.artquiz.model.MainTab
import com.briletec.artquiz.model.wallpapers.WallpaperModel
import com.briletec.artquiz.model.wallpapers.WallpaperType
import com.briletec.artquiz.model.wallpapers.WallpaperType.*
import com.briletec.artquiz.server.UserService
import com.briletec.artquiz.utils.removeAll
import com.briletec.artquiz.viewmodels.LivePreviewViewModel
import com.briletec.artquiz.viewmodels.WallpaperViewModel
import com.briletec.artquiz.viewmodels.WallpapersViewModel
import com.briletec.artquiz.views.WallpapersView
import com.briletec.requests.smart
import com.briletec.ui.utils.string
import com.briletec.utils.launchHere
import kotlinx.coroutines.Job
import moxy.presenterScope

class WallpapersPresenter : AppPresenter<WallpapersView>() {

    /**
     * Stays null until a response with data arrives, so hasContent stays false until then.
     */
    private var wallpapers: List<WallpaperModel>? = null
    val model = WallpapersViewModel()

    override val hasContent: Boolean
        get() = wallpapers != null

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.init(model)
        loadWallpapers()
    }

    override fun reloadCurrent() {
        super.reloadCurrent()
        loadWallpapers()
    }

    /**
     * Rebuilds the groups from the list already held, with no new request.
     */
    fun updateAll() {
        updateItems()
        viewState.init(model)
        viewState.updateAll()
    }

    // Shows the cached response first, then replaces it with the requested one
    private fun loadWallpapers(): Job = presenterScope.launchHere {
        val pair = smart<ApiResult<Array<WallpaperModel>>>(UserService.wallpapers(0, 50), this@WallpapersPresenter).withProgress()
        wallpapers = pair.cached?.await()?.data?.getData()?.filter { it.type != null && it.isSupported }
        if (wallpapers != null) {
            updateItems()
            viewState.init(model)
        }
        // If the fresh response has no data, the cached groups stay on screen and the ids, scroll
        // and badge steps are all skipped.
        val loaded = pair.requested.await().data?.getData()?.filter { it.type != null && it.isSupported } ?: return@launchHere
        wallpapers = loaded
        loaded.apply {
            // join makes updateItems wait for the save to finish before it reads
            // NewWallpapers.newIds.
            NewWallpapers.save(map { it.id }).join()
            updateItems()
            viewState.init(model)
            if (model.items.any { it.isNew }) viewState.scrollParallaxToStart()
            MainPresenter.removeBadge.value = MainTab.WALLPAPERS
        }
    }

    /**
     * Works on a copy, and the order of the removeAll calls matters: each call takes its matches
     * out of the copy, so an entry lands only in the first group it matches. A music wallpaper of
     * type MONET goes to musicItems, not monetItems, and whatever is left goes to liveItems.
     * Sorting by !isNew puts new items first.
     */
    private fun updateItems() = wallpapers?.toMutableList()?.let { wallpapers ->
        model.run {
            musicItems = wallpapers.removeAll { it.isMusicWallpaper }.mapAsLivePreview().sortedBy { !it.isNew }
            monetItems = wallpapers.removeAll { it.type == MONET }.mapAsConstructor()
            items = wallpapers.removeAll { arrayOf(PARALLAX, PARALLAX_3D).contains(it.type) }.mapAsConstructor().sortedBy { !it.isNew }
            liveItems = wallpapers.mapAsLivePreview().sortedBy { !it.isNew }
        }
    }

    private fun List<WallpaperModel>.mapAsConstructor() = map { it.toConstructorMode() }
    private fun List<WallpaperModel>.mapAsLivePreview() = map { it.toLivePreviewMode() }
    private fun WallpaperModel.toConstructorMode() = WallpaperViewModel(id, coins?.toString(), smallImage, NewWallpapers.newIds.contains(id))
    private fun WallpaperModel.toLivePreviewMode(): LivePreviewViewModel {
        // Reuses the preview drawable of the liveItems entry with the same id, so a rebuild keeps
        // existing drawables. Music items are not in liveItems, so they get a new drawable on
        // every rebuild. Unlisted types get null.
        val drawable = model.liveItems.find { it.id == id }?.preview ?: when (type) {
            KANDINSKY -> KandinskyDrawable()
            TWO_SQUARES -> TwoSquaresDrawable().apply { needShowPreview = true  }
            SUPREMATISM -> SuprematismDrawable(true)
            SEVERAL_CIRCLES -> SeveralCirclesDrawable()
            MONET -> MonetDrawable()
            else -> null
        }
        return LivePreviewViewModel(
            id = id,
            price = coins?.toString(),
            preview = drawable,
            descr = descrOf(type),
            helpText = helpText,
            isMusicWallpaper = isMusicWallpaper,
            musicIsRunning = model.musicIsRunning,
            isNew = NewWallpapers.newIds.contains(id)
        )
    }

    /**
     * Any other type, including MONET and null, gets an empty description.
     */
    private fun descrOf(type: WallpaperType?): String = when (type) {
        KANDINSKY -> string(R.string.kandinsky_descr)
        TWO_SQUARES -> string(R.string.two_square_descr)
        SUPREMATISM -> string(R.string.suprematism_descr)
        SEVERAL_CIRCLES -> string(R.string.several_circles_descr)
        else -> ""
    }
}
