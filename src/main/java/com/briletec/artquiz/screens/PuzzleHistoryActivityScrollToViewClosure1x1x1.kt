/*
 * Predicate that matches a view tagged with a PuzzleLevelViewModel of the captured level number. A
 * missing tag or one of another type gives false.
 */
package com.briletec.artquiz.screens

import android.view.View
import com.briletec.artquiz.viewmodels.PuzzleLevelViewModel

internal class PuzzleHistoryActivityScrollToViewClosure1x1x1(private val level: Int) : (View) -> Boolean {
    override fun invoke(view: View): Boolean {
        val levelModel = view.tag as? PuzzleLevelViewModel
        return levelModel != null && levelModel.level == level
    }
}
