/*
 * Lets callers write path += polygon to append a polygon's closed outline.
 */
@file:JvmName("PolygonKt")

package com.briletec.artquiz.model.wallpapers

import android.graphics.Path

operator fun Path.plusAssign(p : Polygon) {
    p.addTo(this)
}
