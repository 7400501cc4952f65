/*
 * Crops a bitmap to a square with the library's CropSquare transformer into a new bitmap with the
 * same config as the source.
 */
package com.briletec.imagetransformations.core

import android.graphics.Bitmap
import jp.wasabeef.transformers.core.CropSquare
import jp.wasabeef.transformers.core.bitmapConfig

class CropSquareTransformation : BaseTransformation(CropSquare()) {

    override suspend fun transform(source: Bitmap): Bitmap {
        // The side is the shorter edge, so a 1200x900 source gives a 900x900 target.
        val size = minOf(source.width, source.height)
        val bitmap = Bitmap.createBitmap(size, size, bitmapConfig(source))
        transformer.transform(source, bitmap)
        return bitmap
    }
}
