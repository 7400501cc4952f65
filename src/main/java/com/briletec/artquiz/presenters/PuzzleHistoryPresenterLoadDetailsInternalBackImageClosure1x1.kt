/*
 * Suspend lambda that loads the background bitmap of an already fetched puzzle story.
 */
package com.briletec.artquiz.presenters

import android.graphics.Bitmap

import com.briletec.artquiz.model.puzzle.PuzzleStoryDetailsModel

import kotlinx.coroutines.CoroutineScope

class PuzzleHistoryPresenterLoadDetailsInternalBackImageClosure1x1(
        private val presenter: PuzzleHistoryPresenter,
        private val data: PuzzleStoryDetailsModel
) : suspend (CoroutineScope) -> Bitmap? {
    /**
     * A null backgroundImageUrl skips awaitImage and yields null; otherwise the URL is passed
     * alone, leaving awaitImage's second parameter at its default.
     */
    override suspend fun invoke(scope: CoroutineScope): Bitmap?
            = data.backgroundImageUrl?.let { presenter.awaitImage(it) }
}
