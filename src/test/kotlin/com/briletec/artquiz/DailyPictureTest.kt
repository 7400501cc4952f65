package com.briletec.artquiz

import android.Manifest
import android.app.Activity
import android.app.Application
import android.app.NotificationManager
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.briletec.artquiz.adapters.CategoriesAdapter
import com.briletec.artquiz.databinding.DialogEnergyBinding
import com.briletec.artquiz.dialogs.DailyPictureTimeDialog
import com.briletec.artquiz.dialogs.EnergyDialog
import com.briletec.artquiz.dialogs.InfoDialog
import com.briletec.artquiz.fragments.BaseArFragment
import com.briletec.artquiz.fragments.CategoriesFragment
import com.briletec.artquiz.model.ApiResult
import com.briletec.artquiz.model.Settings
import com.briletec.artquiz.model.UserSettingsModel
import com.briletec.artquiz.screens.ArActivity
import com.briletec.artquiz.screens.DailyPictureActivity
import com.briletec.artquiz.screens.DailyPictureSettingsActivity
import com.briletec.artquiz.screens.FavoritesActivity
import com.briletec.artquiz.screens.FavoritesContract
import com.briletec.artquiz.screens.FavoritesIn
import com.briletec.artquiz.screens.MainActivity
import com.briletec.artquiz.screens.PictureViewerActivity
import com.briletec.artquiz.server.UserService
import com.briletec.artquiz.services.AppFirebaseMessagingService
import com.briletec.utils.CacheManager
import com.briletec.utils.bundle
import com.briletec.utils.set
import com.google.firebase.messaging.RemoteMessage
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper

/** The painting of the day, its notification time, the picture viewer, favorites and AR. */
@RunWith(RobolectricTestRunner::class)
class DailyPictureTest {
    private val driver = AppDriver()
    private val own = mutableListOf<ActivityController<out Activity>>()
    private val app: Application get() = RuntimeEnvironment.getApplication()

    @After
    fun close() {
        own.asReversed().forEach { runCatching { it.pause().stop().destroy() } }
        driver.close()
    }

    @Test
    fun dailyTileOpensThePaintingOfTheDayScrollsBackAndShares() {
        val daily = openDailyPicture()
        val binding = daily.binding
        assertTrue(driver.visibleTexts().contains("The Starry Night"))
        assertTrue("api/user/paintingofdayview" in driver.server.calls())
        assertEquals("Yesterday", binding.btnLeft.text.toString())

        binding.btnLeft.performClick()
        assertTrue(driver.runUntil { binding.model?.currentIndex == 1 && binding.model?.hasPicture == true })
        assertEquals("Girl with a Pearl Earring", binding.model?.title)
        assertEquals("Today", binding.btnRight.text.toString())

        tap(binding.btnShare)
        val chooser = driver.awaitStarted(daily)
        val share = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.contains("Girl with a Pearl Earring"))
        val uri = share.getParcelableExtra(Intent.EXTRA_STREAM, android.net.Uri::class.java)!!
        assertEquals("com.briletec.artquiz.fileprovider", uri.authority)
        assertTrue(java.io.File(app.cacheDir, uri.lastPathSegment!!).length() > 0)
    }

    @Test
    fun settingsScreenChangesTheNotificationTime() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val daily = openDailyPicture()
        tap(daily.binding.btnSettings)
        assertTrue(driver.runUntil { it is DailyPictureSettingsActivity })
        val settings = driver.current as DailyPictureSettingsActivity
        val time = driver.runFind { settings.binding.rvItems.findViewHolderForAdapterPosition(2)?.itemView?.findViewById<android.widget.TextView>(R.id.btn_time) }
        assertEquals("18.00", time.text.toString())
        tap(time)
        assertTrue(driver.runUntil { pushTime() == 1080 })
        assertEquals(1080, settings.binding.model?.selectedTime)
    }

    @Test
    fun aTimeTappedBeforeNotificationsAreAllowedIsSavedOnceTheyAre() {
        val daily = openDailyPicture()
        tap(daily.binding.btnSettings)
        assertTrue(driver.runUntil { it is DailyPictureSettingsActivity })
        val settings = driver.current as DailyPictureSettingsActivity
        tap(driver.runFind { settings.binding.rvItems.findViewHolderForAdapterPosition(2)?.itemView?.findViewById<View>(R.id.btn_time) })
        val ask = driver.runFind { settings.supportFragmentManager.findFragmentByTag("com.briletec.artquiz.views.ENABLE_PUSH") as? InfoDialog }
        val allow = driver.runFind { listOf(R.id.btn_primary_ok, R.id.btn_ok).map { ask.requireDialog().findViewById<View>(it) }.firstOrNull { it?.isShown == true } }
        tap(allow)
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", driver.awaitStarted(settings).action)
        val request = shadowOf(settings).lastRequestedPermission
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, request.requestedPermissions.single())
        assertEquals(null, pushTime())
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        @Suppress("DEPRECATION")
        settings.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(android.content.pm.PackageManager.PERMISSION_GRANTED))
        assertTrue(driver.runUntil { pushTime() == 1080 })
    }

    @Test
    fun likedPaintingIsFoundInFavoritesAndOpensInTheViewer() {
        val daily = openDailyPicture()
        val main = mainActivity
        daily.binding.cbFavorite.performClick()
        assertTrue(driver.runUntil { "api/user/editfavoritepainting" in driver.server.calls() })
        daily.finish()

        // The list as the profile tab's favorites button opens it.
        val intent = FavoritesContract().createIntent(main, FavoritesIn(Settings.user!!.id))
        val favorites = Robolectric.buildActivity(FavoritesActivity::class.java, intent).also { own += it }.setup().get()
        val item = driver.runFind {
            favorites.binding.rvItems.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<View>(R.id.iv_painting)
                ?.takeIf { favorites.binding.model?.items?.firstOrNull()?.painting?.get() is BitmapDrawable }
        }
        assertEquals(listOf(3003), favorites.binding.model?.items?.map { it.id })
        item.performClick()
        val viewer = follow(favorites) { it is PictureViewerActivity }
        assertTrue(driver.visibleTexts(viewer.window.decorView).containsAll(listOf("Vincent van Gogh", "The Starry Night")))
    }

    @Test
    fun pictureOpensInTheViewerAndZooms() {
        val daily = openDailyPicture()
        tap(daily.binding.cardPicture)
        assertTrue(driver.runUntil { it is PictureViewerActivity })
        val viewer = driver.current as PictureViewerActivity
        assertSame(daily.binding.ivPicture.drawable, viewer.binding.ivPicture.drawable)
        // The picture grows from the daily card to the whole screen, then zoom gestures are on.
        assertTrue(driver.runUntil { viewer.binding.cardView.width == viewer.binding.coordinator.width })
        val before = scaleOf(viewer.binding.ivPicture)
        doubleTap(viewer.binding.ivPicture)
        assertTrue(driver.runUntil { scaleOf(viewer.binding.ivPicture) > before * 1.5f })
    }

    @Test
    fun arOnADeviceWithoutArHidesTheButtonAndTheArScreenAsksForArCore() {
        val daily = openDailyPicture()
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS)
        assertFalse(daily.binding.model!!.arIsAvailable)
        assertTrue(daily.binding.btnAr.visibility != View.VISIBLE || daily.binding.btnAr.alpha == 0f)

        // The AR screen as the picture of the day starts it, with the camera allowed.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val key = app.getString(R.string.see_picture)
        CacheManager.bitmapCache[key] = (daily.binding.ivPicture.drawable as BitmapDrawable).bitmap
        val intent = Intent(app, ArActivity::class.java).putExtras(bundle("data" to key, "name" to "The Starry Night", "id" to 1)!!)
        val ar = Robolectric.buildActivity(ArActivity::class.java, intent).also { own += it }.setup().get()
        var started: Intent? = null
        val end = System.currentTimeMillis() + 10_000
        while (!ar.isFinishing && started == null && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            started = shadowOf(ar).nextStartedActivity
            Thread.sleep(20)
        }
        // No ARCore on this device: ARCore is asked to install itself, and no AR session starts;
        // the picture's scene is built with the renderer's stand-in and the screen stays.
        assertEquals("com.google.ar.core.InstallActivity", started?.component?.className)
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS)
        assertFalse(ar.isFinishing)
        val fragment = ar.supportFragmentManager.findFragmentById(R.id.ar_fragment) as BaseArFragment
        assertEquals(null, fragment.arSceneView.session)
        assertNotNull(fragment.transformationSystem)
    }

    @Test
    fun withoutGoldOneStepBackIsFreeAndAWatchedAdLetsTheNextOneThrough() {
        val daily = openDailyPicture()
        val binding = daily.binding
        binding.btnLeft.performClick()
        assertTrue(driver.runUntil { binding.model?.currentIndex == 1 && binding.model?.hasPicture == true })
        binding.btnLeft.performClick()
        val energy = driver.runFind { daily.supportFragmentManager.fragments.filterIsInstance<EnergyDialog>().firstOrNull() }
        ShadowLooper.idleMainLooper()
        assertEquals(1, binding.viewPager.currentItem)
        assertEquals(1, binding.model?.currentIndex)
        val sheet = EnergyDialog::class.java.getDeclaredField("binding").apply { isAccessible = true }.get(energy) as DialogEnergyBinding
        assertTrue(driver.runUntil { sheet.cardAd.isShown })
        tap(sheet.cardAd)
        assertTrue(driver.runUntil { binding.model?.currentIndex == 2 && binding.model?.hasPicture == true })
        assertEquals("Impression, Sunrise", binding.model?.title)
    }

    @Test
    fun timeSetupComesBeforeTheNextVisitUntilATimeIsStored() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val daily = openDailyPicture()
        assertEquals(1, Settings.lastViewedDailyPictureId)
        daily.finish()
        val main = mainActivity as MainActivity
        tap(dailyTile(main))
        val setup = driver.runFind { main.supportFragmentManager.fragments.filterIsInstance<DailyPictureTimeDialog>().firstOrNull() }
        assertTrue(shadowOf(main).peekNextStartedActivity() == null)
        val list = setup.dialog!!.findViewById<RecyclerView>(R.id.rv_items)
        val noon = driver.runFind { list.findViewHolderForAdapterPosition(1)?.itemView?.findViewById<View>(R.id.btn_time) }
        tap(noon)
        assertTrue(driver.runUntil { pushTime() == 720 && !setup.isAdded })
        tap(dailyTile(main))
        follow(main) { it is DailyPictureActivity }
    }

    @Test
    fun aDailyNotificationOpensThePaintingWhichClearsTheRestAndADismissedOneIsForgotten() {
        Settings.showOnboard = false
        Settings.lastViewedDailyPictureId = -1
        Settings.dailyArtNotifIds.clear()
        shadowOf(app).declareActionUnbindable("com.google.android.play.core.install.BIND_INSTALL_SERVICE")
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        driver.launch()
        assertTrue(driver.runUntil { it is MainActivity })
        val service = Robolectric.buildService(AppFirebaseMessagingService::class.java).create().get()
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        for (day in 1..3) {
            val push = RemoteMessage.Builder("daily").setData(mapOf("id" to "$day", "type" to "4",
                "title" to "Painting of the day", "text" to "Day $day", "image" to "images/paintings/3003.png")).build()
            // Messages come on a worker thread, as Firebase delivers them.
            val worker = kotlin.concurrent.thread { service.onMessageReceived(push) }
            assertTrue(driver.runUntil { !worker.isAlive })
        }
        assertEquals(3, notifications.allNotifications.size)
        assertEquals(3, Settings.dailyArtNotifIds.size)

        val dismissed = notifications.allNotifications[0]
        dismissed.deleteIntent.send()
        assertTrue(driver.runUntil { Settings.dailyArtNotifIds.size == 2 })

        notifications.allNotifications[1].contentIntent.send()
        assertTrue(driver.runUntil { it is DailyPictureActivity })
        assertTrue(driver.runUntil { Settings.dailyArtNotifIds.isEmpty() && notifications.allNotifications == listOf(dismissed) })
    }

    // ---- driving helpers ----

    private lateinit var mainActivity: Activity

    /** From the start through the categories tab's daily tile to the loaded painting of the day. */
    private fun openDailyPicture(): DailyPictureActivity {
        Settings.showOnboard = false
        // A new user: what an earlier test's app kept in memory is not this user's.
        Settings.lastViewedDailyPictureId = -1
        // A device without AR: no Play Store service to ask ARCore's availability from.
        shadowOf(app).declareActionUnbindable("com.google.android.play.core.install.BIND_INSTALL_SERVICE")
        driver.launch()
        assertTrue(driver.runUntil { it is MainActivity })
        mainActivity = driver.current
        tap(dailyTile(mainActivity as MainActivity))
        assertTrue(driver.runUntil { it is DailyPictureActivity })
        val daily = driver.current as DailyPictureActivity
        assertTrue(driver.runUntil { daily.binding.model?.history?.size == 3 && daily.binding.model?.hasPicture == true })
        return daily
    }

    private fun dailyTile(main: MainActivity): View {
        val categories = driver.runFind { driver.fragments(main).filterIsInstance<CategoriesFragment>().firstOrNull { f -> f.view != null } }
        val list = categories.requireView().findViewById<RecyclerView>(R.id.rv_items)
        return driver.runFind {
            list.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<View>(R.id.btn_category)
                ?.takeIf { (list.adapter as CategoriesAdapter).items.firstOrNull()?.isDailyPicture == true }
        }
    }

    private fun tap(view: View) = driver.tap(view)

    private fun pushTime(): Int? = runBlocking {
        UserService.settings().call<ApiResult<UserSettingsModel>>().data?.getData()?.pushTime
    }

    private fun scaleOf(view: android.widget.ImageView): Float =
        FloatArray(9).also { view.imageMatrix.getValues(it) }[android.graphics.Matrix.MSCALE_X]

    private fun doubleTap(view: View) {
        val x = view.width / 2f
        val y = view.height / 2f
        var t = android.os.SystemClock.uptimeMillis()
        repeat(2) {
            view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0))
            view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, x, y, 0))
            t += 100
        }
    }

    /** Starts what [from] starts, and so on, until [done]. */
    private fun follow(from: Activity, done: (Activity) -> Boolean): Activity {
        var current = from
        val end = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            shadowOf(current).nextStartedActivity?.let { intent ->
                @Suppress("UNCHECKED_CAST")
                val type = Class.forName(intent.component!!.className) as Class<Activity>
                current = Robolectric.buildActivity(type, intent).also { own += it }.setup().get()
            }
            if (done(current)) return current
            Thread.sleep(20)
            ShadowLooper.idleMainLooper(20, java.util.concurrent.TimeUnit.MILLISECONDS)
        }
        throw AssertionError("no screen reached from $from")
    }

    private fun <T : Any> AppDriver.runFind(find: (Activity) -> T?): T {
        var found: T? = null
        assertTrue(runUntil { find(it).also { v -> found = v } != null })
        return found!!
    }

}
