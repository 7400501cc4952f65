/*
 * Declares one-shot exit and animated-exit calls, without extending AppView.
 */
package com.briletec.artquiz.views

import moxy.viewstate.strategy.alias.OneExecution

@OneExecution
interface FabergeWriteOffView {
    fun exit()
    fun playAnimAndExit(from: Int, to: Int)
}
