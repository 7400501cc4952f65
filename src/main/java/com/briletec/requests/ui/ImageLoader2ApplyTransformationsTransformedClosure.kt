/*
 * Wraps one transformation as a suspend block applied to the bitmap held in a shared atomic
 * reference.
 */
package com.briletec.requests.ui

import android.graphics.Bitmap

import com.briletec.ui.controls.ImageTransformation

import java.util.concurrent.atomic.AtomicReference

import kotlinx.coroutines.CoroutineScope

internal class ImageLoader2ApplyTransformationsTransformedClosure(
    private val transformation: ImageTransformation,
    private val result: AtomicReference<Bitmap?>
) : suspend (CoroutineScope) -> Bitmap {
    override suspend fun invoke(scope: CoroutineScope): Bitmap {
        // Throws if the reference holds null when the block runs.
        return transformation.transform(result.get()!!)
    }
}
