/*
 * Data binding adapters that route the strokeShape, strokeWidth and strokeColor attributes to
 * StrokeView's properties, each of which redraws the view.
 */
@file:JvmName("StrokeViewKt")

package com.briletec.artquiz.controls

import androidx.databinding.BindingAdapter

@BindingAdapter("bind:strokeShape")
fun setStrokeViewShape(view: StrokeView, shape: StrokeView.BaseShape?) {
    view.shape = shape
}

@BindingAdapter("bind:strokeWidth")
fun setStrokeViewWidth(view: StrokeView, strokeWidth: Float) {
    view.strokeWidth = strokeWidth
}

@BindingAdapter("bind:strokeColor")
fun setStrokeViewColor(view: StrokeView, strokeColor: Int) {
    view.strokeColor = strokeColor
}
