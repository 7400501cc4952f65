/*
 * Declares one-shot view commands for exiting, optionally after playing an animation.
 */
package com.briletec.artquiz.views

import moxy.viewstate.strategy.alias.OneExecution

@OneExecution
interface FabergeRefillView : AppView {
    fun exit()
    fun playAnimAndExit(from: Int, to: Int)
}
