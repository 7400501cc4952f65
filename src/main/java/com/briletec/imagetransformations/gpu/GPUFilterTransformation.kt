package com.briletec.imagetransformations.gpu

import android.content.Context
import android.graphics.Bitmap
import com.briletec.ui.controls.ImageTransformation
import jp.co.cyberagent.android.gpuimage.GPUImage
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter

/**
 * Applies a GPUImage [filter] to the bitmap. Subclasses add their parameters to [key].
 */
abstract class GPUFilterTransformation(private val context: Context, private val filter: GPUImageFilter) : ImageTransformation {

    /** Name of the transformation, the start of its key. */
    val id: String get() = this::class.java.name

    override fun key(): String = id

    override suspend fun transform(source: Bitmap): Bitmap {
        val gpuImage = GPUImage(context.applicationContext ?: context)
        gpuImage.setImage(source)
        gpuImage.setFilter(filter)
        return gpuImage.bitmapWithFilterApplied
    }
}
