package com.briletec.mvp

import com.briletec.requests.Request
import com.briletec.requests.callbacks.RequestCallback
import com.briletec.utils.ReflectionUtils

import kotlinx.coroutines.CoroutineScope

class BasePresenterIsSuccessfulClosure2<T : Any?>(
    private val request: Request,
    private val presenter: BasePresenter<*>
) : suspend (CoroutineScope) -> Boolean {

    override suspend fun invoke(scope: CoroutineScope): Boolean {
        // The anonymous TypeReference subclass captures T as its generic supertype, giving the
        // call a runtime response type.
        val response = request.call<T>(
            presenter as RequestCallback,
            object : ReflectionUtils.TypeReference<T>() {}.superType
        )
        // Only success is returned; the response itself is handled through the presenter callback.
        return response.isSuccess
    }
}
