/*
 * A no-argument callback that reports the art zoom-in achievement through AchievementsHelper when
 * invoked.
 */
package com.briletec.artquiz.presenters

import com.briletec.artquiz.utils.AchievementsHelper

internal object SingleGamePresenterMapToQuestionViewModelClosure1x1 : () -> Unit {
    override fun invoke() {
        AchievementsHelper.sendArtZoomIn()
    }
}
