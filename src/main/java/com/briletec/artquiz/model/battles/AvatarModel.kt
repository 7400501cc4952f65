/*
 * Describes a purchasable avatar by coin cost and purchase status, deriving its price text, a full
 * image URL via AppUtils.addHost, and flags for showing a price or a check mark.
 */
package com.briletec.artquiz.model.battles

import com.briletec.artquiz.model.Lottie
import com.briletec.artquiz.utils.AppUtils
import java.io.Serializable

data class AvatarModel(
    var id: Int = 0,
    var coins: Int = 0,
    var purchased: Boolean = false,
    var image: String? = null,
    var lottie: Lottie? = null
) : Serializable {
    /**
     * True only for paid avatars not yet bought, so a free avatar (coins 0) never shows a price.
     */
    val hasPrice: Boolean
        get() = coins > 0 && !purchased

    val price: String
        get() = "$coins"

    val imageUrl: String
        get() = AppUtils.addHost(image)

    /**
     * With coins 0, neither this nor hasPrice is true.
     */
    val hasCheck: Boolean
        get() = coins > 0 && purchased

}
