/*
 * Declares synchronous and suspending setup, release, and a state-change callback.
 */
package com.briletec.artquiz.drawables

interface Initializable {
    fun init()
    suspend fun initAsync()
    fun release()
    val hasAsync: Boolean
    val isInit: Boolean
    var onStateChanged: ((Boolean) -> Unit)?
}
