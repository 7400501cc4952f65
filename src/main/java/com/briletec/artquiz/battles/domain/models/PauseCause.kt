/*
 * Closed set of reasons for a pause: lost connection or rival leaving.
 */
package com.briletec.artquiz.battles.domain.models

sealed class PauseCause {
    object ConnectionLost: PauseCause()
    object RivalLeave: PauseCause()
}
