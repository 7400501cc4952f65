/*
 * Presenter for the main screen: when the first view attaches it starts coroutines that watch
 * invites, events, config, the daily picture, app updates and wallpaper badges, and it wires two
 * broadcast events to the pending invite. The lobbyId field carries a pending invite between
 * startBattleAsInvited, doAction and the event handlers until a battle starts or energy is
 * cancelled. The badges map gathers per-tab counts and is handed whole to the view. The companion
 * flows and inviteJob are shared by every instance, so presenters created later reuse them. The
 * update listener is registered on first attach and removed in onDestroy.
 */
package com.briletec.artquiz.presenters

import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import com.briletec.artquiz.ads.AdsController
import com.briletec.artquiz.managers.DailyPicture
import com.briletec.artquiz.managers.EventScanner
import com.briletec.artquiz.managers.InviteScanner
import com.briletec.artquiz.managers.NewWallpapers
import com.briletec.artquiz.model.MainTab
import com.briletec.artquiz.model.Settings
import com.briletec.artquiz.utils.await
import com.briletec.artquiz.utils.collectEvents
import com.briletec.artquiz.views.MainView
import com.briletec.ui.controls.ProgressMode
import com.briletec.utils.Utils
import com.briletec.utils.launchHere
import com.briletec.utils.launchUI
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.takeWhile
import kotlinx.coroutines.withContext
import moxy.presenterScope

class MainPresenter : AppPresenter<MainView>() {

    /**
     * Holds the coroutine launched by startBattleAsInvited so cancelActionsAwaiting can stop a
     * pending energy check or ad wait.
     */
    private var adsConfirmedJob: Job? = null
    /**
     * Set by startBattleAsInvited and cleared once the battle starts, on ACTION_ENERGY_CANCELLED,
     * or by doAction.
     */
    var lobbyId: String? = null

    val updateManager: AppUpdateManager = AppUpdateManagerFactory.create(Utils.context)
    /**
     * Reacts only to the DOWNLOADED state, which is when the view is told to offer a restart.
     */
    private val onUpdateInfoChanged = InstallStateUpdatedListener { state ->
        if (state.installStatus() == InstallStatus.DOWNLOADED) {
            viewState.showRestartView()
        }
    }
    /**
     * LinkedHashMap keeps tabs in the order their counts were first set.
     */
    internal val badges: MutableMap<MainTab, Int> = LinkedHashMap()

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.init()
        // inviteJob sits in the companion and outlives this presenter, so cancelling it first
        // leaves at most one invite observer running.
        inviteJob?.cancel()
        inviteJob = observeInvite()
        launchUI(GlobalScope, MainPresenterOnFirstViewAttachClosure())
        observeEvents()
        reloadConfig()
        DailyPicture.loadForcibly()
        checkUpdates()
        // Paired with unregisterListener in onDestroy.
        updateManager.registerListener(onUpdateInfoChanged)
        loadWallpapers()
        observeRemoveBadge()
        if (Settings.showOnboard) {
            viewState.showOnboard()
        }
        // When this event arrives and an invite is still pending, the battle start is tried again
        // with the same lobby id.
        presenterScope.collectEvents("com.briletec.artquiz.ACTION_START_LAST_ACTION") {
            lobbyId?.let {
                startBattleAsInvited(it)
            }
        }
        presenterScope.collectEvents("com.briletec.artquiz.ACTION_ENERGY_CANCELLED") {
            lobbyId = null
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops install-state callbacks from reaching the view state of a destroyed presenter.
        updateManager.unregisterListener(onUpdateInfoChanged)
    }

    private fun loadWallpapers() =
        launchHere(presenterScope) {
            // A null id list ends the coroutine without touching badges.
            val loadedIds =
                withContext(Dispatchers.IO, MainPresenterLoadWallpapersIdsClosure1x1(this@MainPresenter))
                    ?: return@launchHere
            var viewedIds = NewWallpapers.load()
            // Nothing viewed yet: remember the current ids so no badge is shown for them
            if (viewedIds.isEmpty()) {
                NewWallpapers.save(loadedIds, false)
                viewedIds = loadedIds
            }
            // Example: 12 loaded and 10 viewed gives a badge of 2; if the viewed list is as long
            // or longer, no badge is set and any existing count stays.
            val newCount = loadedIds.size - viewedIds.size
            if (newCount > 0) {
                badges[MainTab.WALLPAPERS] = newCount
                viewState.updateBadges(badges)
            }
        }

    private fun observeRemoveBadge() = launchHere(presenterScope) {
        removeBadge.collect(MainPresenterObserveRemoveBadgeClosure1x1(this@MainPresenter))
    }

    private fun checkUpdates() =
        launchHere(presenterScope) {
            // A null update info ends the check without showing anything.
            val newVersionInfo = updateManager.appUpdateInfo.await() ?: return@launchHere
            // Both an available update and permission for the FLEXIBLE type are required before
            // the update flow is offered.
            if (newVersionInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                && newVersionInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)
            ) {
                viewState.showUpdateFlow(newVersionInfo)
            }
        }

    private fun reloadConfig() =
        launchHere(presenterScope) {
            withContext(Dispatchers.IO, MainPresenterReloadConfigClosure1x1(this@MainPresenter))
        }

    private fun observeEvents() =
        launchUI(presenterScope) {
            EventScanner.newEventFlow.collect(MainPresenterObserveEventsClosure1x1(this@MainPresenter))
        }

    override fun doAction(action: Any) {
        super.doAction(action)
        // startBattleAsInvited stores the id before returning, so the null assignment on the next
        // line empties lobbyId while the launched coroutine keeps using its own parameter.
        if (action == Action.START_BATTLE_AS_INVITED) {
            lobbyId?.let { startBattleAsInvited(it) }
            lobbyId = null
        }
    }

    fun cancelActionsAwaiting() {
        // Also ends a suspended wait on adsConfirmed, so the invited battle never starts.
        adsConfirmedJob?.cancel()
    }

    fun confirmAd(source: AdsController): Job =
        launchHere(presenterScope, MainPresenterConfirmAdClosure(source, this))

    /**
     * The job runs under ACTION progress while dataAwait suspends until the daily picture data is
     * ready.
     */
    fun awaitDailyPictureAndShow(): Job =
        withProgress(
            launchHere(presenterScope) {
                DailyPicture.dataAwait()
                viewState.showDailyPicture()
            },
            ProgressMode.ACTION
        )

    private fun observeInvite() = launchUI(presenterScope) {
        InviteScanner.invite.collect(MainPresenterObserveInviteClosure1x1(this@MainPresenter))
    }

    internal fun startBattleAsInvited(lobbyId: String) {
        this.lobbyId = lobbyId
        // Kept in adsConfirmedJob so cancelActionsAwaiting can reach it.
        adsConfirmedJob = launchUI(presenterScope) {
            val energyResult = withProgress(
                async(Dispatchers.IO, block = MainPresenterStartBattleAsInvitedEnergyClosure1x1(this@MainPresenter)),
                ProgressMode.ACTION
            )
            val energy = energyResult.await()
            // With no energy value the coroutine stops and lobbyId is kept, so
            // ACTION_START_LAST_ACTION can retry later.
            if (energy == null) return@launchUI
            // Example: energy 3 starts the battle at once; energy 0 loads an ad and shows the
            // refill screen.
            if (energy > 0) {
                this@MainPresenter.lobbyId = null
                viewState.startBattleAsInvited(lobbyId)
            } else {
                viewState.loadAd()
                viewState.showRefillEnergy()
                // Suspend until the watched ad is confirmed
                adsConfirmed.takeWhile(MainPresenterStartBattleAsInvitedClosure1x1()).collect()
                this@MainPresenter.lobbyId = null
                // Uses the parameter, since the field was nulled just above.
                viewState.startBattleAsInvitedWhenResumed(lobbyId)
            }
        }
    }

    enum class Action {
        START_BATTLE_AS_INVITED
    }

    companion object {
        /**
         * Shared by all instances; startBattleAsInvited suspends on it until the ad is confirmed.
         */
        val adsConfirmed: MutableStateFlow<Boolean> = MutableStateFlow(false)
        var inviteJob: Job? = null
        /**
         * Null means no tab; observeRemoveBadge collects every value set here.
         */
        val removeBadge: MutableStateFlow<MainTab?> = MutableStateFlow(null)
    }
}
