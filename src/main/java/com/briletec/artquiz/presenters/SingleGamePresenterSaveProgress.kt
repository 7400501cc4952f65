/*
 * Sends the finished level's result to UserService and returns whether the response reports
 * success. It passes the category and level from the presenter's args, the star count, and running
 * totals made by adding this game's correct and incorrect counts to the earlier ones.
 */
package com.briletec.artquiz.presenters

import com.briletec.artquiz.model.ApiResult
import com.briletec.artquiz.server.UserService
import com.briletec.utils.ReflectionUtils
import kotlinx.coroutines.CoroutineScope

internal class SingleGamePresenterSaveProgressAndExitSuccessClosure1x1(
        private val presenter: SingleGamePresenter,
        private val stars: Int,
        private val correctCount: Int,
        private val preCorrect: Int,
        private val incorrectCount: Int,
        private val preIncorrect: Int
) : suspend (CoroutineScope) -> Boolean {

    override suspend fun invoke(scope: CoroutineScope): Boolean {
        // The counts are cumulative: preCorrect 5 plus correctCount 3 sends 8.
        val response = UserService.saveProgress(presenter.args.category.id, presenter.args.level, stars,
                preCorrect + correctCount, preIncorrect + incorrectCount)
                .call<ApiResult<Any>>(presenter, object : ReflectionUtils.TypeReference<ApiResult<Any>>() {}.superType)

        return response.isSuccess
    }
}
