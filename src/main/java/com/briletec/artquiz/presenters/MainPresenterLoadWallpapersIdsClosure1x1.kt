package com.briletec.artquiz.presenters

import com.briletec.artquiz.model.ApiResult
import com.briletec.artquiz.model.result
import com.briletec.artquiz.model.wallpapers.WallpaperModel
import com.briletec.artquiz.server.UserService
import kotlinx.coroutines.CoroutineScope

/**
 * Loads the wallpapers list (the same page the wallpaper screens ask for) and gives its ids, or
 * null when nothing came back.
 */
internal class MainPresenterLoadWallpapersIdsClosure1x1(
    private val presenter: MainPresenter
) : suspend (CoroutineScope) -> List<Int>? {
    override suspend fun invoke(scope: CoroutineScope): List<Int>? =
        UserService.wallpapers(0, 50).call<ApiResult<Array<WallpaperModel>>>(presenter).result()?.map { it.id }
}
