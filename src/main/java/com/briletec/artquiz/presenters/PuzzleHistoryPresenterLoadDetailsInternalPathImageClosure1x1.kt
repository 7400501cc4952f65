/*
 * Loads the story image through the presenter and wraps it as a LayerDrawable, as a suspend
 * function that takes a coroutine scope.
 */
package com.briletec.artquiz.presenters

import android.graphics.drawable.LayerDrawable

import com.briletec.artquiz.graphics.toLayerDrawable
import com.briletec.artquiz.model.puzzle.PuzzleStoryDetailsModel

import kotlinx.coroutines.CoroutineScope

internal class PuzzleHistoryPresenterLoadDetailsInternalPathImageClosure1x1(
    private val presenter: PuzzleHistoryPresenter,
    private val data: PuzzleStoryDetailsModel
) : suspend (CoroutineScope) -> LayerDrawable? {

    /**
     * A null storyImageUrl short-circuits to null, so nothing is fetched; otherwise the image is
     * passed to toLayerDrawable with 1024.
     */
    override suspend fun invoke(scope: CoroutineScope): LayerDrawable? = data.storyImageUrl
        ?.let { presenter.awaitImage(it) }
        ?.toLayerDrawable(1024)

}
