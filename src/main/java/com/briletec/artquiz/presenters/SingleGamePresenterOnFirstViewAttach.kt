/*
 * Restores the current question list when the presenter has saved state. If inState is non-null it
 * reads the list cached under a fixed key; otherwise it returns null and leaves the cache
 * untouched.
 */
package com.briletec.artquiz.presenters

import com.briletec.artquiz.model.Question
import com.briletec.utils.ReflectionUtils
import kotlinx.coroutines.CoroutineScope

internal class SingleGamePresenterOnFirstViewAttachClosure1x1(
        private val presenter: SingleGamePresenter
) : suspend (CoroutineScope) -> List<Question>? {

    override suspend fun invoke(scope: CoroutineScope): List<Question>? =
            presenter.inState?.let {
                presenter.cacheSource.fromCacheTyped<List<Question>>("key-current-single-game-questions",
                        object : ReflectionUtils.TypeReference<List<Question>>() {}.superType)
            }
}
