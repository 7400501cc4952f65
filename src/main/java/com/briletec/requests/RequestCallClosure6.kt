/*
 * Delivers a finished result to the request's callback, calling onFinished before onSuccess or
 * onError, which is picked by result.isSuccess.
 */
package com.briletec.requests

import kotlinx.coroutines.CoroutineScope

internal class RequestCallClosure6(
        private val request: Request,
        private val result: ResponseInfo<*>) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        request.callback?.onFinished(request, result)
        if (result.isSuccess) {
            request.callback?.onSuccess(request, result)
        } else {
            request.callback?.onError(request, result)
        }
    }
}
