/*
 * Updates the first level view model in place to match the second through changeTo.
 */
package com.briletec.artquiz.presenters

import com.briletec.artquiz.viewmodels.LevelViewModel

object LevelsPresenterUpdateViewsClosure3 : (LevelViewModel, LevelViewModel) -> Unit {
    override fun invoke(a: LevelViewModel, b: LevelViewModel) {
        a.changeTo(b)
    }
}
