package com.briletec.artquiz

import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.briletec.artquiz.dialogs.AvatarsDialog
import com.briletec.artquiz.dialogs.EventDialog
import com.briletec.artquiz.dialogs.InfoDialog
import com.briletec.artquiz.fragments.ProfileEditFragment
import com.briletec.artquiz.fragments.ProfileFragment
import com.briletec.artquiz.fragments.ProfileFragmentArgs
import com.briletec.artquiz.fragments.PuzzleHistoryListFragment
import com.briletec.artquiz.fragments.RewardsFragment
import com.briletec.artquiz.model.ApiResult
import com.briletec.artquiz.model.MainTab
import com.briletec.artquiz.model.battles.UserModel
import com.briletec.artquiz.server.UserService
import com.briletec.artquiz.model.monetization.UserCoinsModel
import com.briletec.artquiz.model.Lottie
import com.briletec.artquiz.presenters.AvatarsPresenter
import com.briletec.artquiz.viewmodels.AvatarsViewModel
import com.briletec.artquiz.views.AvatarsView
import com.briletec.ui.controls.ProgressMode
import com.briletec.artquiz.model.PushModel
import com.briletec.artquiz.model.PushType
import com.briletec.artquiz.model.Settings
import com.briletec.artquiz.managers.EventScanner
import com.briletec.artquiz.screens.AwardActivity
import com.briletec.artquiz.screens.FabergeWriteOffActivity
import com.briletec.artquiz.screens.MainActivity
import com.briletec.artquiz.screens.PuzzleHistoryActivity
import com.briletec.artquiz.screens.PuzzleHistoryIn
import com.briletec.artquiz.screens.UpdateActivity
import com.briletec.artquiz.services.AppFirebaseMessagingService
import com.briletec.artquiz.utils.AchievementsHelper
import com.briletec.navigation.NavView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.messaging.RemoteMessage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import kotlinx.coroutines.runBlocking
import kotlin.concurrent.thread

/** The profile tab and what hangs on it, from the app's start against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class ProfileTest {
    private val driver = AppDriver()
    private var lastTap = 0L

    @Before
    fun newInstall() {
        // The app's objects outlive a test in Robolectric's sandbox: AppDriver forgets the user and
        // the device; each test also starts without the events of the one before.
        Settings.lastEventId = null
        Settings.events.clear()
        Settings.isArtZoomInSent = false
        Settings.goldEndDate = 0
        EventScanner.markAsRead()
    }

    @After
    fun close() {
        driver.close()
        newInstall()
    }

    // ---- jobs ---------------------------------------------------------------------------------

    @Test
    fun profileTabShowsTheOwnProfile() {
        val profile = openProfile()
        awaitText("Player ${Settings.user!!.id}")
        assertTrue(driver.server.calls().containsAll(listOf("api/User/Profile", "api/user/coins", "api/Data/Achievements")))
        assertTrue(driver.runUntil { profile.requireView().findViewById<RecyclerView>(R.id.rv_items).adapter?.itemCount == 3 })
        // An anonymous user is offered to save the progress with Google.
        assertEquals(View.VISIBLE, profile.requireView().findViewById<View>(R.id.card_save).visibility)
    }

    @Test
    fun anotherPlayersProfile() {
        openProfile()
        // The battles tab's leaders and the ratings open a player's profile with these arguments;
        // Ada is the data set's first player.
        navView().currentNavController!!.navigate(R.id.profileFragment, ProfileFragmentArgs(1).toBundle())
        assertTrue(driver.runUntil { (navView().currentFragment as? ProfileFragment)?.arguments?.getInt("userId") == 1 })
        val profile = awaitFragment<ProfileFragment>()
        awaitText("Ada")
        assertTrue(driver.server.calls().containsAll(listOf("api/data/userprofile", "api/data/favoritepaintings")))
        assertEquals(View.GONE, profile.requireView().findViewById<View>(R.id.card_save).visibility)
    }

    @Test
    fun saveProgressLinksTheAnonymousUserToGoogle() {
        val profile = openProfile()
        val anonymous = FirebaseAuth.getInstance().currentUser!!
        tap(profile.requireView().findViewById(R.id.card_save))
        chooseGoogleAccount()
        assertTrue(driver.runUntil { dialog<InfoDialog>() != null })
        assertFalse(anonymous.isAnonymous)
        assertTrue(anonymous === FirebaseAuth.getInstance().currentUser)
        assertEquals(2, driver.server.calls().count { it == "api/Auth/SignIn" })
        assertEquals(View.GONE, profile.requireView().findViewById<View>(R.id.card_save).visibility)
    }

    @Test
    fun editNameAndBuyAnAvatar() {
        val profile = openProfile()
        tap(profile.requireView().findViewById(R.id.btn_edit))
        chooseGoogleAccount()
        val edit = awaitFragment<ProfileEditFragment>()
        edit.requireView().findViewById<android.widget.EditText>(R.id.et_name).setText("Monet fan")

        tap(edit.requireView().findViewById(R.id.btn_avatar))
        assertTrue(driver.runUntil { dialog<AvatarsDialog>()?.let { avatarHolders(it).size == 4 } == true })
        tap(avatarHolders(dialog<AvatarsDialog>()!!)[1].findViewById(R.id.cv_avatar))
        assertTrue(driver.runUntil { dialog<InfoDialog>() != null })
        tapVisible(dialog<InfoDialog>()!!.requireDialog().window!!.decorView, R.id.btn_primary_ok, R.id.btn_ok)
        // The coins (200) cover the avatar (20): it is bought, the coins fly off.
        val writeOff = driver.awaitStarted()
        assertEquals(FabergeWriteOffActivity::class.java.name, writeOff.component?.className)
        assertEquals(20, writeOff.getIntExtra("model", 0))
        dialog<AvatarsDialog>()!!.dismiss()

        tap(edit.requireView().findViewById(R.id.btn_save))
        assertTrue(driver.runUntil { navView().currentFragment is ProfileFragment })
        awaitText("Monet fan")
        assertTrue(driver.runUntil { driver.server.calls().contains("api/User/EditProfile") })
        val saved = runBlocking { UserService.profile().call<ApiResult<UserModel>>().data?.getData() }
        assertEquals("Monet fan", saved?.name)
        assertEquals(2, saved?.avatarId)
    }

    @Test
    fun rewardsAndAnAward() {
        val profile = openProfile()
        tap(profile.requireView().findViewById(R.id.btn_my_awards))
        val rewards = awaitFragment<RewardsFragment>()
        val list = rewards.requireView().findViewById<RecyclerView>(R.id.rv_rewards)
        // The header and the data set's three awards.
        assertTrue(driver.runUntil { list.adapter?.itemCount == 4 && list.findViewHolderForAdapterPosition(1) != null })
        tap(list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById(R.id.iv_reward))
        assertTrue(driver.runUntil { it is AwardActivity })
        awaitText("Portrait")
        awaitText("Give yourself a name.")
    }

    @Test
    fun awardFromTheServerShowsAsAnEventAndLeadsToTheRewards() {
        start()
        assertTrue(driver.runUntil { Settings.lastEventId != null })
        // Zooming in on a painting earns an award on the server; the report makes the app look
        // for new events.
        AchievementsHelper.sendArtZoomIn()
        assertTrue(driver.runUntil { dialog<EventDialog>()?.isResumed == true })
        val event = dialog<EventDialog>()!!.requireDialog().window!!.decorView
        awaitText("Close look") { event }
        tap(event.findViewById(R.id.btn_ok))
        assertTrue(driver.runUntil { navView().currentFragment is RewardsFragment && dialog<EventDialog>() == null })
        assertTrue(Settings.events.isEmpty())
    }

    @Test
    fun pushMessageOpensItsTab() {
        start()
        val service = Robolectric.buildService(AppFirebaseMessagingService::class.java).create().get()
        val message = RemoteMessage(Bundle().apply {
            putString("id", "101")
            putString("type", "6")
            putString("title", "New levels")
            putString("text", "The Wave has a new puzzle")
            putString("image", "images/puzzles/101.png")
        })
        // FCM hands the message over on a worker thread.
        val worker = thread { service.onMessageReceived(message) }
        assertTrue(driver.runUntil { !worker.isAlive })
        val manager = RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val notification = shadowOf(manager).allNotifications.single()
        assertEquals("New levels", shadowOf(notification).contentTitle)
        notification.contentIntent.send()
        assertTrue(driver.runUntil { it is MainActivity && it !== mainActivity })
        val main = driver.current
        assertEquals(PushType.STORY, (main.intent.getSerializableExtra("data") as PushModel).type)
        // A story's push opens the puzzles tab, with the bar on it, where the list opens that story.
        assertTrue(driver.runUntil { it is PuzzleHistoryActivity && PuzzleHistoryIn.fromIntent(it.intent).model.id == 101 })
        assertTrue(navView(main).currentFragment is PuzzleHistoryListFragment)
        assertEquals(MainTab.PUZZLES.indexInSupported, main.findViewById<BottomNavigationView>(R.id.navigation).selectedItemId)

        // A new FCM token goes to the game server.
        service.onNewToken("fcm-token")
        assertTrue(driver.runUntil { Settings.pushToken == "fcm-token" })
        assertTrue("api/Auth/UpdatePushToken" in driver.server.calls())
    }

    @Test
    fun serverCode5LogsOutAndCode6AsksForAnUpdate() {
        start()
        driver.server.answerNext("User/Profile", 5)
        selectTab(MainTab.PROFILE)
        val first = mainActivity
        assertTrue(driver.runUntil { it is MainActivity && it !== first })
        assertNull(Settings.user)

        driver.server.answerNext("User/Profile", 6)
        selectTab(MainTab.PROFILE)
        assertTrue(driver.runUntil { it is UpdateActivity })
        awaitText(RuntimeEnvironment.getApplication().getString(R.string.update))
    }

    // ---- rules --------------------------------------------------------------------------------

    @Test
    fun avatarIsBoughtOnlyWhenTheCoinsCoverIt() {
        start()
        // The avatars dialog's presenter, with a view that keeps what it is told to show.
        val view = AvatarsShown()
        val presenter = AvatarsPresenter(true)
        presenter.attachView(view)
        assertTrue(driver.runUntil { view.model?.items?.size == 4 })
        // 500 coins for the last avatar, 200 on hand: the server refuses, the coin shop is offered.
        presenter.tryToSelect(4)
        assertEquals(4, view.offered)
        presenter.buyAvatar(4)
        assertTrue(driver.runUntil { view.shopOffered })
        assertEquals(200, coins())
        assertNull(view.selected)
        // 40 coins for the third: bought, selected, the coins fly off (and the first avatar bought
        // earns the Collector award's 15).
        presenter.buyAvatar(3)
        assertTrue(driver.runUntil { view.selected == 3 })
        assertEquals(40, view.writtenOff)
        assertEquals(200 - 40 + 15, coins())
        presenter.detachView(view)
    }

    private fun coins() = runBlocking { UserService.coins().call<ApiResult<UserCoinsModel>>().data?.getData()?.coins }

    private class AvatarsShown : AvatarsView {
        var model: AvatarsViewModel? = null
        var offered: Int? = null
        var selected: Int? = null
        var writtenOff: Int? = null
        var shopOffered = false
        override fun init(model: AvatarsViewModel) { this.model = model }
        override fun select(id: Int) { selected = id }
        override fun showBuy(id: Int, coins: Int, icon: String?, lottieIcon: Lottie?) { offered = id }
        override fun showWriteOffAnim(count: Int) { writtenOff = count }
        override fun showBuyFaberge() { shopOffered = true }
        override fun fireBaseAuth(onSuccess: (String, Boolean) -> Unit, onFailure: (String) -> Unit) = Unit
        override fun fireBaseExplicitAuth(onSuccess: (String, Boolean) -> Unit, onFailure: (String) -> Unit) = Unit
        override fun showProgress(mode: ProgressMode) = Unit
        override fun dismissProgress() = Unit
    }

    @Test
    fun goldStatusHoldsUntilItsEndDate() {
        val now = System.currentTimeMillis() / 1000
        assertTrue(UserModel(goldStatusEnd = now + 60).hasGoldStatus)
        assertFalse(UserModel(goldStatusEnd = now - 60).hasGoldStatus)
        assertFalse(UserModel(goldStatusEnd = 0).hasGoldStatus)
    }

    // ---- driving ------------------------------------------------------------------------------

    private var mainActivity: Activity? = null

    private fun start() {
        Settings.showOnboard = false
        driver.launch()
        assertTrue(driver.runUntil { it is MainActivity })
        mainActivity = driver.current
    }

    private fun openProfile(): ProfileFragment {
        start()
        selectTab(MainTab.PROFILE)
        return awaitFragment()
    }

    private fun selectTab(tab: MainTab) {
        driver.current.findViewById<BottomNavigationView>(R.id.navigation).selectedItemId = tab.indexInSupported
    }

    private fun navView(activity: Activity = driver.current): NavView = activity.window.decorView.findViewWithTag(NavView::class.qualifiedName)

    private inline fun <reified T : Fragment> awaitFragment(): T {
        assertTrue(T::class.simpleName, driver.runUntil { navView().currentFragment.let { it is T && it.isResumed } })
        return navView().currentFragment as T
    }

    /** A dialog the app shows, from the activity or from any of its fragments. */
    private inline fun <reified T : DialogFragment> dialog(): T? =
        driver.fragment<T>()

    private fun avatarHolders(dialog: AvatarsDialog): List<View> {
        val list = dialog.requireDialog().window!!.decorView.findViewById<RecyclerView>(R.id.rv_items)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    private fun awaitText(text: String, root: () -> View = { driver.current.window.decorView }) =
        assertTrue("'$text' is not shown", driver.runUntil { driver.visibleTexts(root()).any { text in it } })

    /** A tap as a user makes it: after the half second in which the app ignores a second tap. */
    private fun tap(view: View) {
        val wait = lastTap + 510 - System.currentTimeMillis()
        if (wait > 0) Thread.sleep(wait)
        assertTrue(view.performClick())
        lastTap = System.currentTimeMillis()
        ShadowLooper.idleMainLooper()
    }

    private fun tapVisible(root: View, vararg ids: Int) =
        tap(ids.map { root.findViewById<View>(it) }.first { it != null && it.isShown })

    /** The Google account chooser that the sign-in opens: the user picks the offered account. */
    private fun chooseGoogleAccount() {
        val activity = driver.current as FragmentActivity
        val chooser = driver.awaitStarted()
        assertEquals("com.google.android.gms.auth.api.identity.CHOOSE_ACCOUNT", chooser.action)
        val request = shadowOf(activity).lastIntentSenderRequest
        activity.activityResultRegistry.dispatchResult(request.requestCode, Activity.RESULT_OK, chooser)
    }
}
