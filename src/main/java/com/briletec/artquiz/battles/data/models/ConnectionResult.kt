/*
 * Outcome of a hub call: either a hub connection state or a throwable.
 */
package com.briletec.artquiz.battles.data.models

import com.microsoft.signalr.HubConnectionState

sealed class ConnectionResult {
  class Success(val state: HubConnectionState) : ConnectionResult()
  class Error(val t: Throwable) : ConnectionResult()
}
