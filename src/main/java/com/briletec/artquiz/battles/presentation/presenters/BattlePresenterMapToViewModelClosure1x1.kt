/*
 * Takes no input and calls AchievementsHelper.sendArtZoomIn, without touching presenter state.
 */
package com.briletec.artquiz.battles.presentation.presenters

import com.briletec.artquiz.utils.AchievementsHelper

    public object BattlePresenterMapToViewModelClosure1x1 : () -> Unit {
        public override fun invoke() {
            AchievementsHelper.sendArtZoomIn()
        }
    }
