/*
 * Avatar data: an id, plus an optional image string and Lottie, both null by default.
 */
package com.briletec.artquiz.core.domain.models

data class AvatarModel(
    var id: Int = 0,
    var image: String? = null,
    var lottie: Lottie? = null
)
