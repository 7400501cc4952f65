/*
 * Holds four corner radius values, one per corner.
 */
package com.briletec.databinding

data class CornerRadiusData(val leftTop: Float, val leftBottom: Float, val rightTop: Float, val rightBottom: Float) {
}
