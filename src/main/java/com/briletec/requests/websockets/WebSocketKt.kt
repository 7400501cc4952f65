package com.briletec.requests.websockets

import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener

/**
 * Opens a web socket whose events go to the given functions.
 */
fun OkHttpClient.newWebSocket(
    request: Request,
    onOpen: (Response) -> Unit,
    onMessage: (String) -> Unit,
    onClosing: (Int, String) -> Unit,
    onClosed: (Int, String) -> Unit,
    onFailure: (Throwable, Response?) -> Unit
): WebSocket = newWebSocket(request, object : WebSocketListener() {
    override fun onOpen(webSocket: WebSocket, response: Response) = onOpen(response)
    override fun onMessage(webSocket: WebSocket, text: String) = onMessage(text)
    override fun onClosing(webSocket: WebSocket, code: Int, reason: String) = onClosing(code, reason)
    override fun onClosed(webSocket: WebSocket, code: Int, reason: String) = onClosed(code, reason)
    override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) = onFailure(t, response)
})
