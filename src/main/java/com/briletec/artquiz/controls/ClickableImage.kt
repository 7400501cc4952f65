/*
 * Lets a view tell whether a local point hits its image.
 */
package com.briletec.artquiz.controls

import android.graphics.PointF

interface ClickableImage {
    fun isHitToImage(local: PointF): Boolean
}
