/*
 * Data-binding adapters that map XML attributes onto CollapsingTextView properties. A change to
 * collapsed always requests animation, which changeCollapsed skips when the view has no size yet.
 */
@file:JvmName("CollapsingTextViewKt")

package com.briletec.artquiz.controls

import androidx.databinding.BindingAdapter

@BindingAdapter("bind:collapsingText")
fun setCollapsingTextViewText(view: CollapsingTextView, text: CharSequence?) {
    view.text = text
}

@BindingAdapter("bind:collapsed")
fun setCollapsingTextViewCollapsed(view: CollapsingTextView, collapsed: Boolean) {
    view.changeCollapsed(collapsed, true)
}

@BindingAdapter("bind:expandExtraLines")
fun setCollapsingTextViewExpandExtraLines(view: CollapsingTextView, extraLinesCount: Int) {
    view.expandExtraLines = extraLinesCount
}

@BindingAdapter("bind:onLineCountChanged")
fun setCollapsingTextViewOnLineCountChanged(view: CollapsingTextView, onLineCountChanged: ((lineCount: Int) -> Unit)?) {
    view.onLineCountChanged = onLineCountChanged
}
