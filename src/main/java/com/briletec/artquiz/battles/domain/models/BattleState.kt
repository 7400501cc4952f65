/*
 * Four connection states for a battle: idle, connected, connecting, lost.
 */
package com.briletec.artquiz.battles.domain.models

enum class BattleState {
    IDLE, CONNECTED, CONNECTING, LOST_CONNECTION
}
