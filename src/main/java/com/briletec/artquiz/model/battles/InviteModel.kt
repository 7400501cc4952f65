/*
 * Invitation data of a lobby id, name and avatar; avatarUrl has no backing field and is recomputed
 * from avatar through AppUtils.addHost on every read.
 */
package com.briletec.artquiz.model.battles

import com.briletec.artquiz.utils.AppUtils
import java.io.Serializable

data class InviteModel(var lobbyId: String? = null, var name: String? = null, var avatar: String? = null) : Serializable {
    val avatarUrl: String? get() = AppUtils.addHost(avatar)
}
