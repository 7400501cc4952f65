/*
 * Mutable state of one one-vs-one player; answerId defaults to null, and the two hint state
 * objects are val, so they are never replaced.
 */
package com.briletec.artquiz.battles.domain.models.onevsone.state

import android.graphics.drawable.Drawable

data class OneVsOneUserState(
    var id: Int = 0,
    var name: String? = null,
    var avatar: Drawable? = null,
    var points: Int = 0,
    var answerId: Int? = null,
    val hintOne: OneVsOneHintState = OneVsOneHintState(),
    val hintTwo: OneVsOneHintState = OneVsOneHintState(),
)
