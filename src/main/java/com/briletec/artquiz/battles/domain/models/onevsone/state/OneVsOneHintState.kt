/*
 * Mutable hint description: its type, display name, icon drawable and an applied flag, which
 * starts false.
 */
package com.briletec.artquiz.battles.domain.models.onevsone.state

import android.graphics.drawable.Drawable
import com.briletec.artquiz.core.domain.models.HintType

data class OneVsOneHintState(
    var type: HintType? = null,
    var name: String? = null,
    var icon: Drawable? = null,
    var applied: Boolean = false
)
