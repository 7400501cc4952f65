/*
 * Turns the hint bonus points from a one-vs-one game end into a notification placed at the head
 * via EventScanner.addCustomToHead. The 100-point threshold picks between singular and plural hint
 * wording and between two icons.
 */
package com.briletec.artquiz.battles.domain.usecases

import com.briletec.artquiz.R
import com.briletec.artquiz.battles.domain.models.onevsone.state.OneVsOneEndGame
import com.briletec.artquiz.managers.EventScanner
import com.briletec.artquiz.model.NotificationModel
import com.briletec.ui.utils.plural
import com.briletec.ui.utils.string

import javax.inject.Inject

class AddPointsBonusesEventUseCase @Inject constructor(){

    operator fun invoke(model: OneVsOneEndGame) {
        // Zero or negative hintPoints add no notification.
        if (model.hintPoints > 0) {
            EventScanner.addCustomToHead(
                NotificationModel(
                    -1,
                    plural(R.plurals.plus_points_template, model.hintPoints, model.hintPoints),
                    if (model.hintPoints < 100) {
                        // Example: 50 points is below 100, so the single-hint template and the 50
                        // icon are used, while 150 gets the plural template and the 100 icon.
                        string(R.string.hint_extra_points_template, plural(R.plurals.points_template, model.hintPoints, model.hintPoints))
                    } else {
                        string(R.string.hints_extra_points_template, plural(R.plurals.points_template, model.hintPoints, model.hintPoints))
                    },
                    if (model.hintPoints < 100) {
                        R.drawable.ic_hint_50_circle.toString()
                    } else {
                        R.drawable.ic_hint_100_circle.toString()
                    },
                    System.currentTimeMillis() / 1000L
                )
            )
        }
    }

}
