/*
 * Forwards each ResponseInfo from a flow to the presenter's onHandle. It also records in the
 * shared wasCache whether cached data has arrived, so later responses can choose their tag.
 */
package com.briletec.mvp

import com.briletec.requests.ResponseInfo

import java.util.concurrent.atomic.AtomicReference

internal class BasePresenterHandleFlowClosure(
    private val wasCache: AtomicReference<Boolean?>,
    private val tag: String?,
    private val presenter: BasePresenter<*>
) : suspend (ResponseInfo<*>) -> Unit {

    override suspend fun invoke(it: ResponseInfo<*>) {
        if (it.isFromCache) wasCache.set(true)

        var newTag: String? = tag
        // A network error after cached data was shown is reported silently
        if (tag == "com.briletec.mvp.BasePresenter.TAG_SMART_SILENT_ERROR") {
            // Example: a cached success is followed by a failed network response. The first gets
            // null, since it came from cache. The second gets the silent-error tag.
            newTag = if (wasCache.get() == true && !it.isFromCache && !it.isSuccess) {
                "com.briletec.mvp.BasePresenter.TAG_SILENT_ERROR"
            } else {
                null
            }
        }
        presenter.onHandle(it, newTag)
    }
}
