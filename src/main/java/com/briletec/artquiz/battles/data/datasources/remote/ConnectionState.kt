/*
 * Lifecycle stages of the remote battle connection, mirrored by BattleState.
 */
package com.briletec.artquiz.battles.data.datasources.remote

enum class ConnectionState {
  IDLE,
  CONNECTING,
  CONNECTED,
  LOST_CONNECTION
}
