/*
 * Circle with a fixed center reference and a radius that can be reassigned.
 */
package com.briletec.artquiz.graphics

import android.graphics.PointF

data class Circle(val center: PointF, var radius: Float)
