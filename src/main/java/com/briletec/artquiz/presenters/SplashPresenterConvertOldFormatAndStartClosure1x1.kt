/*
 * Suspending block that sends one saveProgress request through UserService and returns whether the
 * ApiResult reports success. It hands call the presenter and a captured ApiResult<Any> type. The
 * id must be non-null, because !! throws a NullPointerException otherwise.
 */
package com.briletec.artquiz.presenters

import com.briletec.artquiz.model.ApiResult
import com.briletec.artquiz.server.UserService
import com.briletec.utils.ReflectionUtils

import kotlinx.coroutines.CoroutineScope

internal class SplashPresenterConvertOldFormatAndStartClosure1x1(
    private val presenter: SplashPresenter,
    private val id: Int?,
    private val level: Int,
    private val correctCount: Int,
    private val factor: Float,
    private val incorrectCount: Int
): suspend (CoroutineScope) -> Boolean {
    override suspend fun invoke(scope: CoroutineScope): Boolean {
        // Both counts are scaled by factor and truncated toward zero: 10 correct with factor 0.25
        // gives 2.
        val result = UserService
            .saveProgress(
                id!!,
                level,
                3,
                (correctCount * factor).toInt(),
                (incorrectCount * factor).toInt()
            )
            .call<ApiResult<Any>>(presenter, object : ReflectionUtils.TypeReference<ApiResult<Any>>() {}.superType)
        return result.isSuccess
    }
}
