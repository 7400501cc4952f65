/*
 * Suspend lambda that collects one level's three state images from deferreds already started
 * elsewhere and pairs them with the level id.
 */
package com.briletec.artquiz.presenters

import android.graphics.drawable.BitmapDrawable

import com.briletec.artquiz.model.puzzle.PuzzleLevelModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred

class PuzzleHistoryPresenterLoadDetailsInternalLevelsClosure1x1x1(
        private val it: PuzzleLevelModel,
        private val disabledDeferred: Deferred<BitmapDrawable?>,
        private val enabledDeferred: Deferred<BitmapDrawable?>,
        private val selectedDeferred: Deferred<BitmapDrawable?>
) : suspend (CoroutineScope) -> Pair<Int, PuzzleHistoryPresenter.LevelImage>? {
    override suspend fun invoke(scope: CoroutineScope): Pair<Int, PuzzleHistoryPresenter.LevelImage>? {
        val id = it.id
        // Awaited in the order disabled, enabled, selected; the first null returns null at once,
        // so a LevelImage is built only when all three images loaded.
        val disabledImage = disabledDeferred.await() ?: return null
        val enabledImage = enabledDeferred.await() ?: return null
        val selectedImage = selectedDeferred.await() ?: return null
        return id to PuzzleHistoryPresenter.LevelImage(disabledImage,
                enabledImage,
                selectedImage)
    }
}
