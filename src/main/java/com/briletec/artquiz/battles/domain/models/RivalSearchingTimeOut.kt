/*
 * Two singleton reasons a rival search can end in a timeout.
 */
package com.briletec.artquiz.battles.domain.models

sealed class RivalSearchingTimeOut {
    object TooLongWaiting: RivalSearchingTimeOut()
    object FriendIsGone: RivalSearchingTimeOut()
}
