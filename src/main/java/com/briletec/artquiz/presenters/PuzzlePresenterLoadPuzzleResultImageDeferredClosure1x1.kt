/*
 * Loads the level's animation image through the presenter and returns it as a drawable, or null
 * when the level has no animationImageUrl or awaitImage returns null.
 */
package com.briletec.artquiz.presenters

import android.graphics.drawable.BitmapDrawable
import com.briletec.artquiz.utils.toDrawable
import kotlinx.coroutines.CoroutineScope

internal class PuzzlePresenterLoadPuzzleResultImageDeferredClosure1x1(
    private val presenter: PuzzlePresenter
) : suspend (CoroutineScope) -> BitmapDrawable? {

    override suspend fun invoke(scope: CoroutineScope): BitmapDrawable? {
        val bitmap = presenter.args.level.animationImageUrl?.let { presenter.awaitImage(it) }
        return bitmap?.toDrawable()
    }
}
