/*
 * Turns a level's inactive icon URL into a BitmapDrawable by fetching the image through the
 * presenter, as a suspend function that takes a coroutine scope.
 */
package com.briletec.artquiz.presenters

import android.graphics.drawable.BitmapDrawable

import com.briletec.artquiz.model.puzzle.PuzzleLevelModel
import com.briletec.artquiz.utils.toDrawable

import kotlinx.coroutines.CoroutineScope

internal class PuzzleHistoryPresenterLoadDetailsInternalLevelsDisabledClosure1x1x1(
    private val presenter: PuzzleHistoryPresenter,
    private val model: PuzzleLevelModel
) : suspend (CoroutineScope) -> BitmapDrawable? {

    /**
     * When inactiveIconUrl is null, it returns null without calling awaitImage.
     */
    override suspend fun invoke(scope: CoroutineScope): BitmapDrawable? = model.inactiveIconUrl
        ?.let { presenter.awaitImage(it) }
        ?.toDrawable()

}
