/*
 * Handles the result of a one-on-one rival search. A null model sets a connection-lost error and
 * only refreshes the view. A found match is copied into the presenter's game and player fields,
 * and avatar loading is started. After a one-second pause, the view is told to start the battle.
 */
package com.briletec.artquiz.battles.presentation.presenters

import com.briletec.artquiz.R
import com.briletec.artquiz.battles.domain.models.BattleMode
import com.briletec.artquiz.battles.domain.models.onevsone.OneVsOneBattleModel
import com.briletec.artquiz.battles.presentation.activities.BattleIn
import com.briletec.artquiz.utils.AppUtils
import com.briletec.ui.utils.string
import kotlinx.coroutines.delay

internal class SearchRivalPresenterFindRivalClosure1x1(
    private val presenter: SearchRivalPresenter
) : suspend (OneVsOneBattleModel?) -> Unit {

    override suspend fun invoke(model: OneVsOneBattleModel?) {
        if (model == null) {
            presenter.error = string(R.string.connection_lost)
            presenter.updateViewModel()
            return
        }
        if (presenter.args.mode is BattleMode.WithInvitedFriend) {
            AppUtils.logEvent("inviteFriendSuccess")
        }
        // Cancelled before anything else so the pending wait timeout does not fire after a match
        // has already been found.
        presenter.awaitTimeOutJob?.cancel()
        presenter.viewState.vibrate()
        presenter.gameId = model.gameId
        presenter.user = model.user
        presenter.rivalUser = model.rival
        presenter.loadAvatars()
        // By this point gameId, both players and avatar loading are set up.
        delay(1000L)
        presenter.viewState.startBattle(BattleIn(model.gameId, presenter.args.mode, presenter.trainingLevel))
        presenter.updateViewModel()
    }
}
