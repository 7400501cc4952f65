/*
 * Lets a whole PolygonsTree be appended to a Path with +=.
 */
@file:JvmName("PolygonsTreeKt")

package com.briletec.artquiz.model.wallpapers

import android.graphics.Path

operator fun Path.plusAssign(pt: PolygonsTree) = pt.addTo(this)
