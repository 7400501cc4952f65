/*
 * Declares the post-level screen contract, where every call runs once except init, whose latest
 * call is kept and replayed to each view that attaches.
 */
package com.briletec.artquiz.views

import com.briletec.artquiz.model.Category
import com.briletec.artquiz.viewmodels.LevelCompleteViewModel

import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

@OneExecution
interface LevelCompleteView : AppView {

    @AddToEndSingle
    fun init(model: LevelCompleteViewModel)

    fun setDefaultResult(level: Int)

    fun replay(level: Int)

    fun showQuestions(category: Category, level: Int, answers: Map<Int, Int>)

    fun exit()
}
