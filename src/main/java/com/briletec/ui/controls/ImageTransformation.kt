package com.briletec.ui.controls

import android.graphics.Bitmap

/**
 * A bitmap transformation applied to a loaded image; [key] tells cached results apart.
 */
interface ImageTransformation {

    fun key(): String

    suspend fun transform(source: Bitmap): Bitmap
}
