/*
 * Lets a drawable take touch events and hold an x/y offset.
 */
package com.briletec.artquiz.drawables

import android.view.MotionEvent

interface Touchable {
    var offsetX: Float
    var offsetY: Float
    fun onTouchEvent(event: MotionEvent)
}
