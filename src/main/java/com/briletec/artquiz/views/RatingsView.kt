/*
 * Adds an init call that receives a RatingsViewModel to the ratings view contract.
 */
package com.briletec.artquiz.views

import com.briletec.artquiz.viewmodels.RatingsViewModel
import moxy.viewstate.strategy.alias.AddToEndSingle

@AddToEndSingle
interface RatingsView: AppView {

    fun init(model: RatingsViewModel)
}
