package com.briletec.artquiz.ar

import android.graphics.Bitmap
import android.opengl.GLSurfaceView
import android.os.Handler
import android.os.Looper
import android.view.PixelCopy
import android.view.SurfaceView
import com.google.ar.core.ArCoreApk
import com.briletec.utils.Utils
import javax.microedition.khronos.egl.EGLConfig
import javax.microedition.khronos.opengles.GL10
import kotlin.coroutines.resume
import kotlinx.coroutines.delay
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Make a screenshot from [SurfaceView] after all rendering is complete, then resume execution for continuation.
 * @return created screenshot, or null if the copy failed
 */
suspend fun SurfaceView.takeScreenshot() = suspendCancellableCoroutine<Bitmap?> { cont ->
	val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
	// The bitmap matches the view's current size, so the view must already be laid out; a zero
	// width or height makes createBitmap throw.
	PixelCopy.request(this, bitmap, {
		// PixelCopy reports 0 for success; any other result code yields null instead of a partial
		// bitmap.
		cont.resume(if (it == 0) bitmap else null)
	}, Handler(Looper.getMainLooper()))
}

/**
 * Suspends and wait for ArCoreApk availability.
 * @return true - Ar support; false - no Ar support on user device
 */
suspend fun ArCoreApk.isAvailable(): Boolean {
	// Transient states mean the availability check is still running, so poll every 200 ms until a
	// final answer; this loop never times out and ends only on cancellation.
	do {
		// Queries the shared instance rather than the receiver.
		val availability = ArCoreApk.getInstance().checkAvailability(Utils.context)
		val current = availability.isTransient
		if (!current) {
			return availability.isSupported
		}
		delay(200)
	} while (true)
}

/**
 * Replaces the renderer used to render the GLSurfaceView's content. Uses created renderer.
 * And configures the GLSurfaceView to call the renderer's onDrawFrame, onSurfaceCreated, onSurfaceChanged methods.
 * @see GLSurfaceView.Renderer
 */
fun GLSurfaceView.changeRenderer(
	onSurfaceCreated: ((gl: GL10, config: EGLConfig) -> Unit)? = null,
	onSurfaceChanged: ((gl: GL10, width: Int, height: Int) -> Unit)? = null,
	onDrawFrame: ((gl: GL10) -> Unit)? = null,
) {
	// setRenderer may be called only once per GLSurfaceView, so this extension cannot swap the
	// renderer after the first call.
	setRenderer(object : GLSurfaceView.Renderer {
		override fun onDrawFrame(gl: GL10) {
			onDrawFrame?.invoke(gl)
		}

		override fun onSurfaceChanged(gl: GL10, width: Int, height: Int) {
			onSurfaceChanged?.invoke(gl, width, height)
		}

		override fun onSurfaceCreated(gl: GL10, config: EGLConfig) {
			onSurfaceCreated?.invoke(gl, config)
		}
	})
}
