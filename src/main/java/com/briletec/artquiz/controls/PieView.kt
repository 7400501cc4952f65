/*
 * Draws a circular meter of partsMaxCount equal slices starting at twelve o'clock. The last
 * partsCount slices are filled with radial gradients and the rest appear only as white outlines,
 * with an icon stretched over the whole view. onLayout builds one gradient paint per slice and the
 * clip circle, and onDraw skips the pie until that paint list matches partsMaxCount.
 * changePartsCount stores the previous count in oldPartsCount and runs one fade-and-scale
 * animation per changed slice. While oldPartsCount is set, onDraw reads the animated values from
 * tempAlphas and tempScales.
 */
package com.briletec.artquiz.controls

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RadialGradient
import android.graphics.Rect
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import androidx.core.graphics.withClip
import androidx.core.graphics.withSave
import androidx.core.graphics.withTranslation

import com.briletec.artquiz.R
import com.briletec.artquiz.graphics.toRadians
import com.briletec.ui.utils.addCallbacks
import com.briletec.ui.utils.cColor
import com.briletec.ui.utils.cDrawable
import com.briletec.ui.utils.saveLayerAlphaCompat
import com.briletec.utils.dp
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

class PieView : View {
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context) : super(context)

    companion object {
        private const val START_ANGLE = -90f
        private const val PIE_FRACTION = 0.7f
    }

    var isGoldPie: Boolean = false
        set(value) {
            field = value
            invalidate()
        }

    private val goldPieImage by lazy { context.cDrawable(R.drawable.gold_pie) }
    private val foregroundImage = context.cDrawable(R.drawable.icn_energy).also {
        it.bounds = Rect(0, 0, it.intrinsicWidth, it.intrinsicHeight)
    }

    private val colors = listOf(
        R.color.tan_hide to R.color.french_rose,
        R.color.mandy to R.color.electric_violet,
        R.color.pie_cornflower_blue to R.color.bright_turquoise,
        R.color.torea_bay to R.color.purple_heart_dark,
        R.color.froly to R.color.sweet_corn
    ).map {
        context.cColor(it.first) to context.cColor(it.second)
    }

    private val backPaint = Paint().apply {
        color = context.cColor(R.color.biloba_flower)
    }

    private val strokePaint = Paint().apply {
        color = Color.WHITE
        isAntiAlias = true
        style = Paint.Style.STROKE
        strokeWidth = 1f.dp
    }

    private val partPaints = mutableListOf<Paint>()
    private val clipPath = Path()

    var partsMaxCount = 5
        set(value) {
            val isChanged = field != value
            field = max(1, value)

            if (isChanged) {
                // Reassigning runs the partsCount setter again, so the count is re-clamped to the
                // new maximum and any running animation is cancelled.
                partsCount = partsCount
                updatePartPaints()
            }
        }

    /**
     * A direct assignment is clamped to 0..partsMaxCount and stops any animation. changePartsCount
     * is the animated path.
     */
    var partsCount = partsMaxCount
        set(value) {
            field = max(0, min(value, partsMaxCount))
            animSet?.cancel()
            oldPartsCount = null
            invalidate()
        }

    private val pieWidth get() = width * PIE_FRACTION
    private val pieHeight get() = height * PIE_FRACTION
    /**
     * Takes the larger side, so on a non-square view the background and clip circles reach past
     * the slice oval along the shorter side.
     */
    private val pieSize get() = max(pieWidth, pieHeight)
    /**
     * With 5 slices each spans 72 degrees, so slice 0 runs from -90 (twelve o'clock) to -18.
     */
    private val partAngle get() = 360f / partsMaxCount

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)

        if (!isInEditMode) {
            // Paints depend on the laid-out size, so they are rebuilt on every layout. Before a
            // non-empty layout the list stays shorter than partsMaxCount and onDraw skips the pie.
            updatePartPaints()

            // prepare paths
            clipPath.reset()
            // The radius is one pixel under half of pieSize, so the outlines drawn under this clip
            // lose the part of their stroke beyond it.
            clipPath.addCircle(pieWidth / 2, pieHeight / 2, pieSize / 2 - 1, Path.Direction.CW)
        }
    }

    @SuppressLint("RestrictedApi")
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Gold mode and the layout editor preview draw only the centred gold image. They skip both
        // the slices and the foreground icon.
        if (isGoldPie || isInEditMode) {
            canvas.withTranslation((canvas.width - pieWidth) / 2, (canvas.height - pieHeight) / 2) {
                if (goldPieImage.bounds.width() != pieWidth.toInt() || goldPieImage.bounds.height() != pieHeight.toInt()) {
                    goldPieImage.setBounds(0, 0, pieWidth.toInt(), pieHeight.toInt())
                }

                goldPieImage.draw(canvas)
            }

            return
        }

        if (partPaints.size == partsMaxCount) {
            canvas.withSave {
                canvas.translate((canvas.width - pieWidth) / 2, (canvas.height - pieHeight) / 2)

                // background
                canvas.drawCircle(pieWidth / 2, pieHeight / 2, pieSize / 2, backPaint)

                // changeRange gives the slice indices between the old and new counts. Position i
                // in that range matches tempAlphas[i] and tempScales[i].
                val old = oldPartsCount
                val overbackIndices = old?.let { changeRange(it) }

                // parts that are animating in or out
                overbackIndices?.forEachIndexed { i, value ->
                    canvas.withSave {
                        saveLayerAlphaCompat((tempAlphas[i] * 255).toInt())
                        canvas.scale(tempScales[i], tempScales[i], pieWidth / 2, pieHeight / 2)
                        canvas.drawArc(
                            0f, 0f, pieWidth, pieHeight,
                            START_ANGLE + value * partAngle,
                            partAngle,
                            true,
                            partPaints[value]
                        )
                    }
                }

                // doClip is the number of leading outline-only slices. While slices appear it uses
                // the old count, so new slices are drawn only by the animated pass above. For
                // example, max 5 going from 2 to 4 gives doClip 3: solid slices 3 and 4, animated
                // slices 1 and 2.
                val doClip =
                    if (old != null && old < partsCount)
                        partsMaxCount - old
                    else partsMaxCount - partsCount

                for (i in doClip until partsMaxCount) {
                    canvas.drawArc(0f, 0f, pieWidth, pieHeight, START_ANGLE + i * partAngle, partAngle, true, partPaints[i])
                }

                // clipped part
                canvas.withClip(clipPath) {
                    for (i in 0 until doClip) {
                        canvas.drawArc(0f, 0f, pieWidth, pieHeight, START_ANGLE + i * partAngle, partAngle, true, strokePaint)
                    }
                }
            }
        }

        canvas.withSave {
            // Stretches the icon from its intrinsic size to the full view, ignoring aspect ratio
            // and the pie inset.
            canvas.scale(
                canvas.width / foregroundImage.intrinsicWidth.toFloat(),
                canvas.height / foregroundImage.intrinsicHeight.toFloat()
            )

            foregroundImage.draw(canvas)
        }
    }

    private var oldPartsCount: Int? = null
    fun changePartsCount(count: Int) {
        val old = partsCount
        // The setter clears oldPartsCount and cancels animation, so the previous count must be
        // stored after this line. new is read back because the setter may clamp count.
        partsCount = count
        oldPartsCount = old

        val new = partsCount

        if (old == new) {
            return
        }

        val isAppearing = new > old

        animSet?.cancel()
        tempAlphas.clear()
        tempScales.clear()
        animSet = AnimatorSet()

        val animators = arrayListOf<AnimatorSet>()

        repeat(abs(old - partsCount)) { index ->
            tempAlphas.add(0f)
            tempScales.add(0f)
            // Appearing slices go from transparent at half size to opaque at full size over 200
            // ms; disappearing slices run the reverse.
            val alphaAnimation = ValueAnimator.ofFloat(if (isAppearing) 0f else 1f, if (isAppearing) 1f else 0f).apply {
                duration = 200
                addUpdateListener { tempAlphas[index] = it.animatedValue as Float; invalidate() }
            }

            val scaleAnimation = ValueAnimator.ofFloat(if (isAppearing) 0.5f else 1f, if (isAppearing) 1f else 0.5f).apply {
                duration = 200
                addUpdateListener { tempScales[index] = it.animatedValue as Float; invalidate() }
                // Only the scale animator carries this callback, which clears oldPartsCount so
                // onDraw returns to the static layout.
                addCallbacks(onEnd = {
                    oldPartsCount = null
                    invalidate()
                })
            }

            val set = AnimatorSet()
            set.playTogether(alphaAnimation, scaleAnimation)
            animators.add(set)
        }

        // Reversing the list makes the highest slice index animate first. For example, going from
        // 2 to 4 animates slice 2, then slice 1.
        animSet?.playSequentially(* animators.reversed().toTypedArray())
        animSet?.start()
    }

    private fun changeRange(prevCount: Int): IntRange {
        // Both counts become the index where filled slices begin, because the filled slices are
        // the last ones. For example, max 5 going from 4 to 2 gives 1 and 3, so the range is 1
        // until 3.
        val new = partsMaxCount - partsCount
        val old = partsMaxCount - prevCount

        return if (old < new)
            old until new
        else
            new until old
    }

    private fun updatePartPaints() {
        // Before layout, this returns and leaves the existing paint list untouched.
        if (pieSize == 0f)
            return

        partPaints.clear()
        val angle = (360f / partsMaxCount).toRadians()
        repeat(partsMaxCount) {
            // Colour pairs repeat once partsMaxCount exceeds five, so slice 5 reuses pair 0.
            val (color1, color2) = colors[it % colors.size]
            val paint = Paint()

            // create radial gradient
            val radius = pieSize / 2
            if (radius > 0) {
                // Each gradient runs from the first colour at the pie centre to the second at
                // radius pieSize/2.
                paint.shader =
                    RadialGradient(pieWidth / 2, pieHeight / 2, radius, color1, color2, Shader.TileMode.CLAMP)
            }

            paint.isAntiAlias = true
            partPaints += paint
        }

        invalidate()
    }


    private var animSet: AnimatorSet? = null
    /**
     * These lists are indexed by position within the changed range. Animator listeners write them,
     * and onDraw reads them.
     */
    private val tempAlphas = mutableListOf<Float>()
    private val tempScales = mutableListOf<Float>()
}
