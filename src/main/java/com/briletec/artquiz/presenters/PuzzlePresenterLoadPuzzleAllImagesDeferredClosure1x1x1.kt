/*
 * Loads one chunk's image through the presenter, converts it to a drawable and pairs it with the
 * letImage key given by the caller.
 */
package com.briletec.artquiz.presenters

import android.graphics.drawable.BitmapDrawable
import com.briletec.artquiz.model.puzzle.PuzzleChunkModel
import com.briletec.artquiz.utils.toDrawable
import kotlinx.coroutines.CoroutineScope

internal class PuzzlePresenterLoadPuzzleAllImagesDeferredClosure1x1x1(
    private val letImage: String,
    private val presenter: PuzzlePresenter,
    private val model: PuzzleChunkModel
) : suspend (CoroutineScope) -> Pair<String, BitmapDrawable>? {

    override suspend fun invoke(scope: CoroutineScope): Pair<String, BitmapDrawable>? {
        // Unlike the background loader, awaitImage gets no second argument here; a missing
        // imageUrl or a null bitmap makes the whole result null.
        val bitmap = model.imageUrl?.let { presenter.awaitImage(it) }
        return bitmap?.toDrawable()?.let { letImage to it }
    }
}
