package com.briletec.mvp

import com.briletec.requests.Request
import com.briletec.requests.callbacks.RequestCallback

import java.lang.reflect.Type

import kotlinx.coroutines.CoroutineScope

class BasePresenterIsSuccessfulClosure2<T : Any?>(
    private val request: Request,
    private val presenter: BasePresenter<*>,
    private val dataType: Type
) : suspend (CoroutineScope) -> Boolean {

    override suspend fun invoke(scope: CoroutineScope): Boolean {
        // T is not reified here, so the response type comes from the caller, as the inline
        // isSuccessful passes javaTypeOf<T>().
        val response = request.call<T>(
            presenter as RequestCallback,
            dataType
        )
        // Only success is returned; the response itself is handled through the presenter callback.
        return response.isSuccess
    }
}
