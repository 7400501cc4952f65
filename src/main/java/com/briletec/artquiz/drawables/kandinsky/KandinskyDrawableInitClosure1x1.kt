/*
 * Supplies the background as a suspending function object that decodes the kandinsky_bg resource
 * through Utils.context and wraps it in a BitmapDrawable.
 */
package com.briletec.artquiz.drawables.kandinsky

import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable

import com.briletec.artquiz.R
import com.briletec.utils.Utils

import kotlinx.coroutines.CoroutineScope

// Loads the Kandinsky background bitmap
internal class KandinskyDrawableInitClosure1x1 : suspend (CoroutineScope) -> BitmapDrawable {
    /**
     * The scope is unused; decoding runs on the caller's dispatcher.
     */
    override suspend fun invoke(scope: CoroutineScope): BitmapDrawable = BitmapDrawable(
        Utils.context.resources,
        BitmapFactory.decodeResource(Utils.context.resources, R.drawable.kandinsky_bg)
    )
}
