/*
 * Declares no methods beyond AppView, under an interface-wide @OneExecution default.
 */
package com.briletec.artquiz.views

import moxy.viewstate.strategy.alias.OneExecution

@OneExecution
interface QuestionPreviewView : AppView
