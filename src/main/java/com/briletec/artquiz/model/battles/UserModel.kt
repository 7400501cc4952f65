/*
 * Describes a battle player: profile, game statistics, energy and gold status. The avatar id and
 * image live in a nested AvatarModel, which either setter creates when it is missing. Read-only
 * getters derive the avatar URL, the energy percentage and whether gold status is active.
 */
package com.briletec.artquiz.model.battles

import com.briletec.artquiz.utils.AppUtils
import com.briletec.artquiz.utils.currentTimeSeconds

import java.io.Serializable

data class UserModel(
    val id: Int = 0,
    var name: String? = null,
    val type: UserType? = UserType.USER,
    var avatarModel: AvatarModel? = null,
    var country: String? = null,
    var city: String? = null,
    var instagram: String? = null,
    var points: Int = 0,
    val wonGames: Int = 0,
    val lostGames: Int = 0,
    val drawGames: Int = 0,
    val rating: Int = 0,
    val accuracy: Int = 0,
    val maxEnergy: Int = 0,
    val energy: Int = 0,
    val nextEnergy: Long = 0,
    var goldStatusEnd: Long = 0,
    var trainingProgress: Float = 0f
) : Serializable {

    var avatarId: Int
        get() = avatarModel?.id ?: 0
        set(value) {
            // Creating an empty AvatarModel first keeps the assignment from being dropped when no
            // avatar exists yet.
            if (avatarModel == null) avatarModel = AvatarModel()
            avatarModel?.id = value
        }

    var avatar: String?
        get() = avatarModel?.image
        set(value) {
            if (avatarModel == null) avatarModel = AvatarModel()
            avatarModel?.image = value
        }

    val avatarUrl: String?
        get() = AppUtils.addHost(avatar)

    /**
     * Example: energy 3 with maxEnergy 4 gives 3/4*100 = 75, truncated toward zero by toInt.
     */
    val energyPercent: Int
        get() = (energy.toFloat() / maxEnergy * 100.0f).toInt()

    /**
     * True only when an end time is set and currentTimeSeconds() has not passed it.
     */
    val hasGoldStatus: Boolean
        get() = goldStatusEnd > 0 && currentTimeSeconds() <= goldStatusEnd

    companion object {

        const val MAX_TRAINING_LEVEL = 9.999f
    }
}
