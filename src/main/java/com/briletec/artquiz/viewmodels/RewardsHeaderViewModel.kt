/*
 * Holds the rewards header's display state: title, progress percent and text, images, and a
 * progress color defaulting to white.
 */
package com.briletec.artquiz.viewmodels

import android.graphics.Color
import android.graphics.drawable.Drawable

data class RewardsHeaderViewModel(
    var title: String? = null,
    var percent: Int = 0,
    var progressDescr: String? = null,
    var image: Drawable? = null,
    var background: Drawable? = null,
    var progressColor: Int = Color.WHITE
)
