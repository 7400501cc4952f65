/*
 * Describes one user in a game; name and avatar are mutable, the id is not.
 */
package com.briletec.artquiz.battles.domain.models.info

import com.briletec.artquiz.core.domain.models.AvatarModel

data class GameUserModel(
    val id: Int = 0,
    var name: String? = null,
    var avatarModel: AvatarModel? = null
)
