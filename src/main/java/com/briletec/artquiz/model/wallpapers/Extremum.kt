/*
 * Tracks the smallest and largest value seen so far, one value at a time.
 */
package com.briletec.artquiz.model.wallpapers

data class Extremum(var min: Float = Float.MIN_VALUE,
                    var max: Float = Float.MIN_VALUE) {

    fun update(newValue: Float) {
        when {
            // Float.MIN_VALUE marks "unset", so the first value becomes both min and max.
            min == Float.MIN_VALUE -> min = newValue.also { max = it }
            newValue < min -> min = newValue
            newValue > max -> max = newValue
        }
    }
}
