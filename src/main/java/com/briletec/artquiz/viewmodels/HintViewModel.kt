/*
 * Presents up to two game hints, each with a host-prefixed icon URL and an availability flag, and
 * an alpha that drops to half when isClickable is false.
 */
package com.briletec.artquiz.viewmodels

import com.briletec.artquiz.model.battles.GameHintModel
import com.briletec.artquiz.utils.AppUtils

data class HintViewModel(
    var one: GameHintModel?,
    var two: GameHintModel?
) {
    var isClickable: Boolean = true

    val alpha: Float
        get() {
            return if (isClickable) 1f else 0.5f
        }

    val iconUrlOne: String
        get() = AppUtils.addHost(one?.icon)

    val hasOne: Boolean
        get() {
            // True only when the hint exists and is not yet applied; a null hint gives false.
            return one != null
                    && one != null
                    && !one!!.applied
        }

    val iconUrlTwo: String
        get() = AppUtils.addHost(two?.icon)

    val hasTwo: Boolean
        get() {
            return two != null
                    && two != null
                    && !two!!.applied
        }
}
