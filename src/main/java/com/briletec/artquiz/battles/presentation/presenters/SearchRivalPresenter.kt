/*
 * Runs the rival-search screen. On first attach it gives the view one SearchRivalViewModel, fills
 * its texts and click handlers from the battle mode, then starts presenterScope coroutines that
 * load the local user, search for a rival and wait for a search timeout. For those modes it also
 * shares an invite link or loads the training level. The internal fields hold user, rival, avatar
 * and error state, and updateViewModel copies them into the view model with placeholders where
 * needed. Cancelling and finishing a battle both end in stopBattleAndExit, which stops the battle
 * before closing the view.
 */
package com.briletec.artquiz.battles.presentation.presenters

import android.graphics.drawable.Drawable
import com.briletec.artquiz.R
import com.briletec.artquiz.battles.domain.models.BattleMode
import com.briletec.artquiz.battles.domain.models.RivalSearchingTimeOut
import com.briletec.artquiz.battles.domain.models.info.GameUserModel
import com.briletec.artquiz.battles.domain.models.result.BattleResult
import com.briletec.artquiz.battles.domain.usecases.AwaitRivalSearchingTimeOutUseCase
import com.briletec.artquiz.battles.domain.usecases.GetLocalGameUserUseCase
import com.briletec.artquiz.battles.domain.usecases.StopBattleUseCase
import com.briletec.artquiz.battles.domain.usecases.format.invite.GetInviteUrlUseCase
import com.briletec.artquiz.battles.domain.usecases.onevsone.FindRivalUseCase
import com.briletec.artquiz.battles.presentation.activities.BattleOut
import com.briletec.artquiz.battles.presentation.activities.SearchRivalIn
import com.briletec.artquiz.battles.presentation.activities.SearchRivalOut
import com.briletec.artquiz.battles.presentation.dialogs.InviteErrorIn
import com.briletec.artquiz.battles.presentation.dialogs.InviteErrorOut
import com.briletec.artquiz.battles.presentation.models.SearchRivalViewModel
import com.briletec.artquiz.battles.presentation.views.SearchRivalView
import com.briletec.artquiz.core.domain.usecases.GetAvatarPlaceHolderUseCase
import com.briletec.artquiz.core.domain.usecases.GetAvatarUseCase
import com.briletec.artquiz.presenters.AppPresenter
import com.briletec.artquiz.profile.domain.usecases.GetRemoteTrainingLevelUseCase
import com.briletec.artquiz.utils.AppUtils
import com.briletec.databinding.observable.value
import com.briletec.ui.controls.ProgressMode
import com.briletec.ui.utils.string
import com.briletec.utils.launchHere
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.firstOrNull
import moxy.presenterScope
import javax.inject.Inject

class SearchRivalPresenter @Inject constructor(
    internal val args: SearchRivalIn,
    private val getLocalPlayerUseCase: GetLocalGameUserUseCase,
    internal val getAvatarUseCase: GetAvatarUseCase,
    private val getAvatarPlaceHolderUseCase: GetAvatarPlaceHolderUseCase,
    private val findRivalUseCase: FindRivalUseCase,
    private val stopBattleUseCase: StopBattleUseCase,
    private val awaitRivalSearchingTimeOutUseCase: AwaitRivalSearchingTimeOutUseCase,
    private val getInviteUrlUseCase: GetInviteUrlUseCase,
    private val getRemoteTrainingLevelUseCase: GetRemoteTrainingLevelUseCase
) : AppPresenter<SearchRivalView>() {

    /**
     * Created once and never replaced. The view gets this instance in onFirstViewAttach, and every
     * later change goes through its observable values.
     */
    private val viewModel = SearchRivalViewModel()

    /**
     * These are internal, so other code in the module can read and write them. updateViewModel
     * turns their current values into view state.
     */
    internal var error: String? = null
    internal var rivalUser: GameUserModel? = null
    internal var userAvatar: Drawable? = null
    internal var rivalAvatar: Drawable? = null
    internal var user: GameUserModel? = null
    /**
     * Holds the running timeout wait so awaitSearchTimeOut can cancel it before starting a new
     * one.
     */
    internal var awaitTimeOutJob: Job? = null
    internal var gameId: Int? = null
    internal var trainingLevel: Float? = null

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        // The view receives the view model before any value is set, and the two calls below then
        // fill it.
        viewState.init(viewModel)

        setupViewModel()
        updateViewModel()

        loadGameUser()
        findRival()
        awaitSearchTimeOut()

        // Sets a default result of Leave with no replay, so leaving during the search reports
        // Leave. onBattleResult later overwrites it with the real outcome.
        viewState.setSearchRivalResult(SearchRivalOut(args.mode, BattleResult.Leave, false))

        if (args.mode is BattleMode.WithInvitedFriend) {
            shareInviteUrl()
        }

        if (args.mode is BattleMode.Training) {
            loadTrainingLevel()
        }
    }

    fun onInviteErrorResult(out: InviteErrorOut) {
        // Any action other than EXIT_FROM_BATTLE keeps searching and restarts the timeout wait
        // from zero.
        if (out.action == InviteErrorOut.Action.EXIT_FROM_BATTLE) {
            stopBattleAndExit()
        } else {
            awaitSearchTimeOut()
        }
    }

    fun onBattleResult(result: BattleOut) {
        viewState.setSearchRivalResult(SearchRivalOut(args.mode, result.result, result.needReplay))
        // Hides the content before the stop call runs, so the finished battle is not shown while
        // the screen exits.
        viewModel.hasContent.value = false
        stopBattleAndExit()
    }

    /**
     * firstOrNull suspends until the stop flow emits once or completes, so exit is called only
     * after that. ACTION progress covers the wait.
     */
    fun stopBattleAndExit(): Job = presenterScope.launchHere {
        stopBattleUseCase().firstOrNull()
        viewState.exit()
    }.withProgress(ProgressMode.ACTION)

    /**
     * With collectLatest, a new user emission cancels any handler still running for the previous
     * one. handleErrors is applied before collection.
     */
    private fun loadGameUser() = presenterScope.launchHere {
        getLocalPlayerUseCase()
            .handleErrors()
            .collectLatest(SearchRivalPresenterLoadGameUserClosure1x1(this@SearchRivalPresenter))
    }

    private fun loadTrainingLevel() = presenterScope.launchHere {
        getRemoteTrainingLevelUseCase()
            .handleErrors()
            .collectLatest(SearchRivalPresenterLoadTrainingLevelClosure1x1(this@SearchRivalPresenter))
    }

    /**
     * Cancelling first means only one timeout wait runs, even when called again from
     * onInviteErrorResult.
     */
    private fun awaitSearchTimeOut() {
        awaitTimeOutJob?.cancel()
        awaitTimeOutJob = presenterScope.launchHere {
            // Only the first emission counts. A flow that completes empty gives null, which falls
            // to else, so no dialog is shown.
            when (awaitRivalSearchingTimeOutUseCase(args.mode).firstOrNull()) {
                is RivalSearchingTimeOut.FriendIsGone -> viewState.showInviteError(
                    InviteErrorIn(InviteErrorIn.Cause.FRIEND_IS_GONE)
                )

                is RivalSearchingTimeOut.TooLongWaiting -> viewState.showInviteError(
                    InviteErrorIn(InviteErrorIn.Cause.TOO_LONG_WAITING)
                )

                else -> Unit
            }
        }
    }

    /**
     * This collects for the presenter's lifetime. Each new emission cancels handling of the
     * previous one.
     */
    private fun findRival() = presenterScope.launchHere {
        findRivalUseCase(args.mode)
            .collectLatest(SearchRivalPresenterFindRivalClosure1x1(this@SearchRivalPresenter))
    }

    /**
     * Each side starts its own child job only when that user has an avatar model. Otherwise the
     * side keeps the placeholder from updateViewModel.
     */
    internal fun loadAvatars() = presenterScope.launchHere {
        user?.avatarModel?.let {
            launchHere(SearchRivalPresenterLoadAvatarsClosure1x1(this@SearchRivalPresenter))
        }

        rivalUser?.avatarModel?.let {
            launchHere(SearchRivalPresenterLoadAvatarsClosure1x2(this@SearchRivalPresenter))
        }
    }

    private fun shareInviteUrl(): Job = presenterScope.launchHere {
        val battleMode = args.mode
        // Guard that lets Kotlin smart-cast the mode so lobbyId can be read.
        if (battleMode !is BattleMode.WithInvitedFriend) return@launchHere
        val lobby = battleMode.lobbyId
        // If the user has not been loaded yet, the name and avatar id are sent as empty strings.
        val userName = user?.name ?: ""
        val userAvatarId = user?.avatarModel?.image ?: ""
        val inviteUrl = getInviteUrlUseCase(
            lobby,
            userName,
            userAvatarId
        ).firstOrNull()
        // A null URL shares nothing.
        inviteUrl?.let {
            viewState.shareInviteUrl(it)
        }
    }.withProgress(ProgressMode.ACTION)

    /**
     * Both the title and the description have one text for invited-friend mode and another for
     * every other mode.
     */
    private fun setupViewModel() {
        viewModel.title.value =
            if (args.mode is BattleMode.WithInvitedFriend) {
                string(R.string.friend_awaiting)
            } else {
                string(R.string.search_player)
            }

        viewModel.description.value =
            if (args.mode is BattleMode.WithInvitedFriend) {
                string(R.string.time_awaiting)
            } else {
                string(R.string.search_time_can_not_be_greater_then)
            }

        viewModel.hasInviteAgain.value = args.mode is BattleMode.WithInvitedFriend
        viewModel.onOutsideClick.value = SearchRivalPresenterSetupViewModelClosure
        viewModel.onInviteClick.value = { shareInviteUrl() }
        // Logs the cancel event, then takes the same stop-and-exit path as a finished battle.
        viewModel.onCancelClick.value = {
            AppUtils.logEvent("searchEnemyCancel")
            stopBattleAndExit()
        }
    }

    internal fun updateViewModel() {
        viewModel.error.value = error
        // Both null and "" leave hasError false.
        viewModel.hasError.value = !error.isNullOrEmpty()

        // Recomputed on every call, so an avatar that is still null shows the placeholder.
        viewModel.userAvatar.value = userAvatar ?: getAvatarPlaceHolderUseCase()
        viewModel.userName.value = user?.name

        viewModel.rivalAvatar.value = rivalAvatar ?: getAvatarPlaceHolderUseCase()
        // A known rival always shows its own name. Without one, RandomRival or Training shows the
        // random_user text and any other mode, such as WithInvitedFriend, shows the friend text.
        viewModel.rivalName.value = if (rivalUser != null) rivalUser?.name else if (
            (args.mode is BattleMode.RandomRival) || args.mode is BattleMode.Training
        ) {
            string(R.string.random_user)
        } else {
            string(R.string.friend)
        }
    }
}
