/*
 * Picture viewer view contract: adds nothing to AppView, defaulting commands to add-to-end-single.
 */
package com.briletec.artquiz.views

import moxy.viewstate.strategy.alias.AddToEndSingle

@AddToEndSingle
interface PictureViewerView : AppView
