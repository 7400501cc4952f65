/*
 * Declares the commands a presenter can send to the category preview screen; one-shot delivery is
 * the default, and the model setup is kept for replay.
 */
package com.briletec.artquiz.views

import com.briletec.artquiz.viewmodels.CategoryPreviewViewModel
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

@OneExecution
interface CategoryPreviewView : AppView {

    @AddToEndSingle
    fun init(model: CategoryPreviewViewModel)

    fun scrollToLast()

    fun showWriteOffAnim(count: Int)

    fun exitWithResult()

    fun showBuyFaberge()
}
