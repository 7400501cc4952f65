/*
 * Data binding adapters that apply a CollapsingToolbarViewModel to a collapsing toolbar's views:
 * scroll flags on the CollapsingToolbarEx, background, navigation icon and title styling on the
 * Toolbar, and text and styling on the text view placed directly inside the CollapsingToolbarEx,
 * whose scene is then updated.
 */
package com.briletec.databinding

import android.util.TypedValue
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.children
import androidx.core.widget.TextViewCompat
import androidx.databinding.BindingAdapter
import com.google.android.material.appbar.AppBarLayout
import com.briletec.ui.controls.CollapsingToolbarEx
import com.briletec.ui.viewmodels.CollapsingToolbarViewModel

@BindingAdapter(value = ["bind:layout_scrollFlags"])
fun setScrollFlags(collapsingToolbarEx: CollapsingToolbarEx, scrollFlags: Int) {
    val currentParams = collapsingToolbarEx.layoutParams as? AppBarLayout.LayoutParams
    // The layout params are reassigned only when the flags differ, so a rebind with unchanged
    // flags causes no relayout.
    if (currentParams == null || currentParams.scrollFlags != scrollFlags) {
        with(collapsingToolbarEx) {
            val params = layoutParams as AppBarLayout.LayoutParams
            params.scrollFlags = scrollFlags
            layoutParams = params
        }
    }
}

@BindingAdapter(value = ["bind:collapsingViewModel"])
fun setCollapsingViewModel(toolbar: Toolbar, viewModel: CollapsingToolbarViewModel) {
    toolbar.background = viewModel.toolbarBackground
    toolbar.navigationIcon = viewModel.toolbarNavigationDrawable
    // The title styling is posted to run later on the UI thread; if the toolbar has no
    // AppCompatTextView child by then, the block returns and only the background and icon are
    // applied.
    toolbar.post {
        val textView = toolbar.children.firstOrNull { it is AppCompatTextView } as? AppCompatTextView
            ?: return@post
        if (viewModel.textStyleId > 0) {
            // Applying the text appearance can change the title size, so the current pixel size is
            // saved and put back afterwards.
            val pxSize = textView.textSize
            toolbar.setTitleTextAppearance(toolbar.context, viewModel.textStyleId)
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, pxSize)
        }
        viewModel.collapsingTextColor?.let { textView.setTextColor(it) }
        viewModel.collapsingTextFont?.let { textView.typeface = it }
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, viewModel.toolbarTextSizePx)
    }
}

@BindingAdapter(value = ["bind:collapsingViewModel"])
fun setCollapsingViewModel(textView: AppCompatTextView, viewModel: CollapsingToolbarViewModel) {
    // The adapter does nothing unless the view's direct parent is a CollapsingToolbarEx.
    val collapsingToolbarEx = textView.parent as? CollapsingToolbarEx ?: return
    val oldText = textView.text
    val oldFont = textView.typeface
    val oldSize = textView.textSize
    textView.text = viewModel.collapsingText
    if (viewModel.textStyleId > 0) {
        TextViewCompat.setTextAppearance(textView, viewModel.textStyleId)
    }
    viewModel.collapsingTextColor?.let { textView.setTextColor(it) }
    viewModel.collapsingTextFont?.let { textView.typeface = it }
    viewModel.collapsingTextSizePx?.let { textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, it)  }
    // This is true if any of text, font or size changed, for example a size going from 48px to
    // 64px with the same text and font.
    val hasDensity = oldText != textView.text || oldFont != textView.typeface || oldSize != textView.textSize
    // The second argument is true only when the model has a navigation drawable.
    collapsingToolbarEx.updateScene(viewModel.textIndents, viewModel.toolbarNavigationDrawable != null, hasDensity)
}
