/*
 * Adapts a SignalR event callback into a shared flow: on non-live builds it logs each payload,
 * then it emits the payload.
 */
package com.briletec.artquiz.battles.data.datasources.remote

import android.util.Log
import com.briletec.artquiz.BuildConfig
import com.microsoft.signalr.Action1
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.runBlocking

internal class BattleRemoteDataSourceObserveEventClosure<T>(private val event: String, private val flow: MutableSharedFlow<T>) :
    Action1<T> {

  override fun invoke(o: T) {
    if (!BuildConfig.IS_LIVE) Log.d("HubConnection", "on$event: ${if (o is Array<*>) o.contentToString() else o.toString()}")

    // Blocks the hub's calling thread until the suspending emit returns.
    runBlocking { flow.emit(o) }
  }
}
