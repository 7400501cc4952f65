/*
 * Draws a panel filled with a diagonal multi-color gradient, rounded fully on its left end and
 * square on its right. The gradient and outline are built only in setBounds, so draw just paints
 * the stored path with the shaded paint, and nothing shows until bounds are set.
 */
package com.briletec.artquiz.drawables

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.Shader
import android.graphics.drawable.Drawable
import com.briletec.ui.utils.color

class MultiColorPanelDrawable(val colors: List<Int>) : Drawable() {

    /**
     * Each resource id is turned into a color value by color().
     */
    constructor(vararg colorIds: Int) : this(colorIds.map { color(it) })

    private val paint: Paint = Paint().apply { isAntiAlias = true }
    private val path = Path()
    private var gradient: LinearGradient? = null

    override fun draw(canvas: Canvas) = canvas.drawPath(path, paint)

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {

    }

    override fun setBounds(left: Int, top: Int, right: Int, bottom: Int) {
        super.setBounds(left, top, right, bottom)
        // With null positions, the colors are spaced evenly from top-left to bottom-right;
        // Android's LinearGradient needs at least two colors.
        gradient = LinearGradient(left.toFloat(),
                                  top.toFloat(),
                                  right.toFloat(),
                                  bottom.toFloat(), colors.toIntArray(),
                                  null,
                                  Shader.TileMode.CLAMP)
        paint.shader = gradient
        path.reset()
        // Half the height makes a semicircular end, for example height 40 gives radius 20.
        val radius = (bottom - top) / 2f

        // The radii are x,y pairs for the top-left, top-right, bottom-right and bottom-left
        // corners, so only the left corners are rounded.
        path.addRoundRect(left.toFloat(),
                          top.toFloat(),
                          right.toFloat(),
                          bottom.toFloat(),
                          floatArrayOf(radius,
                                       radius,
                                       0f,
                                       0f,
                                       0f,
                                       0f,
                                       radius,
                                       radius), Path.Direction.CW)
    }

    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
