/*
 * Moxy presenter for QuestionPreviewView that adds nothing beyond what AppPresenter already
 * provides.
 */
package com.briletec.artquiz.presenters

import com.briletec.artquiz.views.QuestionPreviewView
import moxy.InjectViewState

@InjectViewState
class QuestionPreviewPresenter : AppPresenter<QuestionPreviewView>()
