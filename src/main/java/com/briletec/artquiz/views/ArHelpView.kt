/*
 * Declares a view contract that adds nothing to AppView and sets AddToEndSingle as its default
 * command strategy.
 */
package com.briletec.artquiz.views

import moxy.viewstate.strategy.alias.AddToEndSingle

@AddToEndSingle
interface ArHelpView : AppView
