/*
 * Blurs a bitmap with the library's Blur transformer and writes the result into a new, smaller
 * bitmap.
 */
package com.briletec.imagetransformations.core

import android.content.Context
import android.graphics.Bitmap
import jp.wasabeef.transformers.core.Blur
import jp.wasabeef.transformers.core.bitmapConfig

class BlurTransformation @JvmOverloads constructor(context: Context, radius: Int = 25, private val sampling: Int = 1, rs: Boolean = true) : BaseTransformation(Blur(context, radius, sampling, rs)) {

    override suspend fun transform(source: Bitmap): Bitmap {
        // Integer division shrinks the output, so a 1000x750 source with sampling 4 gives a
        // 250x187 target. A sampling of zero throws here.
        val bitmap = Bitmap.createBitmap(source.width / sampling, source.height / sampling, bitmapConfig(source))
        transformer.transform(source, bitmap)
        return bitmap
    }
}
