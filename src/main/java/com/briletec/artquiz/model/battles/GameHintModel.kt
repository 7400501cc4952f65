/*
 * Describes a game hint whose type holds a companion code; the default 0 matches neither code.
 */
package com.briletec.artquiz.model.battles

import java.io.Serializable

data class GameHintModel(
    var type: Int = 0,
    var name: String? = null,
    var icon: String? = null,
    var applied: Boolean = false
) : Serializable {
    companion object {
        const val BOT_HELP = 1
        const val FIFTY_FIFTY = 2
    }
}
