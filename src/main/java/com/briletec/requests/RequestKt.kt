package com.briletec.requests

import com.briletec.requests.callbacks.RequestCallback
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext

/**
 * Runs the request in the given context (for example Dispatchers.IO) and returns its result.
 */
suspend inline fun <reified T> Request.call(callback: RequestCallback?, context: CoroutineContext): ResponseInfo<T> =
    withContext(context) { call<T>(callback) }
