package com.briletec.ui.utils

import android.view.View
import com.google.android.material.appbar.AppBarLayout

/**
 * Collapses [appBar] while the keyboard is shown (so the focused field under it stays visible) and
 * expands it again when the keyboard is hidden, if it was expanded before.
 */
class AppBarImeCollapser(private val appBar: AppBarLayout, private val root: View) {

    private var imeShown = false
    private var wasExpanded = true
    private var verticalOffset = 0

    init {
        appBar.addOnOffsetChangedListener { _, offset -> verticalOffset = offset }
    }

    /**
     * @param imeBottom the keyboard's bottom inset, 0 when hidden
     */
    fun onInsetsChanged(imeBottom: Int) {
        val shown = imeBottom > 0
        if (shown == imeShown) return
        imeShown = shown
        if (shown) {
            wasExpanded = verticalOffset == 0
            if (root.findFocus() != null) appBar.setExpanded(false, true)
        } else if (wasExpanded) {
            appBar.setExpanded(true, true)
        }
    }
}
