package com.briletec.artquiz.presenters

import com.briletec.artquiz.model.ApiResult
import com.briletec.artquiz.model.wallpapers.WallpaperModel
import com.briletec.utils.ReflectionUtils

// Keeps the generic response type of the wallpaper list request available at runtime.
class PreviewsPresenterLoadWallpapersInvokeSuspendInlinedSmartClosure1x1 :
	ReflectionUtils.TypeReference<ApiResult<Array<WallpaperModel>>>()
