/*
 * Cuts a bitmap into horizontal strips at most verticalStep pixels tall, turns each strip into a
 * drawable and stacks them in a LayerDrawable whose insets put each strip back at its original
 * vertical offset.
 */
package com.briletec.artquiz.graphics

import android.graphics.Bitmap
import android.graphics.drawable.LayerDrawable
import com.briletec.artquiz.utils.toDrawable

fun Bitmap.toLayerDrawable(verticalStep: Int) = arrayListOf<Bitmap>()
    .apply {
        if (height <= verticalStep) {
            add(this@toLayerDrawable)
        } else {
            (0 until height step verticalStep).mapTo(this) {
                // The last strip takes the remainder: height 250 with step 100 gives strips at 0,
                // 100 and 200 with heights 100, 100 and 50.
                Bitmap.createBitmap(this@toLayerDrawable, 0, it, width, verticalStep.coerceAtMost(height - it))
            }
        }
    }
    .map { it.toDrawable() }
    .toTypedArray()
    .let {
        LayerDrawable(it).apply {
            val itemHeight = it.firstOrNull()?.intrinsicHeight ?: verticalStep
            val overallHeight = it.sumOf { it.intrinsicHeight }

            it.forEachIndexed { index, drawable ->
                val topInset = index * itemHeight
                val bottomInset = overallHeight - topInset - drawable.intrinsicHeight
                // If the drawables report their pixel heights, that example gets top insets
                // 0/100/200 and bottom insets 150/50/0.
                setLayerInset(index, 0, topInset, 0, bottomInset)
            }
        }
    }
