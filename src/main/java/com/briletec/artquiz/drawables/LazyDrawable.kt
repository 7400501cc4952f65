/*
 * Wraps a drawable that a suspend function produces later; until it exists, nothing is drawn and
 * the intrinsic size reads 0. Alpha, color filter and bounds set before loading are held back and
 * applied once startLoad finishes, and after that they are forwarded straight to the loaded
 * drawable. Subclasses supply only loadDrawable.
 */
package com.briletec.artquiz.drawables

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable

import kotlin.coroutines.resume

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.suspendCancellableCoroutine

abstract class LazyDrawable : Drawable() {

  private var internalDrawable: Drawable? = null
  private var storedAlpha: Int? = null
  private var storedFilter: ColorFilter? = null

  private var loadJob: Deferred<Boolean>? = null

  protected abstract suspend fun loadDrawable(): Drawable

  override fun draw(canvas: Canvas) {
    internalDrawable?.draw(canvas)
  }

  override fun setAlpha(alpha: Int) {
    if (internalDrawable != null) {
      internalDrawable?.alpha = alpha
    } else {
      // Held until the drawable exists; startLoad applies it after loading.
      storedAlpha = alpha
    }
  }

  @Suppress("OVERRIDE_DEPRECATION")
  override fun getOpacity(): Int {
    return PixelFormat.TRANSLUCENT
  }

  override fun setColorFilter(colorFilter: ColorFilter?) {
    if (internalDrawable != null) {
      internalDrawable?.colorFilter = colorFilter
    } else {
      storedFilter = colorFilter
    }
  }

  override fun setBounds(left: Int, top: Int, right: Int, bottom: Int) {
    super.setBounds(left, top, right, bottom)
    internalDrawable?.setBounds(left, top, right, bottom)
  }

  override fun getIntrinsicWidth(): Int {
    return internalDrawable?.intrinsicWidth ?: 0
  }

  override fun getIntrinsicHeight(): Int {
    return internalDrawable?.intrinsicHeight ?: 0
  }

  /**
   * Returns at once when already loaded, and joins an active load rather than starting a second
   * one; otherwise it runs loadDrawable on the main dispatcher and resumes the caller with the
   * result.
   */
  suspend fun startLoad(): Boolean {
    if (internalDrawable != null) {
      return true
    }
    if (loadJob?.isActive == true) {
      return loadJob!!.await()
    }
    return suspendCancellableCoroutine { continuation ->
      continuation.invokeOnCancellation {
        loadJob?.cancel()
      }
      loadJob = GlobalScope.async(Dispatchers.Main) {
        internalDrawable = loadDrawable()
        // Apply settings that arrived before the drawable was loaded
        storedAlpha?.let { internalDrawable?.alpha = it }
        storedFilter?.let { internalDrawable?.colorFilter = it }
        // A setBounds call made before loading only updated this wrapper, so its bounds are copied
        // now.
        internalDrawable?.bounds = bounds
        invalidateSelf()
        continuation.resume(internalDrawable != null)
        internalDrawable != null
      }
    }
  }

}
