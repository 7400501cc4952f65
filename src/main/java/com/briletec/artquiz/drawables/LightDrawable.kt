/*
 * Paints a soft glow of the given color along the inside of its bounds, with a separately rounded
 * radius at each corner. The corner radii are resolved once from the constructor, and init then
 * prepares either the path radii (API 28 and up) or the corner radial gradients (older versions).
 * setBounds must run before draw, because it builds what draw paints: the rounded path and shadow
 * layer, or the four edge gradients. On API 28 and up draw paints one shadowed path; below that it
 * paints four gradient strips along the edges and four gradient squares at the corners.
 */
package com.briletec.artquiz.drawables

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.RadialGradient
import android.graphics.RectF
import android.graphics.Shader.TileMode
import android.graphics.drawable.Drawable
import android.os.Build
import androidx.core.graphics.withTranslation
import com.briletec.utils.getDp

@Suppress("unused", "SameParameterValue")
class LightDrawable(
    val color: Int,
    val size: Float,
    roundTotal: Float = 0f,
    customLeftTop: Float = 0f,
    customRightTop: Float = 0f,
    customRightBottom: Float = 0f,
    customLeftBottom: Float = 0f
) : Drawable() {

    private val rect = RectF()

    private val path = Path()

    /**
     * Corner radii in Path.addRoundRect order: an x and y pair each for top-left, top-right,
     * bottom-right, then bottom-left.
     */
    private val radii = FloatArray(8)

    private val paint = Paint().apply {
        isAntiAlias = true
    }

    // Gradient from the semi-transparent light color to fully transparent
    private val colors = intArrayOf(0x70FFFFFF and color, 0xFFFFFF and color)

    private val bottomPaint = Paint()
    private val topPaint = Paint()
    private val leftPaint = Paint()
    private val rightPaint = Paint()

    private val radialLeftBottomPaint = Paint()
    private val radialRightBottomPaint = Paint()
    private val radialLeftTopPaint = Paint()
    private val radialRightTopPaint = Paint()

    /**
     * A corner uses its custom radius only when that radius is above zero, and roundTotal
     * otherwise; roundTotal 8 with customLeftTop 0 gives 8, and with customLeftTop 12 gives 12.
     */
    val roundLeftTop: Float = if (customLeftTop > 0) {
        customLeftTop
    } else {
        roundTotal
    }

    val roundRightTop: Float = if (customRightTop > 0) {
        customRightTop
    } else {
        roundTotal
    }

    val roundRightBottom: Float = if (customRightBottom > 0) {
        customRightBottom
    } else {
        roundTotal
    }

    val roundLeftBottom: Float = if (customLeftBottom > 0) {
        customLeftBottom
    } else {
        roundTotal
    }

    init {
        // On API 28+ the glow is a shadow layer on a rounded path; older versions use gradients
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            radii[0] = roundLeftTop
            radii[1] = roundLeftTop

            radii[2] = roundRightTop
            radii[3] = roundRightTop

            radii[4] = roundRightBottom
            radii[5] = roundRightBottom

            radii[6] = roundLeftBottom
            radii[7] = roundLeftBottom

        } else {
            // Each corner gradient reaches full glow color at radius round/(size+round) and fades
            // out at size+round; with round 8 and size 4 the radius is 12 and the stop is 0.667.
            // The center is the square's inner corner in its local coordinates. The guard skips a
            // zero or negative radius, which RadialGradient rejects.
            if (size + roundLeftBottom > 0) {
                radialLeftBottomPaint.shader = RadialGradient(
                    roundLeftBottom + size,
                    0f,
                    size + roundLeftBottom,
                    colors,
                    floatArrayOf(roundLeftBottom / (size + roundLeftBottom), 1f),
                    TileMode.CLAMP
                )
            }

            if (size + roundRightBottom > 0) {
                radialRightBottomPaint.shader = RadialGradient(
                    0f,
                    0f,
                    size + roundRightBottom,
                    colors,
                    floatArrayOf(roundRightBottom / (size + roundRightBottom), 1f),
                    TileMode.CLAMP
                )
            }

            if (size + roundLeftTop > 0) {
                radialLeftTopPaint.shader = RadialGradient(
                    roundLeftTop + size,
                    roundLeftTop + size,
                    size + roundLeftTop,
                    colors,
                    floatArrayOf(roundLeftTop / (size + roundLeftTop), 1f),
                    TileMode.CLAMP
                )
            }

            if (size + roundRightTop > 0) {
                radialRightTopPaint.shader = RadialGradient(
                    0f,
                    roundRightTop + size,
                    size + roundRightTop,
                    colors,
                    floatArrayOf(roundRightTop / (size + roundRightTop), 1f),
                    TileMode.CLAMP
                )
            }
        }
    }

    override fun draw(canvas: Canvas) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            canvas.drawPath(path, paint)
        } else {
            // Each edge strip starts after its corner square and is shortened by both corners;
            // with width 100, size 4 and radii 8, the top strip starts at x 12 and runs for 76 px,
            // ending at 88, where the top-right square begins.
            canvas.withTranslation(roundLeftTop + size) {
                drawRect(0f, 0f, bounds.width() - roundLeftTop - roundRightTop - (size * 2).toFloat(), size, topPaint)
            }

            canvas.withTranslation(roundLeftBottom + size, bounds.height() - size) {
                drawRect(0f, 0f, bounds.width() - roundRightBottom - roundLeftBottom - (size * 2).toFloat(), size, bottomPaint)
            }

            canvas.withTranslation(0f, roundLeftTop + size) {
                drawRect(0f, 0f, size, bounds.height() - roundLeftTop - roundLeftBottom - (size * 2).toFloat(), leftPaint)
            }

            canvas.withTranslation(bounds.width() - size, roundRightTop + size) {
                drawRect(0f, 0f, size, bounds.height() - roundRightTop - roundRightBottom - (size * 2).toFloat(), rightPaint)
            }

            // Corner squares with side round+size fill the gaps the strips leave.
            canvas.withTranslation(0f, 0f) {
                drawRect(0f, 0f, roundLeftTop + size, roundLeftTop + size, radialLeftTopPaint)
            }

            canvas.withTranslation(bounds.width() - roundRightTop - size, 0f) {
                drawRect(0f, 0f, roundRightTop + size, roundRightTop + size, radialRightTopPaint)
            }

            canvas.withTranslation(0f, bounds.height() - roundLeftBottom - size) {
                drawRect(0f, 0f, roundLeftBottom + size, roundLeftBottom + size, radialLeftBottomPaint)
            }

            canvas.withTranslation(bounds.width() - roundRightBottom - size, bounds.height() - roundRightBottom - size) {
                drawRect(0f, 0f, roundRightBottom + size, roundRightBottom + size, radialRightBottomPaint)
            }
        }
    }

    override fun setBounds(left: Int, top: Int, right: Int, bottom: Int) {
        super.setBounds(left, top, right, bottom)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            path.reset()
            // Inset by size plus 1dp so the shadow, blurred over size pixels, stays inside the
            // bounds.
            rect.set(size + getDp(1), size + getDp(1), bounds.width() - size - getDp(1), bounds.height() - size - getDp(1))
            path.addRoundRect(rect, radii, Path.Direction.CW)
            // The shadow's blur radius equals size, with no offset, in the drawable's color.
            paint.setShadowLayer(size, 0f, 0f, color)
        } else {
            // Each strip fades over size pixels from full glow color at its inner edge to
            // transparent at the outer edge; top goes from y=size up to y=0.
            bottomPaint.shader = LinearGradient(0f, 0f, 0f, size, colors[0], colors[1], TileMode.CLAMP)
            topPaint.shader = LinearGradient(0f, size, 0f, 0f, colors[0], colors[1], TileMode.CLAMP)
            leftPaint.shader = LinearGradient(size, 0f, 0f, 0f, colors[0], colors[1], TileMode.CLAMP)
            rightPaint.shader = LinearGradient(0f, 0f, size, 0f, colors[0], colors[1], TileMode.CLAMP)
        }
    }

    /**
     * Alpha and color filters have no effect on this drawable.
     */
    override fun setAlpha(alpha: Int) {}

    override fun setColorFilter(colorFilter: ColorFilter?) {}

    @Suppress("OVERRIDE_DEPRECATION", "DEPRECATION")
    override fun getOpacity(): Int {
        // Reported as translucent because the glow fades to zero alpha.
        return PixelFormat.TRANSLUCENT
    }
}
