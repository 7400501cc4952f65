/*
 * Holds an item's id, position, size and drawable, with rect deriving its bounds.
 */
package com.briletec.artquiz.puzzle

import android.graphics.PointF
import android.graphics.RectF
import android.graphics.drawable.Drawable

data class SrcItem(
        var id: Int = 0,
        var location: PointF = PointF(),
        var width: Float = 0f,
        var height: Float = 0f,
        var image: Drawable? = null) {

    /**
     * Builds a new RectF on each access; location (10,20), width 30, height 40 gives
     * (10,20,40,60).
     */
    val rect: RectF
        get() = RectF(0f, 0f, width, height).apply { offset(location.x, location.y) }
}
