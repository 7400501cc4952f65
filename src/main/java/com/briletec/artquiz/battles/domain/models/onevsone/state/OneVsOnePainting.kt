/*
 * Pairs a painting id, defaulting to zero, with an optional drawable image.
 */
package com.briletec.artquiz.battles.domain.models.onevsone.state

import android.graphics.drawable.Drawable

data class OneVsOnePainting(
    var id: Int = 0,
    var image: Drawable? = null
)
