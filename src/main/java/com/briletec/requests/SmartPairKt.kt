/*
 * Runs one request as up to two concurrent Dispatchers.IO calls and returns both Deferred results
 * in a SmartPair. The first slot is null whenever smartCopy returns null.
 */
package com.briletec.requests

import com.briletec.requests.callbacks.RequestCallback
import java.lang.reflect.Type
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

inline fun <reified T> CoroutineScope.smart(request: Request, callback: RequestCallback?): SmartPair<T> {
    // The same callback is passed to both the copy's call and the original call.
    return request.smartCopy().let { smart ->
        SmartPair(
            smart?.let { cached -> async(Dispatchers.IO) { cached.call<T>(callback) } },
            async(Dispatchers.IO) { request.call<T>(callback) }
        )
    }
}

/**
 * This overload is for callers without a reified type: dataType is passed to both calls instead.
 */
fun <T> CoroutineScope.smart(request: Request, dataType: Type?, callback: RequestCallback?): SmartPair<T> {
    return request.smartCopy().let { smart ->
        SmartPair(
            smart?.let { cached -> async(Dispatchers.IO) { cached.call<T>(callback, dataType) } },
            async(Dispatchers.IO) { request.call<T>(callback, dataType) }
        )
    }
}
