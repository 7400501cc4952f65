/*
 * Screen contract that adds nothing to AppView beyond the AddToEndSingle default.
 */
package com.briletec.artquiz.views

import moxy.viewstate.strategy.alias.AddToEndSingle

@AddToEndSingle
interface UpdateView : AppView
