@file:JvmName("ImageLoader2Kt")

package com.briletec.requests.ui

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.widget.ImageView.ScaleType

import androidx.appcompat.widget.AppCompatImageView

import com.briletec.requests.R
import com.briletec.requests.cache.FileCacheSource
import com.briletec.requests.cache.ImageMemoryCacheSource
import com.briletec.requests.callbacks.RequestCallback
import com.briletec.requests.data.Cache
import com.briletec.requests.http.HttpImageRequest
import com.briletec.ui.controls.ImageTransformation
import com.briletec.ui.controls.ProgressDrawable

import java.util.concurrent.TimeUnit

/**
 * Set image (main extension function)
 *
 * @param uri HTTP URL
 * @param resId Resource id
 * @param placeHolder Place holder image
 * @param placeHolderScaleType Sized of place holder image (ImageView scale type)
 * @param imageScaleType Image scale type (ImageView scale type)
 * @param errorHolder Holder for error state
 * @param errorHolderScaleType Error holder scale type (ImageView scale type)
 * @param animDuration Duration of animation (milliseconds)
 * @param autoSize Auto size mode
 * @param cacheMode Cache mode
 * @param cache Cache mode. If not NONE then cacheMode will be override (ignored)
 * @param cachePeriodMillis Cache period (milliseconds)
 * @param cacheDynamic Dynamic image.
 * @param cacheSmart Smart caching system
 * @param cacheInMemory Cache image in memory (by default true)
 * @param progressMode Mode of indicator animation
 * @param request User custom request (used only when uri and resId are absent)
 * @param callback Listener for ImageView
 * */
fun AppCompatImageView.setImage(
	uri: String? = null, resId: Int? = null,
	placeHolder: Drawable? = null, placeHolderScaleType: ScaleType = ScaleType.FIT_CENTER,
	imageScaleType: ScaleType = ScaleType.CENTER_CROP, imageTint: Int? = null,
	errorHolder: Drawable? = null, errorHolderScaleType: ScaleType = ScaleType.FIT_CENTER,
	animDuration: Int? = null, autoSize: Boolean = false,
	cacheMode: Int = 0, cache: Cache = Cache.NONE, cachePeriodMillis: Long = TimeUnit.DAYS.toMillis(365 * 10),
	cacheDynamic: Boolean = false, cacheSmart: Boolean = false, cacheInMemory: Boolean = true, progressMode: IndicatorMode = IndicatorMode.NONE,
	request: HttpImageRequest? = null, callback: RequestCallback? = null, transformations: List<ImageTransformation> = emptyList(), animMode: Int = 1
) {
	val imageLoader = getImageLoader(this)
	// An empty uri counts as absent and falls through to resId, then to the custom request.
	val newRequest = if (uri != null && uri.isNotEmpty()) {
		HttpImageRequest(uri).also {
			if (cacheInMemory.not()) {
				// Drops only the first memory cache source, so the image is neither read from nor
				// written to memory.
				it.cacheSources.indexOfFirst { src -> src is ImageMemoryCacheSource }.also { i -> if (i >= 0) it.cacheSources.removeAt(i) }
			}
			// With no cache and a mode of 0 the file cache source is removed, leaving the download
			// uncached on disk.
			if (cache == Cache.NONE && cacheMode == 0) {
				it.cacheSources.indexOfFirst { src -> src is FileCacheSource }.also { i -> if (i >= 0) it.cacheSources.removeAt(i) }
			}
		}
	} else if (resId != null && resId > 0) {
		// A zero or negative resId is treated as absent, so a null request leads to cancelLoad.
		HttpImageRequest(resId)
	} else request
	imageLoader.request = newRequest
	// A progress indicator replaces any given placeholder and is always shown centered.
	imageLoader.placeHolder = if (progressMode == IndicatorMode.NONE) placeHolder else ProgressDrawable(this)
	imageLoader.placeHolderScaleType = if (progressMode == IndicatorMode.NONE) placeHolderScaleType else ScaleType.CENTER
	imageLoader.imageScaleType = imageScaleType
	imageLoader.imageTint = imageTint
	imageLoader.errorHolder = errorHolder
	imageLoader.errorHolderScaleType = errorHolderScaleType
	imageLoader.autoSize = autoSize
	imageLoader.animDuration = animDuration ?: 200
	imageLoader.cachePeriodMillis = cachePeriodMillis
	// The defaults (memory on, Cache.NONE, mode 0) give STATIC. An explicit cache wins over
	// cacheMode.
	imageLoader.cachingMode = when {
		cacheInMemory && cache == Cache.NONE && cacheMode == 0 -> Cache.STATIC
		cache == Cache.NONE -> Cache.getByMode(cacheMode)
		else -> cache
	}
	imageLoader.cacheDynamic = cacheDynamic
	imageLoader.cacheSmart = cacheSmart
	imageLoader.cacheInMemory = cacheInMemory
	imageLoader.progressMode = progressMode
	imageLoader.callback = callback
	imageLoader.transformations = transformations
	imageLoader.animMode = animMode
	// A null request cancels any running load instead of keeping the old image loading.
	if (imageLoader.request == null) imageLoader.cancelLoad() else imageLoader.startLoadAsync()
}

/** Cancel current image loading */
fun AppCompatImageView.cancelLoad() = getImageLoader(this).cancelLoad()

/** Force change image (if Drawable) */
fun AppCompatImageView.changeImage(drawable: Drawable?, needAnim: Boolean = false) {
	// Cancel first so a pending load cannot overwrite the image set here.
	cancelLoad()
	getImageLoader(this).hasImage = drawable != null
	// Bitmap drawables go through changeBitmap so they can animate. Other drawables are set
	// directly and ignore needAnim.
	if (drawable is BitmapDrawable) {
		getImageLoader(this).changeBitmap(drawable.bitmap, needAnim)
	} else {
		setImageDrawable(drawable)
		scaleType = getImageLoader(this).imageScaleType
	}
}

/** Force change image (if Bitmap) */
fun AppCompatImageView.changeImage(bitmap: Bitmap?, needAnim: Boolean = false) {
	cancelLoad()
	getImageLoader(this).hasImage = bitmap != null
	if (bitmap != null) {
		getImageLoader(this).changeBitmap(bitmap, needAnim)
	} else {
		setImageBitmap(null)
	}
}

/** Get general ImageLoader */
private fun getImageLoader(view: AppCompatImageView): ImageLoader2 {
	// One loader per view, kept in a view tag, so repeated calls reuse and cancel the same loader.
	var loader: ImageLoader2? = view.getTag(R.id.image_loader2_tag) as? ImageLoader2
	if (loader == null) {
		loader = ImageLoader2(view)
		view.setTag(R.id.image_loader2_tag, loader)
	}

	return loader
}
