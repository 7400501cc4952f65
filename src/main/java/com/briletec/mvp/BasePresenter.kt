package com.briletec.mvp

import com.briletec.requests.Request
import com.briletec.requests.ResponseInfo
import com.briletec.requests.SmartPair
import com.briletec.requests.smart
import com.briletec.requests.callbacks.RequestCallback
import com.briletec.ui.controls.ProgressMode
import com.briletec.utils.ReflectionUtils
import com.briletec.utils.launchHere
import com.briletec.utils.launchUI
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.single
import moxy.MvpPresenter
import moxy.presenterScope

abstract class BasePresenter<V : BaseView> : MvpPresenter<V>(), RequestCallback {
    companion object {
        const val TAG_SILENT_ERROR = "com.briletec.mvp.BasePresenter.TAG_SILENT_ERROR"
        const val TAG_SMART_SILENT_ERROR = "com.briletec.mvp.BasePresenter.TAG_SMART_SILENT_ERROR"
    }

    /**
     * Defaults to false; subclasses override it to report that data is already on screen.
     */
    open val hasContent: Boolean
        get() = false

    // -------- progress -------- //

    /**
     * Counter of displayed progress. This helps to hide loading indication when all requests while
     * the indicator is shown will be completed.
     */
    var progressCount: Int = 0
        private set

    private var progressJob: Job? = null


    fun showProgress(mode: ProgressMode? = null, delay: Long = 0L) {
        // Only the first caller starts the delayed indicator; nested callers just bump the
        // counter, so the view sees one show per burst of work.
        if (progressCount == 0) progressJob = presenterScope.launchHere {
            delay(delay)
            viewState.showProgress(mode ?: if (hasContent) ProgressMode.REFRESH else ProgressMode.LOADING)
        }

        progressCount += 1
    }

    fun dismissProgress() {
        // Clamped at zero so an extra dismiss cannot drive the count negative and leave a later
        // show unbalanced.
        progressCount = Math.max(progressCount - 1, 0)

        if (progressCount == 0) {
            // Cancelling the pending job stops a delayed show from appearing after the work
            // already finished.
            progressJob?.cancel()
            progressJob = null

            viewState.dismissProgress()
        }
    }

    fun <T : Job> T.withProgress(mode: ProgressMode? = null, delay: Long = 0L): T = apply {
        showProgress(mode, delay)
        // Completion handlers may run on any thread, so the dismiss is moved back onto the UI
        // through the presenter scope.
        invokeOnCompletion { presenterScope.launchUI { dismissProgress() } }
    }

    /** Argument form of [withProgress] for a job. */
    @JvmName("withProgressOf")
    fun <T : Job> withProgress(job: T, mode: ProgressMode? = null, delay: Long = 0L): T = job.withProgress(mode, delay)

    fun <T> SmartPair<T>.withProgress(mode: ProgressMode? = null, delay: Long = 0L): SmartPair<T> = apply {
        // Progress is shown only when there is no cached result
        if (cached == null) (requested as Job).withProgress(mode, delay)
    }

    /** Argument form of [withProgress] for a smart pair. */
    @JvmName("withProgressOfPair")
    fun <T> withProgress(pair: SmartPair<T>, mode: ProgressMode? = null, delay: Long = 0L): SmartPair<T> = pair.withProgress(mode, delay)

    /**
     * Switches visibility of progress based on the working
     */
    fun <T> Flow<T>.withProgress(mode: ProgressMode? = null, scope: ProgressScope = ProgressScope.FIRST, delay: Long = 200L): Flow<T> = run {
        // Used to ensure that hide method is not run more than once
        var isShown = true
        // Progress is shown when the flow is built, not when it is collected; a flow that is never
        // collected keeps the counter raised.
        showProgress(mode, delay)
        // Each flow owns exactly one show, so this guard makes sure it releases exactly one
        // dismiss even though both the first item and completion call it.
        val dismiss = {
            if (isShown) {
                isShown = false
                dismissProgress()
            }
        }
        onEach {
            // With FIRST the indicator hides on the first emission, for example a cached value,
            // instead of waiting for the network result.
            if (scope == ProgressScope.FIRST) {
                dismiss()
            }
        }.onCompletion {
            dismiss()
        }
    }

    // -------- requests -------- //

    suspend inline fun <reified T> Request.call(): ResponseInfo<T> =
            call(this@BasePresenter, object : ReflectionUtils.TypeReference<T>() {}.superType)

    /**
     * Passes every response to [onHandle] with the given tag.
     */
    fun <T> Flow<ResponseInfo<T>>.handle(tag: String? = TAG_SMART_SILENT_ERROR): Flow<ResponseInfo<T>> {
        // After a successful response, later errors of a smart request stay silent
        var hasSuccess = false
        val flow = onEach {
            // A smart request is downgraded to silent only after an earlier emission succeeded, so
            // a failing cached value still reports its error and a failing refresh after a good
            // cached value stays quiet.
            onHandle(it, if (hasSuccess && tag == TAG_SMART_SILENT_ERROR) TAG_SILENT_ERROR else tag)
            if (it.isSuccess) hasSuccess = true
        }
        return flow
    }

    suspend inline fun <T> Flow<ResponseInfo<T>>.fetch(tag: String? = null): ResponseInfo<T> {
        // single() throws if the flow emits zero or more than one response, so this only suits
        // flows with exactly one item.
        return handle(tag).single()
    }

    /**
     * Shows an error for an unsuccessful response.
     * @param response
     * Received response
     * @param tag
     * Errors are not shown when it is [TAG_SILENT_ERROR].
     */
    open fun onHandle(response: ResponseInfo<*>, tag: String? = null) {
        if (!response.isSuccess && tag != TAG_SILENT_ERROR)
            viewState.showError(response.errorString)
    }

    /**
     * Returns a SmartPair for the request, executed in the given scope.
     */
    inline fun <reified T> CoroutineScope.smart(request: Request): SmartPair<T> =
            smart(request, object : ReflectionUtils.TypeReference<T>() {}.superType, this@BasePresenter)

    inline fun <reified T> Request.asSmartFlow(callback: RequestCallback = this@BasePresenter): Flow<ResponseInfo<T>?> = flow {
        // Emits the cached result first, or null if there is none
        emit(smartCopy()?.call(callback, object : ReflectionUtils.TypeReference<T>() {}.superType))

        // The live request always runs after the cached emission, so collectors receive two
        // values, the first possibly null.
        emit(call(callback, object : ReflectionUtils.TypeReference<T>() {}.superType))
    }


    // -------- obsolete -------- //

    @Deprecated("This method is deprecated", ReplaceWith("async(IO) { this.call<T>() }", "kotlinx.coroutines.Dispatchers.IO"))
    inline fun <reified T> Request.async(): Deferred<ResponseInfo<T>> = presenterScope.async {
        call<T>()
    }

    @Deprecated("This method is deprecated", ReplaceWith("withContext(IO) { this.call<T>().getData()!! }", "kotlinx.coroutines.withContext", "kotlinx.coroutines.Dispatchers.IO"))
    suspend inline fun <reified T> Request.asyncAwait(): T? = async<T>().await().data


    @Deprecated("This method is deprecated", ReplaceWith("smart<T>(this)"))
    inline fun <reified T> Request.smart(): SmartPair<T> = presenterScope.smart(this)


    @Deprecated("This method is deprecated", ReplaceWith("withContext<Boolean>(IO) { call<T>().isSuccess }", "kotlinx.coroutines.Dispatchers.IO"))
    suspend inline fun <reified T> Request.isSuccessful(): Boolean = withContext(Dispatchers.IO) { call<T>().isSuccess }

    override fun onError(request: Request?, response: ResponseInfo<*>) {
        super.onError(request, response)

        // A null request is treated as not silent, so its error is still shown.
        if (request == null || !request.silentError) viewState.showError(response as ResponseInfo<out Any>)
    }
}
