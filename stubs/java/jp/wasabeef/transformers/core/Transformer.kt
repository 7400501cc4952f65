// Stand-in for jp.wasabeef.transformers (not served here): a small working replacement of the
// bitmap transformations that com.briletec.imagetransformations calls.
package jp.wasabeef.transformers.core

import android.content.res.Resources
import android.graphics.Bitmap

/**
 * Draws a transformed [source] into [destination] (sized by the caller) and returns it.
 */
abstract class Transformer {

    abstract fun transform(source: Bitmap, destination: Bitmap): Bitmap

    abstract fun key(): String
}

fun bitmapConfig(source: Bitmap): Bitmap.Config = source.config ?: Bitmap.Config.ARGB_8888

fun getDp(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density).toInt()
