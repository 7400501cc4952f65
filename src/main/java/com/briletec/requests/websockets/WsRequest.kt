/*
 * Wraps an OkHttp WebSocket built through HttpHelper in a suspending connect that returns the
 * handshake's response code, and forwards socket events to optional callbacks launched through
 * launchUI in a Main-dispatcher scope. The private listener methods update state and resume the
 * pending connect exactly once, from whichever of onOpen or onFailure fires first. A failure can
 * start a reconnect loop that waits for ConnectionObserver.hasConnection and then calls connect
 * again. cancel() cancels that shared scope, so callbacks and reconnects launched afterwards
 * depend on how launchUI treats a cancelled scope.
 */
package com.briletec.requests.websockets

import android.content.pm.ApplicationInfo
import android.util.Log
import com.briletec.requests.http.HttpHelper
import com.briletec.utils.ConnectionObserver
import com.briletec.utils.Utils
import com.briletec.utils.launchUI
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Response
import okhttp3.WebSocket
import okio.ByteString

open class WsRequest(
    var url: String
) {

    companion object {
        const val NORMAL_CLOSURE_STATUS = 1000
        const val CONNECTION_ERROR_STATUS = -1
        const val INTERNAL_SERVER_ERROR_STATUS = 1011
        const val CODE_CONNECT = 101
    }

    enum class State {
        IDLE,
        CONNECTING,
        CONNECTED,
        ERROR,
        CLOSED;

    }

    val scope = CoroutineScope(Dispatchers.Main)
    var onOpen: (() -> Unit)? = null
    var onReceive: ((event: String) -> Unit)? = null
    var onClosed: ((code: Int?, error: Throwable?) -> Unit)? = null

    /**
     * Turning this on while in ERROR starts reconnecting at once, and turning it off cancels a
     * waiting reconnect loop; field already holds value when the else branch is checked.
     */
    var autoReconnect: Boolean = true
        set(value) {
            field = value
            if (value && state == State.ERROR) {
                startAutoReconnect()
            } else if (!field) {
                autoReconnectJob?.cancel()
            }
        }
    var autoReconnectPeriod: Long = 3000L
    val headers: MutableMap<String, String> = mutableMapOf()

    /**
     * Set only for debuggable builds, so every logTag?.let log call is skipped in release builds
     * unless a tag is assigned.
     */
    var logTag: String? = if ((Utils.context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
        WsRequest::class.java.simpleName
    } else {
        null
    }

    var readTimeout: Long = 30000L
    var writeTimeout: Long = 10000L
    var state: State = State.IDLE
        private set

    private var webSocket: WebSocket? = null

    private var autoReconnectJob: Job? = null

    // Resumed with the response code, or CONNECTION_ERROR_STATUS when there is no response
    private var openContinuation: CancellableContinuation<Int>? = null

    /**
     * Suspends until onOpen or onFailure resumes openContinuation: 101 on a successful upgrade,
     * the server's code when a response exists, or -1 when there is none.
     */
    suspend fun connect(): Int {

        state = State.CONNECTING
        val request = HttpHelper.request(
            url = url,
            headers = headers
        )

        logTag?.let { Log.d(it, "connecting: $url") }

        return suspendCancellableCoroutine {
            openContinuation = it
            webSocket = HttpHelper.client(readTimeout = readTimeout, writeTimeout = writeTimeout)
                .newWebSocket(
                    request,
                    this::onOpen,
                    this::onTextMessage,
                    this::onClosing,
                    this::onClosed,
                    this::onFailure
                )
        }
    }

    /**
     * Closes with 1000 and drops the socket, so later send calls return false.
     */
    fun cancel() {
        if (scope.isActive) {
            scope.cancel()
        }
        autoReconnectJob?.cancel()
        webSocket?.close(NORMAL_CLOSURE_STATUS, "goodbye")
        webSocket = null
    }

    private fun onOpen(response: Response) {
        state = State.CONNECTED

        // Cleared right after resuming, so a later onFailure on the same socket cannot resume the
        // continuation a second time, which would throw.
        openContinuation?.resumeWith(Result.success(response.code))
        openContinuation = null

        logTag?.let { Log.d(it, "onOpen: $response") }

        launchUI(scope) {
            onOpen?.invoke()
        }
    }

    private fun onTextMessage(text: String) {
        logTag?.let { Log.d(it, "onTextMessage : $text") }
        launchUI(scope) {
            onReceive?.invoke(text)
        }
    }

    private fun onClosing(code: Int, reason: String) {
        logTag?.let { Log.d(it, "onClosing : $code / $reason") }
        // Replies to the close frame; the scope stays active so the onClosed callback launched
        // afterwards in scope still runs.
        webSocket?.close(NORMAL_CLOSURE_STATUS, "goodbye")
    }

    private fun onClosed(code: Int, reason: String) {
        logTag?.let { Log.d(it, "onClosed : $code / $reason") }
        state = State.CLOSED
        launchUI(scope) {
            onClosed?.invoke(code, null)
        }
    }

    private fun onFailure(t: Throwable, response: Response?) {
        state = State.ERROR

        // For example, a handshake refused with 403 makes connect return 403, while a DNS or
        // socket error with no response returns -1.
        openContinuation?.resumeWith(Result.success(response?.code ?: CONNECTION_ERROR_STATUS))
        openContinuation = null

        logTag?.let { Log.d(it, "onFailure: $t, message ${t.message}; response: $response") }

        launchUI(scope) {
            onClosed?.invoke(null, t)
            if (autoReconnect) {
                startAutoReconnect()
            }
        }
    }

    private fun startAutoReconnect() {
        // Keeps repeated failures from stacking several reconnect loops.
        if (autoReconnectJob?.isActive == true) return
        autoReconnectJob = launchUI(scope) {
            // The delay comes before each check; with a 3000 ms period and the network back after
            // 7 s, the checks run at 3, 6 and 9 s, and connect starts at about 9 s.
            do {
                delay(autoReconnectPeriod)
            } while (!ConnectionObserver.hasConnection)

            connect()
            autoReconnectJob = null
        }
    }

    /**
     * Returns false when there is no socket yet or anymore, or when OkHttp refuses the message
     * because the socket is closing or its outgoing queue is full.
     */
    fun send(text: String): Boolean {
        val result = webSocket?.send(text) ?: false
        logTag?.let {
            if (result) {
                Log.d(it, "Send event: $text")
            } else {
                Log.w(it, "Event not sent: $text")
            }
        }
        return result
    }

    fun send(bytes: ByteString): Boolean {
        val result = webSocket?.send(bytes) ?: false
        logTag?.let {
            if (result) {
                Log.d(it, "Send event: $bytes")
            } else {
                Log.w(it, "Event not sent: $bytes")
            }
        }
        return result
    }
}
