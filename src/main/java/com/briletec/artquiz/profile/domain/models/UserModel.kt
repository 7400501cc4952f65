/*
 * Holds a user's profile and game statistics; as a data class, its equality, hashCode and copy()
 * use every constructor field.
 */
package com.briletec.artquiz.profile.domain.models

import com.briletec.artquiz.core.domain.models.AvatarModel

/**
 * Fields declared var can be changed in place, which also changes equality, while the rest change
 * only through copy().
 */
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
)
