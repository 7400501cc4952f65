/*
 * Applies a single color filter to a bitmap with the library's ColorFilter transformer. The result
 * goes into a new bitmap with the same width, height and config as the source.
 */
package com.briletec.imagetransformations.core

import android.graphics.Bitmap
import jp.wasabeef.transformers.core.ColorFilter
import jp.wasabeef.transformers.core.bitmapConfig

class ColorFilterTransformation(color: Int) : BaseTransformation(ColorFilter(color)) {

    override suspend fun transform(source: Bitmap): Bitmap {
        val bitmap = Bitmap.createBitmap(source.width, source.height, bitmapConfig(source))
        transformer.transform(source, bitmap)
        return bitmap
    }
}
