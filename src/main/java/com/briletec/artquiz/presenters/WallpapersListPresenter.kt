/*
 * Loads wallpapers, keeps only the parallax kinds, and shows them under a fixed title. On first
 * attach the title is pushed at once and a load starts; reloadCurrent repeats the load. Each load
 * can render twice, once from the cached response and once from the requested one, through
 * wallpapers, updateItems and viewState.init.
 */
package com.briletec.artquiz.presenters

import com.briletec.artquiz.R
import com.briletec.artquiz.model.ApiResult
import com.briletec.artquiz.model.wallpapers.WallpaperModel
import com.briletec.artquiz.model.wallpapers.WallpaperType
import com.briletec.artquiz.server.UserService
import com.briletec.artquiz.viewmodels.WallpaperTextViewModel
import com.briletec.artquiz.viewmodels.WallpapersListViewModel
import com.briletec.artquiz.views.WallpapersListView
import com.briletec.requests.smart
import com.briletec.ui.utils.string
import com.briletec.utils.launchHere
import kotlinx.coroutines.Job
import moxy.presenterScope

class WallpapersListPresenter : AppPresenter<WallpapersListView>() {

    /**
     * Holds the last list received, without entries whose type is null; it stays null until a
     * response arrives.
     */
    private var wallpapers: List<WallpaperModel>? = null

    private val model = WallpapersListViewModel()

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        model.title = string(R.string.parallax_wallpapers)
        viewState.init(model)

        loadWallpapers()
    }

    override fun reloadCurrent() {
        super.reloadCurrent()
        loadWallpapers()
    }

    /**
     * Rebuilds from the held list without a request; if nothing has loaded, items keep their old
     * value but the view is still re-initialised.
     */
    fun updateAll() {
        updateItems()
        viewState.init(model)
        viewState.updateAll()
    }

    // Shows the cached list first, then replaces it with the freshly requested one
    private fun loadWallpapers(): Job = presenterScope.launchHere {
        val result = withProgress(smart<ApiResult<Array<WallpaperModel>>>(UserService.wallpapers(0, 50), this@WallpapersListPresenter))
        // The cached part may be missing, and only a non-null list triggers the early render.
        wallpapers = result.cached
            ?.await()
            ?.data
            ?.getData()
            ?.filter { it.type != null }
        if (wallpapers != null) {
            updateItems()
            viewState.init(model)
        }

        // A null requested body leaves the cached list and the view as they were.
        result.requested
            .await()
            .data
            ?.getData()
            ?.filter { it.type != null }
            ?.let {
                wallpapers = it
                updateItems()
                viewState.init(model)
            }
    }

    private fun updateItems() {
        // A null list leaves model.items unchanged. For example, 5 wallpapers of which 2 are
        // parallax give 2 items.
        wallpapers?.toMutableList()?.let {
            model.items = mapToWallpaperViewModels(it.filter { it.type == WallpaperType.PARALLAX || it.type == WallpaperType.PARALLAX_3D })
        }
    }

    private fun mapToWallpaperViewModels(wallpaperList: List<WallpaperModel>): List<WallpaperTextViewModel> {
        val viewModelList = ArrayList<WallpaperTextViewModel>()

        for (wallpaper in wallpaperList)
            viewModelList.add(mapToWallpaperViewModel(wallpaper))

        return viewModelList
    }

    private fun mapToWallpaperViewModel(wallpaper: WallpaperModel): WallpaperTextViewModel {
        return WallpaperTextViewModel(wallpaper.id,
                wallpaper.coins?.toString(),
                wallpaper.smallImage,
                wallpaper.title, wallpaper.description)
    }
}
