/*
 * Loads a bitmap for one AppCompatImageView from an HttpImageRequest and shows it, with
 * placeholder, error and tint handling. startLoadAsync copies the loader's cache, progress and
 * size settings onto the request, shows the placeholder and launches a job in the activity's
 * lifecycle scope. Loaded bitmaps go through processRequest and processResult, where
 * transformations run and the drawable is swapped, with or without an animated transition. A
 * listener cancels the job when the view is detached and restarts it on reattach if it was still
 * running. All state is plain fields with no locking, so calls are expected on the main thread.
 */
package com.briletec.requests.ui

import android.graphics.Bitmap
import android.graphics.drawable.Animatable
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.ViewCompat
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope
import com.briletec.requests.Request
import com.briletec.requests.Response
import com.briletec.requests.ResponseInfo
import com.briletec.requests.callbacks.RequestCallback
import com.briletec.requests.data.Cache
import com.briletec.requests.http.HttpImageRequest
import com.briletec.ui.controls.ImageTransformation
import com.briletec.ui.controls.ProgressDrawable
import com.briletec.ui.utils.SmoothDrawableTransition
import com.briletec.ui.utils.awaitPost
import com.briletec.ui.utils.tint
import com.briletec.utils.ReflectionUtils
import com.briletec.utils.asActivity
import com.briletec.utils.launchHere
import com.briletec.utils.launchUI
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext

class ImageLoader2(val imageView: AppCompatImageView) {
    var placeHolder: Drawable? = null
    var errorHolder: Drawable? = null
    var placeHolderScaleType = ImageView.ScaleType.FIT_CENTER
    var imageScaleType = ImageView.ScaleType.CENTER_CROP
    var errorHolderScaleType = ImageView.ScaleType.FIT_CENTER
    var cachingMode = Cache.NONE
    var cachePeriodMillis = 86400000L * 365 * 10
    var cacheDynamic = false
    var cacheSmart = false
    var cacheInMemory = true
    var autoSize = false
    var animDuration = 200
    var progressMode = IndicatorMode.NONE
    var imageTint: Int? = null
    var callback: RequestCallback? = null
    var request: HttpImageRequest? = null
    internal var preRequest: HttpImageRequest? = null
    var hasImage = false
    var transformations = emptyList<ImageTransformation>()
    var animMode: Int = ANIM_AFTER_LOAD
    private var imageJob: Job? = null
    private var needReloadAfterAttach = false
    private var transition: SmoothDrawableTransition? = null

    /**
     * Progress reports from any request other than the current one are ignored, so a replaced or
     * detached load cannot move the indicator.
     */
    private val defaultCallback = object : RequestCallback {
        override fun onProgress(request: Request?, progress: Float) {
            if (request != this@ImageLoader2.request) return
            (imageView.drawable as? ProgressDrawable)?.stop()
            (imageView.drawable as? ProgressDrawable)?.progress = progress
        }
    }

    private val actualCallback: RequestCallback
        get() = callback ?: defaultCallback

    /**
     * Null when the view's context does not resolve to an activity; then no job is launched and
     * imageJob stays null.
     */
    private val lifecycleScope: LifecycleCoroutineScope?
        get() {
            val activity = imageView.context.asActivity()
            return activity?.lifecycleScope
        }

    init {
        imageView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewDetachedFromWindow(v: View) {
                // The flag is set only when a load was still running, so onViewAttachedToWindow
                // restarts only interrupted loads.
                needReloadAfterAttach = imageJob?.isActive == true
                preRequest = null
                imageJob?.cancel()
                transition?.cancel()
                imageJob = null
                hasImage = false
                request = request?.copy()
            }

            override fun onViewAttachedToWindow(v: View) {
                if (needReloadAfterAttach) startLoadAsync()
            }
        })
    }

    fun startLoadAsync() {
        transition?.cancel()
        val request = request
        var isSizeOk = false
        if (request != null) {
            setupCacheMode(request)
            setupProgressMode(request)
            isSizeOk = trySetupAutoSize(request)
        }

        // A running load is kept only when its size is already resolved and preRequest has the
        // same cacheKey as the new request; otherwise it is cancelled and restarted.
        if (imageJob?.isActive == true && isSizeOk && preRequest?.cacheKey == request?.cacheKey) return
        cancelLoad()
        // The placeholder goes up only when no image is shown, so a reload keeps the old image
        // until the new one arrives.
        if (!hasImage) placeHolder?.let { applyPlaceHolder(it) }
        if (request == null) return
        imageJob = lifecycleScope?.launchUI(ImageLoader2StartLoadAsyncClosure2(isSizeOk, this, request))
    }

    /**
     * Returns whether a job was running. While attached with a request, the shown image is kept
     * and a pending reload is dropped. Otherwise the view falls back to the placeholder.
     */
    fun cancelLoad(): Boolean {
        preRequest = null
        transition?.cancel()

        if (!ViewCompat.isAttachedToWindow(imageView) || request == null) breakImage()
        else needReloadAfterAttach = false

        val hasJob = imageJob?.isActive == true
        imageJob?.cancel()
        imageJob = null
        return hasJob
    }

    /**
     * Shows a caller-supplied bitmap instead of a network result, still running the
     * transformations and tint but never the error holder.
     */
    fun changeBitmap(bitmap: Bitmap, needAnim: Boolean = false) {
        cancelLoad()
        imageJob = lifecycleScope?.launchHere { processResult(bitmap, needAnim, false) }
    }

    private fun breakImage() {
        hasImage = false
        applyPlaceHolder(null)
    }

    /**
     * Passing null falls back to placeHolder, so breakImage shows the placeholder, or clears the
     * view when there is none.
     */
    private fun applyPlaceHolder(holder: Drawable? = null) {
        val drawable = holder ?: placeHolder
        imageView.scaleType = placeHolderScaleType
        imageView.setImageDrawable(drawable)
        (drawable as? Animatable)?.start()
    }

    /**
     * If smartCopy does not give an HttpImageRequest, the cast yields null and only the full
     * request runs. The quick copy never shows the error holder, so its failure does not hide the
     * full load.
     */
    internal suspend fun smartLoad(request: HttpImageRequest) {
        processRequest(request.smartCopy() as? HttpImageRequest, false)
        processRequest(request, true)
    }

    internal suspend fun simpleLoad(request: HttpImageRequest) {
        processRequest(request, true)
    }

    private suspend fun processRequest(request: HttpImageRequest? = null, useErrorHolder: Boolean) {
        if (request == null) return

        suspend fun call(): ResponseInfo<Bitmap> =
                request.call(actualCallback, object : ReflectionUtils.TypeReference<Bitmap>() {}.superType)

        val response = when {
            !request.canSynchronous -> withContext(Dispatchers.IO, ImageLoader2ProcessRequestResponseClosure(request, this))
            else -> call()
        }
        // 87435 marks a response served from the file cache
        val needAnim = response.code != Response.CODE_CACHE && (animMode and ANIM_AFTER_LOAD) > 0 ||
                response.code == Response.CODE_CACHE && (animMode and ANIM_AFTER_FILE) > 0
        // On 304, the error holder is skipped, so a missing bitmap leaves the current drawable in
        // place.
        processResult(response.data as Bitmap?, needAnim, useErrorHolder && response.code != 304)
    }

    private suspend fun processResult(bitmap: Bitmap?, needAnim: Boolean, useErrorHolder: Boolean) {
        (placeHolder as? Animatable)?.stop()
        val bitmap = when {
            bitmap != null && transformations.isNotEmpty() -> applyTransformations(bitmap)
            bitmap != null -> bitmap
            else -> null
        }

        when {
            bitmap != null -> {
                val hadImage = hasImage
                hasImage = true
                transition?.cancel()
                // The transition starts from the current image if one was shown, else from the
                // placeholder, each with its own scale type.
                val start = if (hadImage) imageView.drawable else placeHolder
                val scaleStart = if (hadImage) imageScaleType else placeHolderScaleType
                if (needAnim && animDuration > 0) {
                    transition = SmoothDrawableTransition(
                            imageView, start, scaleStart, withTint(bitmap), imageScaleType, animDuration.toLong())
                    transition?.start()
                } else {
                    imageView.scaleType = imageScaleType
                    imageView.setImageDrawable(withTint(bitmap))
                }
            }

            // With no bitmap and no error holder, the view is left as it was.
            useErrorHolder && errorHolder != null -> {
                hasImage = false
                imageView.scaleType = errorHolderScaleType
                imageView.setImageDrawable(errorHolder)
            }
        }
    }

    private fun withTint(bitmap: Bitmap): Drawable {
        val drawable = BitmapDrawable(imageView.resources, bitmap)
        return imageTint?.let { colorTint -> drawable.tint(colorTint) } ?: drawable
    }

    /**
     * Waits for a post when the view has no size yet, then sets the size only if layout has
     * produced a positive width and height.
     */
    internal suspend fun setupAutoSize(request: HttpImageRequest) {
        when {
            !autoSize || request.isScaled -> return
            imageView.width <= 0 || imageView.height <= 0 -> imageView.awaitPost()
        }
        if (imageView.width > 0 && imageView.height > 0)
            request.setSize(imageView.width, imageView.height)
    }

    /**
     * Non-waiting variant: false means the size is still unknown, and startLoadAsync then does not
     * reuse a running job.
     */
    private fun trySetupAutoSize(request: HttpImageRequest): Boolean {
        return when {
            !autoSize || request.isScaled -> true
            imageView.width <= 0 || imageView.height <= 0 -> false
            else -> {
                request.setSize(imageView.width, imageView.height)
                true
            }
        }
    }

    private fun setupCacheMode(request: HttpImageRequest) {
        // The loader's cache settings apply only when the request has no positive cachePeriod of
        // its own and cachePeriodMillis is positive.
        if (request.cachePeriod > 0 || cachePeriodMillis <= 0) return
        request.cachingMode = cachingMode
        request.cachePeriod = cachePeriodMillis
        request.dynamic = cacheDynamic
    }

    private fun setupProgressMode(request: HttpImageRequest) {
        if (progressMode == IndicatorMode.PERCENT) request.progressMode = 2
    }

    private suspend fun applyTransformations(bitmap: Bitmap): Bitmap? = try {
        val temp = AtomicReference<Bitmap?>(bitmap)
        for (item in transformations) {
            val transformedImage = withContext(Dispatchers.Default,
                    ImageLoader2ApplyTransformationsTransformedClosure(item, temp))
            // The previous bitmap is recycled when the transformation gave a new one, unless it is
            // the original input and cacheInMemory is set, or it is already recycled.
            if (temp.get() != transformedImage && (!cacheInMemory || temp.get() != bitmap) && !temp.get()!!.isRecycled)
                temp.get()!!.recycle()
            if (transformedImage.isRecycled)
                // Thrown here and caught below, so a recycled result or a failing transformation
                // makes the whole chain return null and processResult treats it as a failed load.
                throw IllegalStateException("Transformation ${item.key()} return recycled Bitmap.")
            temp.set(transformedImage)
        }
        temp.get()
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }

    companion object AnimMode {
        const val ANIM_AFTER_LOAD = 0x01
        const val ANIM_AFTER_FILE = 0x02
        const val ANIM_AFTER_LRU = 0x04

        /**
         * The loader's request call, run by processRequest off the main thread.
         */
        internal suspend fun processRequestCall(request: HttpImageRequest, loader: ImageLoader2): ResponseInfo<Bitmap?> =
            request.call(loader.actualCallback, object : ReflectionUtils.TypeReference<Bitmap>() {}.superType)
    }
}
