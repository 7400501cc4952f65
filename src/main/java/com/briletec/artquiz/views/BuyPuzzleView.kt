/*
 * Declares the commands the view accepts; each runs once by default, while init and showCoins are
 * kept and replayed to any newly attached view.
 */
package com.briletec.artquiz.views

import com.briletec.artquiz.viewmodels.BuyPuzzleViewModel
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

@OneExecution
interface BuyPuzzleView : AppView {

    @AddToEndSingle
    fun init(model: BuyPuzzleViewModel)

    @AddToEndSingle
    fun showCoins(text: String)

    fun showWriteOffAnim(count: Int)

    fun exitWithResult()

    fun showBuyFaberge()
}
