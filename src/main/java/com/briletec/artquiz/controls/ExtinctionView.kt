/*
 * Erases a bitmap, or a fill in the theme's background colour, in three diagonal wipes that run
 * one after another, each with a jagged leading edge. onLayout places three Brush lines across the
 * view. doExtinct chains their 400 ms animators. Each animation frame rebuilds one brush's clip
 * polygon, merges all three into totalClipPath and invalidates. onDraw clips that union out, so
 * wiped regions stop being drawn. onLayout has to run before doExtinct, since it is the only place
 * the brushes' geometry is set.
 */
package com.briletec.artquiz.controls

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.util.AttributeSet
import android.view.View
import com.briletec.artquiz.R
import com.briletec.artquiz.graphics.AppLine
import com.briletec.ui.utils.bottomF
import com.briletec.ui.utils.cColor
import com.briletec.ui.utils.clipOutPathCompat
import com.briletec.ui.utils.darkThemeEnabled
import com.briletec.ui.utils.rightF
import com.briletec.utils.dp
import com.briletec.utils.interpolate
import com.briletec.utils.minus
import com.briletec.utils.normalizeSelf
import com.briletec.utils.plus
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.sin

class ExtinctionView @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null
) : View(context, attrs) {

	/**
	 * Holds one wipe: a base line that the wipe advances along, plus a reference point that fixes
	 * how far and which way the filled band extends from that line.
	 */
	private class Brush(
		start: PointF = PointF(),
		end: PointF = PointF(),
		val reference: PointF = PointF(),
		val onChange: () -> Unit
	) {
		private val clipPath = Path()
		val baseLine = AppLine(start, end)
		/**
		 * Offset from the point that cross returns to reference; it is added to points on the base
		 * line to form the far edge of the band.
		 */
		val normal = PointF()
		private val current = PointF()
		val spikePoint = PointF()
		val spikeEnd = PointF()
		val normDir = PointF()

		fun getClipPath() = clipPath

		val start: PointF
			get() = baseLine.point1
		val end: PointF
			get() = baseLine.point2
		val spikeStart: PointF
			get() = current

		fun recompute() {
			// Call this again whenever start, end or reference change, because interpolatePath
			// only reads the cached normal and normDir.
			val nearest = baseLine.normalBy(reference)
			val cross = baseLine.cross(nearest)
			normal.set(reference.x - cross.x, reference.y - cross.y)
			val dir = end - start
			normDir.set(dir.x, dir.y)
			normDir.normalizeSelf()
		}

		fun interpolatePath(fraction: Float) {
			clipPath.reset()

			// The polygon runs along the base line to current, zigzags out to current + normal,
			// then closes back through start + normal.
			current.interpolate(start, end, fraction)
			clipPath.moveTo(start.x, start.y)
			clipPath.lineTo(current.x, current.y)
			spikeEnd.set(current.x + normal.x, current.y + normal.y)

			// Zigzag edge whose amplitude peaks mid-animation and fades towards the spike ends
			for (i in 0 until SPIKE_COUNT) {
				// t goes from 0 to 1 across the 50 points, in steps of 1/49.
				val t = i.toFloat() / (SPIKE_COUNT - 1).toFloat()
				spikePoint.interpolate(spikeStart, spikeEnd, t)
				// At fraction 0.5, sin gives 1, so the offset is 10dp at t = 0 and −10dp at t = 1.
				// At fraction 0 or 1 the edge is straight.
				val spikeDelta =
					normDir * 10f.dp * sin(pi * fraction) * cos(t * pi)
				// Even and odd points sit on opposite sides of the edge, which produces the
				// zigzag.
				val point = if (i % 2 == 0) spikePoint + spikeDelta else spikePoint - spikeDelta
				clipPath.lineTo(point.x, point.y)
			}

			clipPath.lineTo(current.x + normal.x, current.y + normal.y)
			clipPath.lineTo(start.x + normal.x, start.y + normal.y)
		}

		/**
		 * onChange runs after every frame, so the owning view re-merges the paths.
		 */
		fun buildAnimator() =
			ValueAnimator.ofFloat(0f, 1f).apply {
				addUpdateListener {
					interpolatePath(it.animatedValue as Float)
					onChange()
				}
				duration = 400
			}

		operator fun PointF.times(value: Float) = PointF(x * value, y * value)

		operator fun PointF.div(value: Float) = PointF(x / value, y / value)

		val pi: Float
			get() = PI.toFloat()

		companion object {
			private const val SPIKE_COUNT = 50
		}
	}

	var image: Bitmap? = null
		set(value) {
			field = value
			invalidate()
		}

	/**
	 * All three brushes share one callback, because any change invalidates the combined path.
	 */
	private val topBrush = Brush(onChange = ::onBrushChanged)
	private val middleBrush = Brush(onChange = ::onBrushChanged)
	private val bottomBrush = Brush(onChange = ::onBrushChanged)

	private val totalClipPath = Path()

	private val paint = Paint()
	private val backgroundPaint = Paint().apply {
		color = context.cColor(
			if (context.darkThemeEnabled) R.color.mine_shaft_light else R.color.white
		)
	}

	private var animator: AnimatorSet? = null

	override fun onDraw(canvas: Canvas) {
		super.onDraw(canvas)

		// Whatever the brush polygons cover is excluded from drawing, so the image disappears
		// wherever a brush has passed.
		canvas.clipOutPathCompat(totalClipPath)

		val image = image
		if (image != null) {
			canvas.drawBitmap(image, 0f, 0f, paint)
		} else {
			canvas.drawRect(0f, 0f, rightF, bottomF, backgroundPaint)
		}
	}

	override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
		super.onLayout(changed, left, top, right, bottom)

		topBrush.start.set(0f, height / 2f)
		topBrush.end.set(width.toFloat(), 0f)
		topBrush.reference.set(0f, 0f)
		topBrush.recompute()

		middleBrush.start.set(width.toFloat(), 0f)
		// This first pass exists only to compute a normal, which is then used to shift the real
		// start point.
		middleBrush.end.set(0f, height / 2f)
		middleBrush.reference.set(0f, height.toFloat())
		middleBrush.recompute()

		// Shift the middle brush start by the normal computed in the first pass
		middleBrush.start.set(width + middleBrush.normal.x, middleBrush.normal.y)
		middleBrush.end.set(0f, height.toFloat())
		middleBrush.reference.set(0f, height / 2f)
		middleBrush.recompute()

		bottomBrush.start.set(0f, height.toFloat())
		bottomBrush.end.set(width.toFloat(), height / 2f)
		bottomBrush.reference.set(width.toFloat(), height.toFloat())
		bottomBrush.recompute()
	}

	private fun onBrushChanged() {
		totalClipPath.reset()
		totalClipPath.addPath(topBrush.getClipPath())
		totalClipPath.addPath(middleBrush.getClipPath())
		totalClipPath.addPath(bottomBrush.getClipPath())
		invalidate()
	}

	/**
	 * Clearing the paths does not rebuild totalClipPath; the union refreshes on the first
	 * animation update.
	 */
	fun doExtinct() {
		topBrush.getClipPath().reset()
		middleBrush.getClipPath().reset()
		bottomBrush.getClipPath().reset()

		animator?.cancel()
		animator = AnimatorSet().apply {
			// The wipes run one after another, about 1200 ms in total.
			playSequentially(
				topBrush.buildAnimator(),
				middleBrush.buildAnimator(),
				bottomBrush.buildAnimator()
			)
			start()
		}
	}
}
