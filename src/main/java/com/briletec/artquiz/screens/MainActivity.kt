/*
 * MainActivity hosts the main tabbed screen: a bottom navigation bar kept in step with a paged nav
 * view whose pages are the supported MainTab values, and it implements MainView for the
 * presenter's callbacks. On first creation, onCreate reads a push payload and the tab, navAction
 * and navArgs extras; it then sets up navigation, fills a shared binding cache and hooks fragment
 * lifecycle events. processPush must run before initNavigation, because it sets categoryId and
 * storyId, which initNavigation reads. presenter.lobbyId survives recreation through the "id" key
 * in the saved state. Below API 31, a splash overlay covers the first launch and is animated away
 * and removed in onStart.
 */
package com.briletec.artquiz.screens

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.MenuItem
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import androidx.activity.result.ActivityResultLauncher
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.install.model.AppUpdateType
import com.briletec.artquiz.R
import com.briletec.artquiz.ads.AdsController
import com.briletec.artquiz.ads.AdsProvider
import com.briletec.artquiz.battles.domain.models.BattleMode
import com.briletec.artquiz.battles.presentation.activities.SearchRivalContract
import com.briletec.artquiz.battles.presentation.activities.SearchRivalIn
import com.briletec.artquiz.controls.ExtinctionView
import com.briletec.artquiz.databinding.ActivityMainBinding
import com.briletec.artquiz.dialogs.EnergyDialog
import com.briletec.artquiz.dialogs.EventDialog
import com.briletec.artquiz.dialogs.InviteDialog
import com.briletec.artquiz.fragments.BattlesFragment
import com.briletec.artquiz.fragments.CategoriesFragment
import com.briletec.artquiz.fragments.LevelsFragment
import com.briletec.artquiz.fragments.ProfileFragment
import com.briletec.artquiz.fragments.Reloadable
import com.briletec.artquiz.fragments.RewardsFragment
import com.briletec.artquiz.fragments.ToolbarFragment
import com.briletec.artquiz.model.MainTab
import com.briletec.artquiz.model.NotificationModel
import com.briletec.artquiz.model.PushModel
import com.briletec.artquiz.model.PushType
import com.briletec.artquiz.model.battles.InviteModel
import com.briletec.artquiz.presenters.MainPresenter
import com.briletec.artquiz.utils.AppUtils
import com.briletec.artquiz.utils.TabChangedHandler
import com.briletec.artquiz.utils.ViewCacheProvider
import com.briletec.artquiz.utils.doOnResume
import com.briletec.artquiz.utils.intOrNull
import com.briletec.artquiz.utils.onResumeOnce
import com.briletec.artquiz.utils.registerOnViewCreated
import com.briletec.artquiz.views.MainView
import com.briletec.ui.utils.addOnPageChangeCallbacks
import com.briletec.ui.utils.applyIntrinsicBound
import com.briletec.ui.utils.awaitPost
import com.briletec.ui.utils.collectEvents
import com.briletec.ui.utils.color
import com.briletec.ui.utils.drawable
import com.briletec.ui.utils.forceDarkAllowedCompat
import com.briletec.ui.utils.getDarkThemeEnabled
import com.briletec.ui.utils.hideKeyboard
import com.briletec.ui.utils.navigationBars
import com.briletec.ui.utils.setLightStatusBarIconsCompat
import com.briletec.ui.utils.setupEdgeToEdge
import com.briletec.ui.utils.showActivity
import com.briletec.ui.utils.showDialog
import com.briletec.ui.utils.string
import com.briletec.utils.bundle
import com.briletec.utils.launchHere
import com.briletec.utils.launchUI
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import moxy.ktx.moxyPresenter

class MainActivity : ToolbarActivity<ActivityMainBinding>(R.layout.activity_main), MainView, ViewCacheProvider, AdsProvider {
    companion object {
        private const val EXTINCT_DURATION_PART_ONE = 300L
        private const val EXTINCT_DURATION_PART_TWO = 1_200L
        /**
         * The splash overlay stays for 300 + 1200 = 1500 ms in total.
         */
        const val EXTINCT_DURATION_TOTAL = EXTINCT_DURATION_PART_ONE + EXTINCT_DURATION_PART_TWO

        /**
         * getOrNull means an index outside supportedValues logs nothing instead of throwing.
         */
        private fun logTabEvent(tabIndex: Int) {
            when (MainTab.supportedValues().getOrNull(tabIndex)) {
                MainTab.CATEGORIES -> AppUtils.logEvent("categoriesEnter")
                MainTab.PUZZLES -> AppUtils.logEvent("storiesEnter")
                MainTab.BATTLES -> AppUtils.logEvent("battlesEnter")
                MainTab.PROFILE -> AppUtils.logEvent("profileEnter")
                MainTab.WALLPAPERS -> AppUtils.logEvent("wallpapersEnter")
                else -> Unit
            }
        }
    }

    private var puzzleDiscoveryJob: Job? = null
    /**
     * Non-null only while the splash overlay is attached; onStart uses it as the flag that the
     * overlay still needs removing.
     */
    private var splashView: ExtinctionView? = null

    internal val presenter by moxyPresenter(factory = MainActivityPresenterClosure2)
    /**
     * Returned from viewProvider so fragments can take bindings inflated ahead of time in
     * onCreate.
     */
    private val viewCache = MainActivityViewCacheClosure()
    private val viewPool: RecyclerView.RecycledViewPool = RecyclerView.RecycledViewPool()

    /**
     * -1 means no push target; processPush sets these before initNavigation turns them into start
     * arguments.
     */
    private var categoryId: Int = -1
    private var storyId: Int = -1

    override val adsController: AdsController by lazy {
        AdsController.get(this).apply {
            onAdComplete = MainActivityAdsControllerClosure2x1x1(this@MainActivity)
        }
    }

    /**
     * Registered during construction because activity result launchers must be registered before
     * the activity starts; the result is ignored.
     */
    private val searchRivalLauncher: ActivityResultLauncher<SearchRivalIn> =
        registerForActivityResult(SearchRivalContract()) { }

    override fun onCreate(inState: Bundle?) {
        super.onCreate(inState)

        // The navigation bar is padded at the bottom by the system navigation bar inset so its
        // items sit above it, and the insets are passed on unchanged.
        window.setupEdgeToEdge(
            binding.navigation,
            color(R.color.card_background) and 0x1ffffff
        ) { insets, _ ->
            binding.navigation.setPadding(0, 0, 0, insets.navigationBars().bottom)
            insets
        }

        // Only on a fresh launch, so recreation does not apply the same push again.
        if (inState == null) {
            processPush(intent)
        }

        presenter.lobbyId = inState?.getString("id")
        // Android 12 and later show the platform splash screen, so the overlay is only added on
        // older versions and only on a fresh launch.
        if (inState == null && Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            splashView = ExtinctionView(this@MainActivity)
            splashView?.forceDarkAllowedCompat = false
            binding.coordinator.addView(
                splashView,
                CoordinatorLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT)
            )
        }

        // After recreation null is passed, so the saved pager state decides the page instead of
        // the launch extra.
        initNavigation(intent.intOrNull("tab").takeIf { inState == null })

        if (inState == null && intent.hasExtra("navAction")) {
            lifecycleScope.launchUI {
                // The short delay lets the nav view set up its controllers before navigate is
                // called on the current one.
                delay(50)
                intent.intOrNull("navAction")?.let { actionId ->
                    try {
                        // API 33 has the typed getter; older versions use the untyped one. A value
                        // that is not a Bundle becomes null, and the action is then navigated
                        // without arguments.
                        val navArgs = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                            intent?.getParcelableExtra("navArgs", Bundle::class.java)
                        else
                            intent?.getParcelableExtra<Parcelable>("navArgs") as? Bundle
                        navArgs
                            ?.let { binding.navView.currentNavController?.navigate(actionId, it) }
                            ?: binding.navView.currentNavController?.navigate(actionId)
                    } catch (e: Throwable) {
                        // navigate throws when the action is unknown for the current destination;
                        // that is printed rather than crashing startup.
                        e.printStackTrace()
                    }
                }
            }
        }

        // Bindings are keyed by the fragment class hashCode; an inflation failure is swallowed and
        // just leaves that entry out.
        runCatching {
            viewCache.put(
                RewardsFragment::class.hashCode(),
                DataBindingUtil.inflate(layoutInflater, R.layout.fragment_rewards, null, false)
            )
            viewCache.put(
                LevelsFragment::class.hashCode(),
                DataBindingUtil.inflate(layoutInflater, R.layout.fragment_levels, null, false)
            )
        }

        binding.navView.addOnPageChangeCallbacks({ page ->
            logTabEvent(page)
            // Every TabChangedHandler inside every NavHostFragment gets the new tab's navId, not
            // only the fragment on the visible page.
            supportFragmentManager.fragments
                .mapNotNull { it as? NavHostFragment }
                .flatMap { it.childFragmentManager.fragments }
                .mapNotNull { it as? TabChangedHandler }
                .forEach { it.onTabChanged(MainTab.supportedValues()[page].navId) }
        })

        supportFragmentManager.registerOnViewCreated { _, _, _, _ ->
            hideKeyboard()
        }
        // Uses the resumed ToolbarFragment, or else the first child of a resumed NavHostFragment;
        // any other fragment leaves the status bar unchanged.
        supportFragmentManager.doOnResume { _, f ->
            (f as? ToolbarFragment<*>
                ?: (f as? NavHostFragment)?.childFragmentManager?.fragments?.firstOrNull()
                ?: return@doOnResume).let {
                window.setLightStatusBarIconsCompat(
                    getDarkThemeEnabled() || it is ProfileFragment || it is BattlesFragment
                )
            }
        }

        collectEvents({
            // lobbyId becomes null when the event carries no InviteModel under "model"; the
            // presenter then starts the invited battle or asks for sign-in first.
            presenter.lobbyId = (it.data?.get("model") as? InviteModel)?.lobbyId
            presenter.doActionOrSignIn(MainPresenter.Action.START_BATTLE_AS_INVITED)
        }, "com.briletec.artquiz.ACTION_START_AUTH_AND_PLAY")
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("id", presenter.lobbyId)
    }

    override fun onStart() {
        super.onStart()
        if (splashView != null) {
            // Timeline: 300 ms, then the extinction animation starts, then 1200 ms later the
            // overlay is removed, 1500 ms in all.
            lifecycleScope.launchUI {
                delay(EXTINCT_DURATION_PART_ONE)
                splashView?.doExtinct()
                delay(EXTINCT_DURATION_PART_TWO)
                binding.coordinator.removeView(splashView)
                splashView = null
            }
        }
    }

    override fun onStop() {
        super.onStop()
        puzzleDiscoveryJob?.cancel()
    }

    override fun onDestroy() {
        // Exceptions from super.onDestroy are swallowed.
        runCatching { super.onDestroy() }
    }

    //region MvpView

    override fun init() {
        //fill menu
        with(binding.navigation) {
            // Item ids are indexInSupported and the order is the position in the list, so item ids
            // can be compared with pager page indexes in initNavigation.
            MainTab.supportedValues().forEachIndexed { index, screen ->
                menu.add(0, screen.indexInSupported, index, string(screen.titleId))
                menu.getItem(index).icon = drawable(MainTab.supportedValues()[index].iconId).applyIntrinsicBound()
            }
        }
    }

    override fun showOnboard() {
        showActivity<OnboardActivity>(flags = Intent.FLAG_ACTIVITY_CLEAR_TOP)
    }

    override fun updateBadges(badges: Map<MainTab, Int>) {
        // Starts with every item id; ids that get a positive badge are removed, and the rest have
        // their badge cleared. Example: {BATTLES: 3, PROFILE: 0} shows 3 on BATTLES and clears
        // PROFILE and every tab missing from the map.
        val menuItemIds = MainTab.supportedValues().map { it.indexInSupported }.toMutableList()

        badges.forEach { (screen, count) ->
            if (count > 0) {
                // If creating the badge fails, the id is still removed, so that tab is not cleared
                // either.
                runCatching { binding.navigation.getOrCreateBadge(screen.indexInSupported).number = count }
                menuItemIds.remove(screen.indexInSupported)
            }
        }
        for (id in menuItemIds) {
            binding.navigation.removeBadge(id)
        }
    }

    override fun startBattleAsInvited(lobbyId: String) {
        // Switches to the battles tab first so the user lands there when the search screen closes.
        binding.navView.selectTab(R.navigation.nav_battles)

        AppUtils.reloadUsersDataWhenResume()
        searchRivalLauncher.launch(SearchRivalIn(BattleMode.AsInvitedFriend(lobbyId)))
        overridePendingTransition(R.anim.fade_in, 0)
    }

    override fun startBattleAsInvitedWhenResumed(lobbyId: String) {
        // Deferred until the next resume and run once, for calls that arrive while the activity is
        // not resumed.
        lifecycle.onResumeOnce {
            startBattleAsInvited(lobbyId)
        }
    }

    override fun showRefillEnergy() {
        AppUtils.logEvent("moreEnergyEnter")
        showDialog<EnergyDialog>(args = bundle("type" to EnergyDialog.Type.START_BATTLE))
    }

    override fun loadAd() {
        adsController.loadAd()
    }

    override fun showEvent(event: NotificationModel) {
        // Open event dialogs are dismissed first so the new one does not stack on them; state loss
        // is allowed for that dismissal.
        supportFragmentManager.fragments.filterIsInstance<EventDialog>().forEach { it.dismissAllowingStateLoss() }
        showDialog<EventDialog>(args = bundle("model" to event))
    }

    override fun showInvite(model: InviteModel) {
        showDialog<InviteDialog>(args = bundle("model" to model))
    }

    override fun reloadCurrent() {
        (binding.navView.currentFragment as? Reloadable)?.reload()
    }

    override fun showUpdateFlow(info: AppUpdateInfo) {
        // Flexible update; the result comes back under UiConstants.REQ_UPDATE.
        presenter.updateManager.startUpdateFlowForResult(info, AppUpdateType.FLEXIBLE, this, UiConstants.REQ_UPDATE)
    }

    override fun showRestartView() {
        // Indefinite, so it stays until the user acts; anchored above the bottom bar. The action
        // installs the downloaded update.
        Snackbar.make(binding.coordinator, string(R.string.update_downloaded), Snackbar.LENGTH_INDEFINITE)
            .apply {
                anchorView = binding.navigation
                setAction(R.string.restart) { presenter.updateManager.completeUpdate() }
            }.show()
    }

    override fun showDailyPicture() {
        lifecycleScope.launchHere {
            // If no page fragment is attached yet, it waits for a posted frame before checking.
            // Only CategoriesFragment shows the picture.
            if (binding.navView.currentFragment == null) binding.navView.awaitPost()
            (binding.navView.currentFragment as? CategoriesFragment)?.checkSettingsAndShowDailyPicture()
        }
    }

    //endregion

    override fun viewProvider(): HashMap<Int, ViewDataBinding> {
        return viewCache
    }

    override fun viewPool(): RecyclerView.RecycledViewPool {
        return viewPool
    }

    private fun processPush(intent: Intent?) {
        // API 33 has the typed getter, and older versions cast. A missing or non-PushModel extra
        // ends here, and push types other than the three below are ignored.
        val model = if (Build.VERSION_CODES.TIRAMISU <= Build.VERSION.SDK_INT)
            intent?.getSerializableExtra("data", PushModel::class.java)
        else
            intent?.getSerializableExtra("data") as? PushModel
        model ?: return
        when (model.type) {
            PushType.CATEGORY -> {
                categoryId = model.id
            }
            PushType.STORY -> {
                storyId = model.id
            }
            PushType.PAINTING_OF_DAY -> presenter.awaitDailyPictureAndShow()
            else -> return
        }
    }

    private fun initNavigation(defaultTabId: Int?) {
        // Item ids equal page indexes, so an equal id means the pager already moved, for example
        // through the sync callback below. It is accepted without moving again or cancelling
        // presenter actions.
        binding.navigation.setOnItemSelectedListener { menuItem: MenuItem ->
            // The page already shown (the pager changed on its own): the bar only follows it.
            if (menuItem.itemId == binding.navView.currentItem) {
                return@setOnItemSelectedListener true
            }

            // Jumps without smooth scrolling, then drops presenter actions waiting on the old tab.
            binding.navView.setCurrentItem(menuItem.itemId, false)
            presenter.cancelActionsAwaiting()
            true
        }
        // Tapping the selected tab again pops that tab's back stack to its root.
        binding.navigation.setOnItemReselectedListener {
            binding.navView.popCurrentToRoot()
        }

        // A story push forces the PUZZLES page. Otherwise the tab extra is matched by navId, and
        // no extra or no match gives -1, which becomes null.
        val startPageIndex: Int? = if (storyId == -1) {
            MainTab.supportedValues().indexOfFirst { it.navId == defaultTabId }.takeIf { it != -1 }
        } else {
            MainTab.PUZZLES.indexInSupported
        }

        val startCategoryIndex: Int = MainTab.CATEGORIES.indexInSupported

        lifecycleScope.launchUI {
            // A null start page falls back to CATEGORIES.
            binding.navigation.selectedItemId = startPageIndex ?: startCategoryIndex
            logTabEvent(binding.navigation.selectedItemId)
        }

        with(binding.navView) {
            // Each tab gets its graph id. The lambda, with the page index as receiver, gives start
            // arguments: a category push opens CATEGORIES with "category" set, and a story push
            // opens PUZZLES with the story id under the same key.
            navigateBy(MainTab.supportedValues().map { it.navId }.toIntArray(), startPageIndex, {
                val tab = MainTab.supportedValues()[this]
                when {
                    tab == MainTab.CATEGORIES && categoryId != -1 -> bundle("category" to categoryId)
                    tab == MainTab.PUZZLES && storyId != -1 -> bundle("category" to storyId)
                    else -> null
                }
            }, {
                // Pager moves update the bar; the selection listener then sees the matching id and
                // returns early.
                binding.navigation.selectedItemId = MainTab.supportedValues()[it].indexInSupported
            })
        }
    }
}
