/*
 * Returns color() for the circle_color_disabled resource on each invocation.
 */
package com.briletec.artquiz.controls

import com.briletec.artquiz.R
import com.briletec.ui.utils.color

internal object LevelsViewGrayClosure2 : () -> Int {
    override fun invoke(): Int = color(R.color.circle_color_disabled)
}
