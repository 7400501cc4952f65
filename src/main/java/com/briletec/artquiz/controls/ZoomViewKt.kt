/*
 * Data-binding adapters that copy the bound onZoomed callback and cleanId straight onto a
 * ZoomView's properties.
 */
@file:JvmName("ZoomViewKt")

package com.briletec.artquiz.controls

import androidx.databinding.BindingAdapter

@BindingAdapter("bind:onZoomed")
fun setZoomViewOnZoomed(view: ZoomView, onZoomed: (() -> Unit)?) {
    view.onZoomed = onZoomed
}

@BindingAdapter("bind:cleanId")
fun setZoomViewCleanById(view: ZoomView, cleanId: String?) {
    view.cleanId = cleanId
}
