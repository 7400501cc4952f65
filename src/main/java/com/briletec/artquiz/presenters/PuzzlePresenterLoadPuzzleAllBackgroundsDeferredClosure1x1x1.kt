/*
 * Loads one puzzle layer's background image through the presenter, turns it into a drawable and
 * pairs it with that layer's Int number, so results from several such loads can be matched back to
 * their layers.
 */
package com.briletec.artquiz.presenters

import android.graphics.drawable.BitmapDrawable
import com.briletec.artquiz.model.puzzle.PuzzleLayerModel
import com.briletec.artquiz.utils.toDrawable
import kotlinx.coroutines.CoroutineScope

internal class PuzzlePresenterLoadPuzzleAllBackgroundsDeferredClosure1x1x1(
    private val model: PuzzleLayerModel,
    private val presenter: PuzzlePresenter
) : suspend (CoroutineScope) -> Pair<Int, BitmapDrawable>? {

    override suspend fun invoke(scope: CoroutineScope): Pair<Int, BitmapDrawable>? {
        val layer = model.layer
        val bitmap = model.backgroundImageUrl?.let { presenter.awaitImage(it, null) }
        // Yields null when the layer has no backgroundImageUrl or awaitImage returns null.
        return bitmap?.toDrawable()?.let { layer to it }
    }
}
