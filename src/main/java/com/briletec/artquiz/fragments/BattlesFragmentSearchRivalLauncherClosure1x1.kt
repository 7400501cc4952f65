/*
 * Coroutine body run on the rival search output: after a half-second pause, it either replays
 * awaited events, passing whether the mode was training, or, after a victory, may offer a push
 * subscription.
 */
package com.briletec.artquiz.fragments

import com.briletec.artquiz.battles.domain.models.BattleMode
import com.briletec.artquiz.battles.domain.models.result.BattleResult
import com.briletec.artquiz.battles.presentation.activities.SearchRivalOut
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class BattlesFragmentSearchRivalLauncherClosure1x1(
    private val out: SearchRivalOut,
    private val fragment: BattlesFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(500)
        // needReply wins: a victory with needReply set never reaches the push prompt.
        if (out.needReply) {
            fragment.presenter.awaitEventsAndReplay(out.mode is BattleMode.Training)
        } else if (out.result == BattleResult.Victory) {
            fragment.presenter.tryShowPushSubscribe()
        }
    }
}
