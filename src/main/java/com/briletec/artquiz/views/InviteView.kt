/*
 * Adds no methods to AppView; its state forwards only inherited commands.
 */
package com.briletec.artquiz.views

import moxy.viewstate.strategy.alias.AddToEndSingle

@AddToEndSingle
interface InviteView : AppView
