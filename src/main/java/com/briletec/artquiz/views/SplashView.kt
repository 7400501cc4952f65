/*
 * SplashView contract: startApp and showMessage run once and are not replayed.
 */
package com.briletec.artquiz.views

import moxy.viewstate.strategy.alias.OneExecution

@OneExecution
interface SplashView : AppView {

    fun startApp()

    fun showMessage(message: String?)

}
