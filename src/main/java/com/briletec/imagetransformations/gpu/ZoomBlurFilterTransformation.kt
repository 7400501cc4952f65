/*
 * Wraps a zoom blur GPU filter whose center and size are set once at construction; the key adds
 * both values to the id, so differently configured instances get different keys.
 */
package com.briletec.imagetransformations.gpu

import android.content.Context
import android.graphics.PointF

import jp.co.cyberagent.android.gpuimage.filter.GPUImageZoomBlurFilter

class ZoomBlurFilterTransformation @JvmOverloads constructor(
    context: Context,
    private val blurCenter: PointF = PointF(0.5f, 0.5f),
    private val blurSize: Float = 1f,
) : GPUFilterTransformation(context, GPUImageZoomBlurFilter().apply {
    setBlurCenter(blurCenter)
    setBlurSize(blurSize)
}) {
    override fun key() = "$id(blurCenter=$blurCenter, blurSize=$blurSize)"
}
