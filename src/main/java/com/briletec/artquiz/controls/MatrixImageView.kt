/*
 * Shows an image whose matrix can be locked, and computes fit-center and center-crop matrices for
 * a drawable inside a rectangle. While canChangeMatrix is false, setImageMatrix does nothing, so
 * only setImageMatrixForcibly applies a matrix. The member helpers size a shared rect to the view
 * and hand it to the companion functions. Those functions only fill the given matrix, and applying
 * it is left to the caller.
 */
package com.briletec.artquiz.controls

import android.content.Context
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

class MatrixImageView : AppCompatImageView {

    var canChangeMatrix = true
    private val tempRect = Rect()

    constructor(context: Context):super(context)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int):super(context, attrs, defStyleAttr)
    constructor(context: Context, attrs: AttributeSet?):super(context, attrs)

    override fun setImageMatrix(m: Matrix?) {
        if (canChangeMatrix) {
            super.setImageMatrix(m)
        }
    }

    fun setImageMatrixForcibly(m: Matrix?) {
        super.setImageMatrix(m)
    }

    fun fitCenterMatrix(matrix: Matrix) {
        matrix.reset()
        // With no drawable the matrix is left reset, which is the identity.
        val drawable = this.drawable ?: return
        tempRect.set(0, 0, width, height)
        return fitCenterMatrix(drawable, tempRect, matrix)
    }

    fun centerCropMatrix(matrix: Matrix, verticalBias: Float = 0.0f) {
        matrix.reset()
        val drawable = this.drawable ?: return
        tempRect.set(0, 0, width, height)
        return centerCropMatrix(drawable, tempRect, matrix, verticalBias)
    }

    companion object {

        fun fitCenterMatrix(drawable: Drawable, rect: Rect, matrix: Matrix) {
            matrix.reset()
            // The smaller ratio makes the whole image fit. For example, a 200x100 drawable in a
            // 100x100 rect gets scale 0.5 and is shifted down by (100 - 50) / 2 = 25.
            val scale = Math.min(rect.width().toFloat() / drawable.intrinsicWidth.toFloat(), rect.height().toFloat() / drawable.intrinsicHeight.toFloat())
            matrix.postScale(scale, scale)
            matrix.postTranslate((rect.width().toFloat() - scale * drawable.intrinsicWidth) / 2f, (rect.height().toFloat() - scale * drawable.intrinsicHeight) / 2f)
        }

        fun centerCropMatrix(drawable: Drawable, rect: Rect, matrix: Matrix, verticalBias: Float = 0.0f) {
            matrix.reset()
            val scale = Math.max(rect.width().toFloat() / drawable.intrinsicWidth.toFloat(), rect.height().toFloat() / drawable.intrinsicHeight.toFloat())
            matrix.postScale(scale, scale)
            // The larger ratio means the scaled height is at least the rect height, so the offset
            // is zero or negative. Bias 0 keeps the top edge and bias 1 aligns the bottom edge.
            matrix.postTranslate((rect.width().toFloat() - scale * drawable.intrinsicWidth) / 2f, (rect.height().toFloat() - scale * drawable.intrinsicHeight) * verticalBias)
        }

    }

}
