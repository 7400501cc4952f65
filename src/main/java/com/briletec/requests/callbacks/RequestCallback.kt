/*
 * Lifecycle hooks for a request, all with empty defaults. The two-argument onStart, onPrepare,
 * onSuccess and onError drop the request and call their one-argument forms, so an implementer may
 * override either form.
 */
package com.briletec.requests.callbacks

import com.briletec.requests.Request
import com.briletec.requests.ResponseInfo

interface RequestCallback {
    fun onStart(request: Request?) {
        onStart()
    }

    fun onStart() {
    }

    fun onProgress(request: Request?, progress: Float) {
    }

    fun onPrepare(request: Request?, response: ResponseInfo<*>) {
        onPrepare(response)
    }

    fun onPrepare(response: ResponseInfo<*>) {
    }

    fun onSuccess(request: Request?, response: ResponseInfo<*>) {
        onSuccess(response)
    }

    fun onSuccess(response: ResponseInfo<*>) {
    }

    fun onError(request: Request?, response: ResponseInfo<*>) {
        onError(response)
    }

    fun onError(response: ResponseInfo<*>) {
    }

    fun onFinished(request: Request?, response: ResponseInfo<*>) {
    }

}
