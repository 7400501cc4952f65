/*
 * Holds a reassignable list of AvatarModel items, starting as an empty list.
 */
package com.briletec.artquiz.viewmodels

import com.briletec.artquiz.model.battles.AvatarModel

data class AvatarsViewModel(
        var items: List<AvatarModel> = emptyList()
)
