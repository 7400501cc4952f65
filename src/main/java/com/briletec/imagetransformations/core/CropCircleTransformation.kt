/*
 * Cuts a circle out of a bitmap with the library's CropCircle transformer and draws it into a new
 * square bitmap.
 */
package com.briletec.imagetransformations.core

import android.graphics.Bitmap
import jp.wasabeef.transformers.core.CropCircle
import jp.wasabeef.transformers.core.bitmapConfig

class CropCircleTransformation : BaseTransformation(CropCircle()) {

    override suspend fun transform(source: Bitmap): Bitmap {
        // The square's side is the shorter edge, so an 800x600 source gives a 600x600 target.
        val size = minOf(source.width, source.height)
        val bitmap = Bitmap.createBitmap(size, size, bitmapConfig(source))
        transformer.transform(source, bitmap)
        return bitmap
    }
}
