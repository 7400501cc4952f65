/*
 * Wraps a Request's call in a cold Flow that runs on Dispatchers.IO and decodes the response into
 * the reified type T.
 */
package com.briletec.mvp

import com.briletec.requests.Request
import com.briletec.requests.ResponseInfo
import com.briletec.requests.callbacks.RequestCallback
import com.briletec.utils.ReflectionUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

abstract class BaseRepository {

    /**
     * Emits up to two values: first the smartCopy result, only when the copy and its result are
     * both non-null, then always the original request's result.
     */
    protected inline fun <reified T> Request.smartFlow(callback: RequestCallback? = null) = flow {
        smartCopy()?.call<T>(callback, object : ReflectionUtils.TypeReference<T>() {}.superType)?.let {
            emit(it)
        }
        emit(call<T>(callback, object : ReflectionUtils.TypeReference<T>() {}.superType))
    }.flowOn(Dispatchers.IO)

    protected inline fun <reified T> Request.flow(callback: RequestCallback? = null) = flow {
        emit(call<T>(callback, object : ReflectionUtils.TypeReference<T>() {}.superType))
    }.flowOn(Dispatchers.IO)
}
