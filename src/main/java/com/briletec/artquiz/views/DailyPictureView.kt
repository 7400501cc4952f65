/*
 * Declares daily picture screen commands; unannotated methods run once, while init and
 * updateProgress keep their latest call for views that attach later.
 */
package com.briletec.artquiz.views

import com.briletec.artquiz.viewmodels.DailyPictureViewModel

import java.io.File

import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

@OneExecution
interface DailyPictureView : AppView {

    @AddToEndSingle
    fun init(model:DailyPictureViewModel)

    fun updateAll()
    fun startShare(file: File, text: String)

    @AddToEndSingle
    fun updateProgress(visible:Boolean)
    fun scrollTo(position:Int)

    fun loadAd()
    fun showEnergyDialog()
}
