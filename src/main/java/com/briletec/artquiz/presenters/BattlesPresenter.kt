/*
 * Drives the battles screen by filling one shared BattlesViewModel with the current season, its
 * top three rated users and the user profile, and pushing it to the view through init after each
 * step. On first attach it starts those loads and subscribes to broadcast events for reloading,
 * replaying a deferred start and auth-then-play. User start requests are handed to
 * doActionOrSignIn, and doAction puts battle and training starts behind a help chat, a hints
 * screen and an energy check, in that order. lastEnergyDialogType is a public field that
 * startLastAction reads to replay the matching start once. skipRules survives recreation through
 * onSave and the constructor bundle.
 */
package com.briletec.artquiz.presenters

import android.os.Bundle
import com.briletec.artquiz.R
import com.briletec.artquiz.dialogs.EnergyDialog
import com.briletec.artquiz.fragments.BattlesFragment
import com.briletec.artquiz.managers.EventScanner
import com.briletec.artquiz.model.ApiResult
import com.briletec.artquiz.model.Settings
import com.briletec.artquiz.model.battles.AvatarModel
import com.briletec.artquiz.model.battles.HelpChatType
import com.briletec.artquiz.model.battles.SeasonModel
import com.briletec.artquiz.model.battles.UserModel
import com.briletec.artquiz.server.DataService
import com.briletec.artquiz.server.UserService
import com.briletec.artquiz.utils.AppUtils
import com.briletec.artquiz.utils.AvatarLoader
import com.briletec.artquiz.utils.collectEvents
import com.briletec.artquiz.viewmodels.BattlesViewModel
import com.briletec.artquiz.viewmodels.BattlesViewModel.RatingUserViewModel
import com.briletec.artquiz.views.BattlesView
import com.briletec.requests.data.Cache
import com.briletec.requests.smart
import com.briletec.ui.controls.ProgressMode
import com.briletec.ui.utils.drawable
import com.briletec.ui.utils.string
import com.briletec.utils.CacheManager
import com.briletec.utils.bundle
import com.briletec.utils.launchHere
import com.briletec.utils.launchUI
import java.io.Serializable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext
import moxy.InjectViewState
import moxy.presenterScope

/**
 * Takes the saved-state bundle so skip flags written by onSave carry over; a null bundle starts
 * with no flags.
 */
@InjectViewState
class BattlesPresenter(inState: Bundle?) : AppPresenter<BattlesView>() {

    companion object {
        // Bit flag in skipRules: don't show the help chat before starting
        const val SKIP_HELP_CHAT = 0b1
    }

    /**
     * Serializable, so an Action can sit in event data, as the auth-and-play handler reads one
     * back with a cast.
     */
    enum class Action : Serializable {
        START_BATTLE, INVITE, RATINGS, SUGGEST, START_TRAINING
    }

    internal val model = BattlesViewModel()
    /**
     * Bit set of skip flags; only SKIP_HELP_CHAT is tested here, and a value of 0b1 suppresses the
     * help chat for both live and training starts.
     */
    private var skipRules: Int = inState?.getInt("skip") ?: 0
    /**
     * Keeps the latest profile load so a repeated call can return the running job instead of
     * sending a second request.
     */
    private var profileJob: Job? = null
    /**
     * Guard for loadRatings: while true, further calls return at once and are dropped, not queued.
     */
    private var userLoading = false
    /**
     * One loader per podium slot, index 0 to 2 matching ratingUser1 to ratingUser3.
     */
    private val ratingUserAvatarLoaders = listOf(AvatarLoader(), AvatarLoader(), AvatarLoader())
    /**
     * Not set in this class; startLastAction reads it and clears it after replaying.
     */
    var lastEnergyDialogType: EnergyDialog.Type? = null

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.updateSaveVisibility()
        loadRatings()
        loadProfile()
        observeAdsConfirmed()
        presenterScope.collectEvents("com.briletec.artquiz.ACTION_UPDATE_BATTLE") { reloadCurrent() }
        presenterScope.collectEvents("com.briletec.artquiz.ACTION_START_LAST_ACTION") { startLastAction() }
        presenterScope.collectEvents("com.briletec.artquiz.ACTION_START_AUTH_AND_PLAY") {
            // The OR only adds flags, so a flag already set is kept; a missing or non-Int "skip"
            // adds 0.
            skipRules = skipRules or (it.data?.get("skip") as? Int ?: 0)
            // A missing or non-Action "action" value falls back to START_BATTLE.
            doActionOrSignIn(it.data?.get("action") as? Action ?: Action.START_BATTLE)
        }
    }

    fun onSave(outState: Bundle) {
        outState.putInt("skip", skipRules)
    }

    override fun reloadCurrent() {
        super.reloadCurrent()
        // Clears the fragment's reload-on-resume flag, since this call already reloads ratings and
        // profile.
        BattlesFragment.reloadWhenResume = false
        loadRatings()
        loadProfile()
        EventScanner.startScan()
    }

    private fun observeAdsConfirmed() = presenterScope.launchHere {
        MainPresenter.adsConfirmed.collect(BattlesPresenterObserveAdsConfirmedClosure1x1(this@BattlesPresenter))
    }

    internal fun startLastAction() {
        // Only these three types lead to a start; any other value, such as INFO, stays in place
        // and nothing happens.
        if (lastEnergyDialogType == EnergyDialog.Type.START_BATTLE) {
            viewState.startBattleWhenResumed()
            lastEnergyDialogType = null
        } else if (lastEnergyDialogType == EnergyDialog.Type.INVITE) {
            viewState.createLobbyWhenResumed()
            lastEnergyDialogType = null
        } else if (lastEnergyDialogType == EnergyDialog.Type.START_TRAINING) {
            viewState.startTrainingWhenResumed()
            lastEnergyDialogType = null
        }
    }

    override fun doAction(action: Any) {
        super.doAction(action)
        when (action) {
            Action.RATINGS -> viewState.showRatings()
            Action.START_BATTLE -> {
                // Infix and binds tighter than ==, so this tests the help-chat bit: with skipRules
                // 1 the result is 1, not 0, and control moves on to the hints check.
                if (Settings.showHelpChatLive && skipRules and SKIP_HELP_CHAT == 0) {
                    viewState.showHelpChat(HelpChatType.LIVE, Action.START_BATTLE)
                } else if (Settings.showHintsInfo) {
                    viewState.showHintsInfo(Action.START_BATTLE)
                } else {
                    // Only an energy of exactly zero opens the refill dialog; its START_BATTLE
                    // type is what startLastAction later maps to startBattleWhenResumed.
                    if (model.user.energy == 0) {
                        viewState.showRefillEnergy(EnergyDialog.Type.START_BATTLE)
                    } else {
                        viewState.startBattle()
                    }
                }
            }

            Action.START_TRAINING -> {
                if (Settings.showHelpChatTraining && skipRules and SKIP_HELP_CHAT == 0) {
                    viewState.showHelpChat(HelpChatType.TRAINING, Action.START_TRAINING)
                } else if (Settings.showHintsInfo) {
                    viewState.showHintsInfo(Action.START_TRAINING)
                } else {
                    if (model.user.energy == 0) {
                        viewState.showRefillEnergy(EnergyDialog.Type.START_TRAINING)
                    } else {
                        viewState.startTraining()
                    }
                }
            }

            // Invites skip the help chat and hints steps and check only energy.
            Action.INVITE -> {
                if (model.user.energy == 0) {
                    viewState.showRefillEnergy(EnergyDialog.Type.INVITE)
                } else {
                    createLobby()
                }
            }

            Action.SUGGEST -> viewState.suggest()
        }
    }

    fun createLobby() = presenterScope.launchHere {
        // The lobby id is fetched on the IO dispatcher; a null id ends the call without any view
        // change.
        val lobbyId = withContext(Dispatchers.IO, BattlesPresenterCreateLobbyLobbyIdClosure1x1(this@BattlesPresenter))
        if (lobbyId != null) viewState.startBattleByLobby(lobbyId)
    }

    fun requestEnergyInfo() {
        // Positive energy shows the energy info; zero or less opens the refill dialog with INFO, a
        // type startLastAction does not replay.
        if (model.user.energy > 0) {
            val title = if (model.hasGoldStatus) {
                string(R.string.gold_end_date_template, model.goldEndDate.orEmpty())
            } else {
                string(R.string.this_is_your_energy)
            }
            val descr = if (model.hasGoldStatus) {
                string(R.string.play_battles_without_ads)
            } else {
                string(R.string.energy_descr)
            }
            // Newlines in the chosen title are turned into spaces before display.
            viewState.showEnergyInfo(model.user.energyPercent, title.replace('\n', ' '), descr)
        } else {
            viewState.showRefillEnergy(EnergyDialog.Type.INFO)
        }
    }

    fun loadProfile() = loadProfileInternal()

    private fun loadProfileInternal(): Job {
        // An active job is returned as is; a finished or cancelled one is replaced by a new load.
        profileJob?.let { if (it.isActive) return it }
        return presenterScope.launchHere {
            // The cached answer, when present, is applied before the network one, so the view
            // first shows stored data and then the fresh profile.
            val answer = smart<ApiResult<UserModel>>(UserService.profile(), this@BattlesPresenter)
            answer.cached?.await()?.data?.getData()?.let { updateUser(it) }
            answer.requested.await().data?.getData()?.let { updateUser(it) }
        }
            .apply { profileJob = this }
    }

    private fun updateUser(it: UserModel) {
        model.user = it
        // The training glow stays on while won games are at most 10: 10 gives true, 11 gives
        // false.
        model.hasTrainingGlow = it.wonGames <= 10
        viewState.init(model)
    }

    fun loadRatings() = presenterScope.launchHere {
        if (userLoading) return@launchHere
        userLoading = true

        // The first season in the returned list is taken as the current one.
        val list = smart<ApiResult<Array<SeasonModel>>>(DataService.seasons(0, 1), this@BattlesPresenter)
        // Show the cached season rating first, if it is in the cache
        list.cached?.await()?.data?.getData()?.firstOrNull()?.let {
            model.startDate = it.start
            model.endDate = it.end
            viewState.init(model)

            // The rating is read from storage only when CacheManager already holds its key, so a
            // cache miss skips this early display.
            val cached = DataService.seasonRating(0, 3, it.id).apply { cachingMode = Cache.STATIC }
            if (CacheManager.containsKey(cached.cacheKey)) {
                val diffList = withContext(
                    Dispatchers.IO,
                    BattlesPresenterLoadRatingsUsersListClosure1x1(this@BattlesPresenter, cached)
                )
                diffList?.mapTo(model)
                diffList?.forEachIndexed { index, user ->
                    loadAvatar(index, user.avatarModel)
                }
                viewState.init(model)
            }
        }

        // An empty or failed season request ends the load and clears userLoading so a later call
        // can run.
        val season = list.requested.await().data?.getData()?.firstOrNull() ?: run {
            userLoading = false
            return@launchHere
        }
        model.startDate = season.start
        model.endDate = season.end
        viewState.init(model)

        // Fresh rating data overwrites the cached slots; a null result leaves the earlier values
        // in the model.
        withContext(Dispatchers.IO, BattlesPresenterLoadRatingsUsersListClosure1x2(this@BattlesPresenter, season))?.let {
            it.mapTo(model)
            it.forEachIndexed { index, user ->
                loadAvatar(index, user.avatarModel)
            }
        }
        viewState.init(model)
        userLoading = false
    }

    fun awaitEventsAndReplay(isTraining: Boolean) = presenterScope.launchHere {
        // Runs a load with ACTION progress, then waits for both the event scan and that load
        // before starting play.
        val load = presenterScope.launchUI(BattlesPresenterAwaitEventsAndReplayJobClosure1x1(this@BattlesPresenter))
            .withProgress(ProgressMode.ACTION)
        EventScanner.awaitComplete()
        load.join()

        // Clearing the flags lets the help chat show again for this start.
        skipRules = 0
        doActionOrSignIn(if (isTraining) Action.START_TRAINING else Action.START_BATTLE)
    }

    fun tryStartBattle(isTraining: Boolean = false) {
        // The choice is logged before any sign-in or energy check, so it is recorded even if the
        // start does not go ahead.
        AppUtils.logEvent("battleStartSelected", bundle("playMode" to if (isTraining) "training" else "live"))
        skipRules = 0
        doActionOrSignIn(if (isTraining) Action.START_TRAINING else Action.START_BATTLE)
    }

    private fun List<UserModel>.mapTo(model: BattlesViewModel) {
        // Missing entries are padded with placeholder users; a two-user list gets createDefault(2)
        // in the third slot.
        model.ratingUser1 = getOrElse(0) { createDefault(0) }.mapTo(model.ratingUser1)
        model.ratingUser2 = getOrElse(1) { createDefault(1) }.mapTo(model.ratingUser2)
        model.ratingUser3 = getOrElse(2) { createDefault(2) }.mapTo(model.ratingUser3)
    }

    private fun loadAvatar(index: Int, avatar: AvatarModel?) = presenterScope.launchHere {
        // An index with no loader, 3 or above, leaves the slot's avatar unchanged.
        ratingUserAvatarLoaders.getOrNull(index)?.reloadAvatar(avatar)
            ?.collect(BattlesPresenterLoadAvatarClosure1x1(this@BattlesPresenter, index))
    }

    /**
     * Keeps the slot's current image and falls back to the placeholder drawable only when the slot
     * has no view model yet.
     */
    private fun UserModel.mapTo(old: RatingUserViewModel?) = RatingUserViewModel(
        id, old?.image ?: drawable(R.drawable.ic_profile_placeholder), name = name
    )

    /**
     * The id is minus the index, so placeholders get ids 0, -1 and -2 under a generic player name.
     */
    private fun createDefault(index: Int) = UserModel(-index, string(R.string.player))
}
