/*
 * Extends AppView with init and showCustomIcon, which stay queued for later views, and
 * startConfetti, which runs once per call.
 */
package com.briletec.artquiz.views

import android.graphics.drawable.Drawable
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

@OneExecution
interface InfoView : AppView {
    @AddToEndSingle
    fun init()

    @AddToEndSingle
    fun showCustomIcon(icon: Drawable?)

    fun startConfetti(hapticCount: Int)
}
