/*
 * Data binding adapters that set a view's tap handler, tint, activation, visibility, size, margins
 * and dimension ratio from bound values. The size, margin and ratio setters first read the current
 * layout params and reassign them only when the value differs, because each reassignment asks for
 * a new layout pass.
 */
package com.briletec.databinding

import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.MarginLayoutParamsCompat
import androidx.databinding.BindingAdapter
import com.briletec.ui.utils.setOnGroupSingleTap

@BindingAdapter(value = ["bind:onGroupSingleTap", "bind:groupTapDelay"], requireAll = false)
fun View.setOnGroupSingleTap(action: (() -> Unit)?, groupTapDelay: Long?) {
  // A null action clears the click listener. Because requireAll is false, either attribute can be
  // bound alone, and a delay with no action also clears the listener.
  if (action == null) {
    setOnClickListener(null)
  } else {
    // A null delay calls the overload that takes no delay argument.
    if (groupTapDelay != null)
      setOnGroupSingleTap(groupTapDelay) { action() }
    else
      setOnGroupSingleTap { action() }
  }
}

@BindingAdapter("bind:backgroundTintCompat")
fun View.setBackgroundTint(color: Any?) {
  // Either a ColorStateList or a color int is accepted; an int such as 0xFFFF0000.toInt() becomes
  // a single-color list, and null or any other type clears the tint.
  backgroundTintList = when (color) {
    is ColorStateList -> color
    is Int -> ColorStateList.valueOf(color)
    else -> null
  }
}

@BindingAdapter("bind:backgroundTintModeCompat")
fun View.setBackgroundTintMode(mode: PorterDuff.Mode?) {
  backgroundTintMode = mode
}

@BindingAdapter("bind:activated")
fun View.setActivated(activated: Boolean) {
  isActivated = activated
}

@BindingAdapter("bind:visibilityCompat")
fun View.setVisibility(visible: Boolean) {
  // INVISIBLE keeps the view's space in layout; bind:presence uses GONE instead.
  visibility = if (visible) View.VISIBLE else View.INVISIBLE
}

@BindingAdapter("bind:presence")
fun View.setPresence(presence: Boolean) {
  visibility = if (presence) View.VISIBLE else View.GONE
}

@BindingAdapter("bind:layout_widthCompat")
fun View.setLayoutWidth(width: Int) {
  // Compares against the layout params value, not the measured size, so it reassigns only when
  // params differ.
  if (layoutParams.width != width) {
    layoutParams = layoutParams.apply { this.width = width }
  }
}

@BindingAdapter("bind:layout_heightCompat")
fun View.setLayoutHeight(height: Int) {
  // As with the width, the params are reassigned only when the height differs, which avoids an
  // extra layout request.
  if (layoutParams.height != height) {
    layoutParams = layoutParams.apply { this.height = height }
  }
}

@BindingAdapter("bind:layout_marginStartCompat")
fun View.setLayoutMarginStart(margin: Int) {
  // Params that are not MarginLayoutParams read as 0, so binding 0 changes nothing; any other
  // value needs MarginLayoutParams for the cast below.
  val currentMargin = (layoutParams as? ViewGroup.MarginLayoutParams)?.let { MarginLayoutParamsCompat.getMarginStart(it) } ?: 0
  if (currentMargin != margin) {
    layoutParams = (layoutParams as ViewGroup.MarginLayoutParams).apply {
      marginStart = margin
    }
  }
}

@BindingAdapter("bind:layout_marginTopCompat")
fun View.setLayoutMarginTop(margin: Int) {
  // The top margin is not affected by layout direction, so the field is read directly rather than
  // through MarginLayoutParamsCompat.
  val currentMargin = (layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0
  if (currentMargin != margin) {
    layoutParams = (layoutParams as ViewGroup.MarginLayoutParams).apply {
      topMargin = margin
    }
  }
}

@BindingAdapter("bind:layout_marginEndCompat")
fun View.setLayoutMarginEnd(margin: Int) {
  val currentMargin = (layoutParams as? ViewGroup.MarginLayoutParams)?.let { MarginLayoutParamsCompat.getMarginEnd(it) } ?: 0
  if (currentMargin != margin) {
    layoutParams = (layoutParams as ViewGroup.MarginLayoutParams).apply {
      marginEnd = margin
    }
  }
}

@BindingAdapter("bind:layout_marginBottomCompat")
fun View.setLayoutMarginBottom(margin: Int) {
  val currentMargin = (layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0
  if (currentMargin != margin) {
    layoutParams = (layoutParams as ViewGroup.MarginLayoutParams).apply {
      bottomMargin = margin
    }
  }
}

@BindingAdapter("bind:layout_dimensionRatioCompat")
fun View.setConstraintLayoutParams(ratio: String?) {
  // Params that are not ConstraintLayout.LayoutParams give a null ratio, so binding null does
  // nothing. A non-null ratio needs those params for the cast, and equal strings such as "16:9"
  // are skipped.
  val currentRatio = (layoutParams as? ConstraintLayout.LayoutParams)?.dimensionRatio
  if (currentRatio != ratio) {
    layoutParams = (layoutParams as ConstraintLayout.LayoutParams).apply {
      dimensionRatio = ratio
    }
  }
}
