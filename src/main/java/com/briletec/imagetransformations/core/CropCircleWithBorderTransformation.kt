/*
 * Cuts a circle out of a bitmap with a border ring through the library's CropCircleWithBorder. By
 * default the border is getDp(4) wide and black.
 */
package com.briletec.imagetransformations.core

import android.graphics.Bitmap
import android.graphics.Color
import jp.wasabeef.transformers.core.CropCircleWithBorder
import jp.wasabeef.transformers.core.bitmapConfig
import jp.wasabeef.transformers.core.getDp

class CropCircleWithBorderTransformation @JvmOverloads constructor(borderSize: Int = getDp(4), borderColor: Int = Color.BLACK) : BaseTransformation(CropCircleWithBorder(borderSize, borderColor)) {

    override suspend fun transform(source: Bitmap): Bitmap {
        // The side is the shorter edge, so an 800x600 source gives a 600x600 target. The border is
        // drawn inside this square.
        val size = minOf(source.width, source.height)
        val bitmap = Bitmap.createBitmap(size, size, bitmapConfig(source))
        transformer.transform(source, bitmap)
        return bitmap
    }
}
