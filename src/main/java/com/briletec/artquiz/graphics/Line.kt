package com.briletec.artquiz.graphics

/**
 * Plain mutable pair of floats, k and c, with data-class equality.
 */
data class Line(var k: Float, var c: Float)
