package com.briletec.ui.utils

import android.view.View
import androidx.core.view.ViewCompat

/**
 * Keeps a view offset from the position its parent laid it out at: the offset is set with
 * [setTopAndBottomOffset] / [setLeftAndRightOffset] and applied again after each layout
 * ([onViewLayout]), since a layout puts the view back at its laid-out position.
 */
class ViewOffsetHelper(private val view: View) {

    var layoutTop = view.top
        private set
    var layoutLeft = view.left
        private set
    var topAndBottomOffset = 0
        private set
    var leftAndRightOffset = 0
        private set

    init {
        view.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ -> onViewLayout() }
    }

    fun onViewLayout() {
        layoutTop = view.top
        layoutLeft = view.left
        updateOffsets()
    }

    private fun updateOffsets() {
        ViewCompat.offsetTopAndBottom(view, topAndBottomOffset - (view.top - layoutTop))
        ViewCompat.offsetLeftAndRight(view, leftAndRightOffset - (view.left - layoutLeft))
    }

    fun setTopAndBottomOffset(offset: Int): Boolean {
        if (topAndBottomOffset == offset) return false
        topAndBottomOffset = offset
        updateOffsets()
        return true
    }

    fun setLeftAndRightOffset(offset: Int): Boolean {
        if (leftAndRightOffset == offset) return false
        leftAndRightOffset = offset
        updateOffsets()
        return true
    }
}
