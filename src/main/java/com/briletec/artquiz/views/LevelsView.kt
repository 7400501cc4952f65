/*
 * Declares the commands a presenter sends to the levels screen, most of them one-shot actions such
 * as dialogs, navigation, messages and scrolling.
 */
package com.briletec.artquiz.views

import com.briletec.artquiz.dialogs.LevelCompleteIn
import com.briletec.artquiz.model.Category
import com.briletec.artquiz.model.CategoryDetails
import com.briletec.artquiz.viewmodels.LevelsViewModel
import android.graphics.drawable.Drawable
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

@OneExecution
interface LevelsView: AppView {
    /**
     * Unlike the interface-wide one-shot strategy, init keeps only its latest call in the view
     * state, so a recreated view gets the current model again.
     */
    @AddToEndSingle fun init(model: LevelsViewModel)

    fun showDownloadDialog(data: CategoryDetails)
    fun showAwardComplete(award: Drawable)
    fun playLevel(data: CategoryDetails, lvl: Int, stars: Int)
    fun showAlert(title: String, msg: String)
    fun showLevelUnavailableMsg()
    fun showQuestionsUnavailableMsg()
    fun showDownloadDiscovery(data: CategoryDetails)
    fun scrollTo(index: Int)
    fun showLevelComplete(args: LevelCompleteIn)
    fun showLevelQuestions(category: Category, level: Int)

}
