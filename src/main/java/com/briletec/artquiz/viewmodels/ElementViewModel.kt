/*
 * Holds mutable state for one element: source position and size, image, visibility, placement
 * state and level.
 */
package com.briletec.artquiz.viewmodels

import android.graphics.PointF
import android.graphics.drawable.Drawable

/**
 * By default an element is hidden, NOT_PLACED, at the origin, with zero size.
 */
data class ElementViewModel(
        var id: Int = 0,
        var visible: Boolean = false,
        var srcLocation: PointF = PointF(),
        var image: Drawable? = null,
        var srcWidth: Float = 0f,
        var srcHeight: Float = 0f,
        var state: ElementState = ElementState.NOT_PLACED,
        var level: Int = 0)
