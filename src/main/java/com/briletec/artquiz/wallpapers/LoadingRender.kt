/*
 * Draws the localized loading string in white, roughly centered on a canvas, by measuring the text
 * and translating the canvas before drawing at the origin.
 */
package com.briletec.artquiz.wallpapers

import android.graphics.Canvas
import android.graphics.Color
import android.text.TextPaint
import androidx.core.graphics.withTranslation
import com.briletec.artquiz.R
import com.briletec.ui.utils.string
import com.briletec.utils.getSp

class LoadingRender {

    private val whiteTextPaint = TextPaint().apply {
        color = Color.WHITE
        textSize = getSp(16f)
    }

    private val loadingText by lazy { string(R.string.loading) }

    fun draw(canvas: Canvas) {
        // Half the measured width, so the text's midpoint lands on the horizontal center: a 200 px
        // wide canvas and 80 px of text give x = 100 - 40 = 60.
        val horizontalOffset = whiteTextPaint.measureText(loadingText) * .5f
        val verticalOffset = whiteTextPaint.textSize * .5f

        val x = canvas.width * .5f - horizontalOffset
        val y = canvas.height * .5f - verticalOffset

        canvas.withTranslation(x, y) {
            drawText(loadingText, 0f, 0f, whiteTextPaint)
        }
    }
}
