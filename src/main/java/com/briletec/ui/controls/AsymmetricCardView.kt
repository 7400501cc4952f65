/*
 * Draws a ConstraintLayout as a card whose four corners can each have their own size, either
 * rounded or cut off with straight diagonal edges. Every corner setter, the style and each layout
 * change rebuild one shared path through updatePath. That path clips the background fill, the
 * view's own drawing and the children, and it also feeds the outline used for elevation. An
 * optional stroke along the same path marks an error state.
 */
package com.briletec.ui.controls

import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Outline
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.briletec.ui.R
import com.briletec.ui.utils.cAttrColor
import com.briletec.ui.utils.setPathCompat
import com.briletec.utils.Utils

class AsymmetricCardView : ConstraintLayout {
    private val rect: RectF = RectF()
    /**
     * Eight values, an x/y pair for each corner in the order top-left, top-right, bottom-right,
     * bottom-left, which is the layout Path.addRoundRect reads.
     */
    private val radii: FloatArray = FloatArray(8) { 0f }
    private val paint: Paint = Paint().apply {
        isAntiAlias = true
    }

    companion object {
        const val STYLE_SOFT = 0
        const val STYLE_SHARP = 1
    }

    /**
     * Stroke is 2 dp, computed with the system display density, so at density 3 it is 6 px.
     */
    private val errorPaint: Paint = Paint().apply {
        isAntiAlias = true
        color = context.cAttrColor(androidx.appcompat.R.attr.colorError)
        strokeWidth = 2f.dp
        style = Paint.Style.STROKE
    }

    /**
     * The color of the card background.
     * @see R.attr.cardBackgroundColor
     */
    var cardBackgroundColor: Int
        get() = paint.color
        set(value) {
            paint.color = value
            invalidate()
        }

    /**
     * The radius of the card.
     *
     * By default is 0.dp;
     */

    var totalRadius: Float
        get() = radii[0]
        set(value) {
            radii.fill(value)
            updatePath()
        }

    /**
     * The radius of the left top corner.
     *
     * Default value is [totalRadius]
     */
    var leftTopRadius: Float
        get() = radii[0]
        set(value) {
            radii[0] = value
            radii[1] = value
            updatePath()
        }

    /**
     * The radius of the right top corner.
     *
     * Default value is [totalRadius]
     */
    var rightTopRadius: Float
        get() = radii[2]
        set(value) {
            radii[2] = value
            radii[3] = value
            updatePath()
        }

    /**
     * The radius of the right bottom corner.
     *
     * Default value is [totalRadius]
     */
    var rightBottomRadius: Float
        get() = radii[4]
        set(value) {
            radii[4] = value
            radii[5] = value
            updatePath()
        }

    /**
     * The radius of the left bottom corner.
     *
     * Default value is [totalRadius]
     */
    var leftBottomRadius: Float
        get() = radii[6]
        set(value) {
            radii[6] = value
            radii[7] = value
            updatePath()
        }
    private val path = Path()
    /**
     * Only repaints, because the error stroke reuses the existing path and changing the flag
     * leaves the shape unchanged.
     */
    var hasError: Boolean = false
        set(value) {
            field = value

            invalidate()
        }
    /**
     * STYLE_SOFT gives rounded corners and STYLE_SHARP gives cut corners; the shape is rebuilt on
     * every change.
     */
    var style: Int = 0
        set(value) {
            field = value

            updatePath()
        }

    /**
     * The background is filled inside the clip, so the card colour never spills past the corners.
     * The error stroke is drawn after restore, so it is not clipped, and it sits above the
     * children.
     */
    override fun dispatchDraw(canvas: Canvas) {
        canvas.save()
        canvas.clipPath(path)
        canvas.drawPath(path, paint)
        super.dispatchDraw(canvas)
        canvas.restore()
        if (hasError) canvas.drawPath(path, errorPaint)
    }

    /**
     * Clips everything the view itself draws, such as a background drawable or foreground, to the
     * same card shape.
     */
    override fun draw(canvas: Canvas) {
        canvas.save()
        canvas.clipPath(path)
        super.draw(canvas)
        canvas.restore()
    }

    /**
     * The path depends on width and height, so it is rebuilt only when the bounds actually change.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)

        if (changed) updatePath()
    }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.AsymmetricCardView)
        cardBackgroundColor = attributes.getColor(
            R.styleable.AsymmetricCardView_cardBackgroundColor,
            context.cAttrColor(com.google.android.material.R.attr.colorSurface)
        )
        // Single-corner attributes default to -1 so that a missing attribute can be told apart
        // from an explicit 0. Only values of 0 or more replace the total: totalRadius 8 dp with
        // leftTopRadius 0 gives a square top-left corner and 8 dp on the other three.
        totalRadius = attributes.getDimension(R.styleable.AsymmetricCardView_totalRadius, 0f)
        attributes.getDimension(R.styleable.AsymmetricCardView_leftTopRadius, -1f)
            .takeIf { it >= 0f }?.apply(::leftTopRadius::set)
        attributes.getDimension(R.styleable.AsymmetricCardView_rightTopRadius, -1f)
            .takeIf { it >= 0f }?.apply(::rightTopRadius::set)
        attributes.getDimension(R.styleable.AsymmetricCardView_rightBottomRadius, -1f)
            .takeIf { it >= 0f }?.apply(::rightBottomRadius::set)
        attributes.getDimension(R.styleable.AsymmetricCardView_leftBottomRadius, -1f)
            .takeIf { it >= 0f }?.apply(::leftBottomRadius::set)
        hasError = attributes.getBoolean(R.styleable.AsymmetricCardView_hasError, false)
        style = attributes.getInt(R.styleable.AsymmetricCardView_vertexStyle, 0)

        attributes.recycle()
        // Adds a 1×1 px child that is constrained to all four parent edges, which centres it.
        addView(
            View(context).apply {
                val params = LayoutParams(1, 1)
                params.apply {
                    leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID
                    topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                    rightToRight = ConstraintLayout.LayoutParams.PARENT_ID
                    bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                    layoutParams = params
                }
            }
        )
    }

    /**
     * Builds a new provider on each call, and it copies the current path into the outline, so
     * shadows follow the card shape.
     */
    override fun getOutlineProvider() = object : ViewOutlineProvider() {
        override fun getOutline(view: View?, outline: Outline?) {
            outline?.setPathCompat(path)
        }
    }

    private fun updatePath() {
        path.reset()
        // Before the first layout, width and height are 0, so this makes an empty shape until
        // onLayout calls it again.
        rect.set(0f, 0f, width.toFloat(), height.toFloat())
        when (style) {
            STYLE_SOFT -> path.addRoundRect(rect, radii, Path.Direction.CW)
            // Each corner radius becomes the length of a straight cut along both edges. On a
            // 100×60 view with every corner at 10, the path runs
            // (10,0)→(90,0)→(100,10)→(100,50)→(90,60)→(10,60)→(0,50)→(0,10).
            STYLE_SHARP -> {
                path.moveTo(leftTopRadius, 0f)
                path.lineTo(rect.width() - rightTopRadius, 0f)
                path.lineTo(rect.width(), rightTopRadius)
                path.lineTo(rect.width(), rect.height() - rightBottomRadius)
                path.lineTo(rect.width() - rightBottomRadius, rect.height())
                path.lineTo(leftBottomRadius, rect.height())
                path.lineTo(0f, rect.height() - leftBottomRadius)
                path.lineTo(0f, leftTopRadius)
                path.close()
            }
        }
        // Assigning the provider again makes the view rebuild its outline from the path that was
        // just changed.
        outlineProvider = outlineProvider
        invalidate()
    }

    private fun color(resId: Int): Int = ContextCompat.getColor(Utils.context, resId)

    private val Float.dp: Float
        get() = this * Resources.getSystem().displayMetrics.density
}
