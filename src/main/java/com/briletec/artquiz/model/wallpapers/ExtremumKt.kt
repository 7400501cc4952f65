/*
 * Combines two extremes as the hypotenuse of (this.max − e.min) and (e.max − this.min).
 */
@file:JvmName("ExtremumKt")

package com.briletec.artquiz.model.wallpapers

import kotlin.math.sqrt

fun Extremum.amplitude(e: Extremum): Float {
    val diff1 = max - e.min
    val diff2 = e.max - min
    return sqrt(diff1 * diff1 + diff2 * diff2).toFloat()
}
