/*
 * Declares a Moxy view that receives a Bitmap through init, delivered once by default.
 */
package com.briletec.artquiz.views

import android.graphics.Bitmap
import moxy.viewstate.strategy.alias.OneExecution

@OneExecution
interface AnswerView: AppView {
    fun init(bitmap: Bitmap)
}
