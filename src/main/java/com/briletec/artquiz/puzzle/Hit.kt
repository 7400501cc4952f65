/*
 * Records what a touch hit: the caught object, touch and offset points, source data and view
 * sizes.
 */
package com.briletec.artquiz.puzzle

import android.graphics.PointF

data class Hit(
    val obj: Catchable,
    val hitPoint: PointF,
    val itemOffset: PointF,
    val objData: SrcItem,
    val objViewWidth: Float,
    val objViewHeight: Float,
    val objViewParentWidth: Float,
    val objViewParentHeight: Float,
    val isFromBox: Boolean
)
