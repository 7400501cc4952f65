/*
 * Callback receiving swipe progress as a fraction together with a position.
 */
package com.briletec.artquiz.utils

interface SwipeHandler {
    fun onSwipe(fraction: Float, position: Float)
}
