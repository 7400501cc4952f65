/*
 * Builds an endlessly looping Lottie drawable from animation JSON. The composition is parsed first
 * and awaited, then set on the drawable. Image assets are served from a caller-supplied bitmap
 * map, keyed by each asset's file name.
 */
package com.briletec.artquiz.core.domain.utils

import android.graphics.Bitmap
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieDrawable
import com.briletec.artquiz.drawables.LottieDrawable2
import com.briletec.artquiz.utils.await

object LottieUtils {
    suspend fun from(json: String, bitmaps: Map<String?, Bitmap?>): LottieDrawable2 {
        val result = LottieDrawable2()
        val task = LottieCompositionFactory.fromJsonString(json, null)
        result.setComposition(task.await())
        result.enableMergePathsForKitKatAndAbove(true)
        // Each asset is looked up by its file name; a name absent from the map yields null.
        result.setImageAssetDelegate { bitmaps[it.fileName] }
        result.repeatCount = LottieDrawable.INFINITE
        return result
    }
}
