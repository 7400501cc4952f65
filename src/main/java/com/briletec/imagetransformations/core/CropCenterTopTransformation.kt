/*
 * Crops a bitmap with the library's Crop transformer, set up with 1.0f, centered horizontally and
 * aligned to the top, into a new bitmap sized to the crop.
 */
package com.briletec.imagetransformations.core

import android.graphics.Bitmap
import jp.wasabeef.transformers.core.Crop
import jp.wasabeef.transformers.core.bitmapConfig
import jp.wasabeef.transformers.types.GravityHorizontal
import jp.wasabeef.transformers.types.GravityVertical

class CropCenterTopTransformation : BaseTransformation(Crop(1.0f, GravityHorizontal.CENTER, GravityVertical.TOP)) {

    override suspend fun transform(source: Bitmap): Bitmap {
        // The cast holds because this class always passes a Crop to the base constructor.
        // calculateSize gives the dimensions the target bitmap must have.
        val size = (transformer as Crop).calculateSize(source)
        val bitmap = Bitmap.createBitmap(size.width, size.height, bitmapConfig(source))
        transformer.transform(source, bitmap)
        return bitmap
    }
}
