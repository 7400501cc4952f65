/*
 * Two level view models match when their id values are equal.
 */
package com.briletec.artquiz.presenters

import com.briletec.artquiz.viewmodels.LevelViewModel

object LevelsPresenterUpdateViewsClosure2 : (LevelViewModel, LevelViewModel) -> Boolean {
    override fun invoke(a: LevelViewModel, b: LevelViewModel): Boolean {
        return a.id == b.id
    }
}
