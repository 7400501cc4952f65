/*
 * Runs as a coroutine body that keeps the fragment's timer text in step with the view model's
 * remaining milliseconds, and once that value is zero it triggers a user data reload and a profile
 * load, then stops.
 */
package com.briletec.artquiz.fragments

import com.briletec.artquiz.utils.AppUtils
import com.briletec.artquiz.viewmodels.BattlesViewModel
import java.text.SimpleDateFormat
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class BattlesFragmentInitClosure(
    private val battlesModel: BattlesViewModel,
    private val fullTimeFormat: SimpleDateFormat,
    private val shortTimeFormat: SimpleDateFormat,
    private val fragment: BattlesFragment
) : suspend (CoroutineScope) -> Unit {
    // Refreshes the countdown every 200 ms until it reaches zero, then reloads the profile
    override suspend fun invoke(scope: CoroutineScope) {
        while (true) {
            // Picks the full format when at least one whole hour remains: 3,700,000 ms gives 1
            // hour, so full; 3,599,999 ms gives 0, so short.
            fragment.binding.tvTimer.text = (if (battlesModel.timeLeft / 1000 / 60 / 60 > 0) fullTimeFormat else shortTimeFormat)
                .format(Date(battlesModel.timeLeft))
            // The zero time is drawn first, then the reload runs once and the loop exits.
            if (battlesModel.timeLeft == 0L) {
                AppUtils.reloadUsersDataWhenResume()
                fragment.presenter.loadProfile()
                break
            }
            delay(200)
        }
    }
}
