package com.briletec.artquiz

import android.Manifest
import android.app.Activity
import android.app.WallpaperManager
import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import android.hardware.Sensor
import android.hardware.SensorManager
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.briletec.artquiz.adapters.holders.PreviewHolder
import com.briletec.artquiz.adapters.holders.WallpaperHolder
import com.briletec.artquiz.dialogs.FabergesDialog
import com.briletec.artquiz.dialogs.InfoDialog
import com.briletec.artquiz.fragments.WallpapersFragment
import com.briletec.artquiz.managers.NewWallpapers
import com.briletec.artquiz.model.MainTab
import com.briletec.artquiz.model.Settings
import com.briletec.artquiz.model.wallpapers.WallpaperModel
import com.briletec.artquiz.model.wallpapers.WallpaperType
import com.briletec.artquiz.music.DynamicNormalizer
import com.briletec.artquiz.music.ShockAbsorber
import com.briletec.artquiz.screens.FabergeWriteOffActivity
import com.briletec.artquiz.screens.MainActivity
import com.briletec.artquiz.screens.PreviewsActivity
import com.briletec.artquiz.services.LiveArtWallpaper
import com.briletec.artquiz.viewmodels.WallpaperViewModel
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAudioRecord
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowSensor
import org.robolectric.util.ReflectionHelpers

/** The wallpapers tab, the previews, buying, the live wallpaper service and music wallpapers. */
@RunWith(RobolectricTestRunner::class)
class WallpapersTest {
    private val driver = AppDriver()
    private val app get() = RuntimeEnvironment.getApplication()

    /** Frames come with the clock, as on a device: a preview's card lays itself out again on each frame. */
    @Before
    fun framesWithTheClock() = ShadowChoreographer.setPaused(true)

    @After
    fun close() {
        ShadowAudioRecord.setSourceProvider { object : ShadowAudioRecord.AudioRecordSource {} }
        driver.close()
    }

    /** A device with live wallpapers and these sensors (Robolectric's shadows stand in). */
    private fun device(vararg sensors: Int = intArrayOf(Sensor.TYPE_GRAVITY, Sensor.TYPE_GYROSCOPE)) {
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_LIVE_WALLPAPER, true)
        val manager = app.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        sensors.forEach { shadowOf(manager).addSensor(ShadowSensor.newInstance(it)) }
        Settings.showOnboard = false
    }

    /** From the launcher to the WALLPAPERS tab, until its lists are filled from the server. */
    private fun openTab(): WallpapersFragment {
        device()
        driver.launch()
        assertTrue(driver.runUntil { it is MainActivity })
        val main = driver.current as MainActivity
        main.findViewById<BottomNavigationView>(R.id.navigation).selectedItemId = MainTab.WALLPAPERS.indexInSupported
        var fragment: WallpapersFragment? = null
        assertTrue(driver.runUntil {
            fragment = driver.fragments(main).filterIsInstance<WallpapersFragment>().firstOrNull()
            fragment?.view?.findViewById<RecyclerView>(R.id.rv_parallax)?.adapter?.itemCount ?: 0 > 0
        })
        return fragment!!
    }

    private fun RecyclerView.holderAt(position: Int): RecyclerView.ViewHolder {
        measure(View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        layout(0, 0, 2000, 800)
        return findViewHolderForAdapterPosition(position)!!
    }

    /**
     * Taps a wallpaper of the tab's parallax list (the user has [coins], if given) and waits for
     * its previews and the user's coins to load.
     */
    private fun openPreview(position: Int, coins: Int? = null): PreviewsActivity {
        val fragment = openTab()
        coins?.let { driver.server.setCoins(Settings.deviceToken, it) }
        val holder = fragment.requireView().findViewById<RecyclerView>(R.id.rv_parallax).holderAt(position) as WallpaperHolder
        holder.itemView.findViewById<View>(R.id.btn_wallpaper).performClick()
        assertTrue(driver.runUntil { it is PreviewsActivity && coinsLoaded(it) && currentPreview(it) != null })
        return driver.current as PreviewsActivity
    }

    private fun pager(activity: Activity) = activity.findViewById<ViewPager2>(R.id.viewpager)
    /** The screen's presenter has the user's coins (it ignores taps until then). */
    private fun coinsLoaded(activity: PreviewsActivity) =
        ReflectionHelpers.getField<Any?>(ReflectionHelpers.getField<Any>(ReflectionHelpers.getField<Any>(activity, "presenter\$delegate"), "presenter"), "coins") != null

    /** The holder of the page shown, once the pager has laid it out. */
    private fun currentPreview(activity: PreviewsActivity): PreviewHolder? {
        val recycler = pager(activity).getChildAt(0) as RecyclerView
        return recycler.findViewHolderForAdapterPosition(pager(activity).currentItem) as PreviewHolder?
    }

    private fun clickApply(activity: PreviewsActivity) = driver.tap(currentPreview(activity)!!.itemView.findViewById(R.id.btn_apply))

    private inline fun <reified T : androidx.fragment.app.Fragment> dialog(activity: FragmentActivity): T? = driver.fragment<T>(activity)

    /** Taps the positive button of the buy confirmation. */
    private fun confirm(activity: PreviewsActivity) {
        val root = dialog<InfoDialog>(activity)!!.requireDialog().window!!.decorView
        driver.tap(listOf(R.id.btn_primary_ok, R.id.btn_ok).map { root.findViewById<View>(it) }.first { it != null && it.isShown })
    }

    @Test
    fun tabListsServerWallpapersByKindMarkedNew() {
        val fragment = openTab()
        assertTrue("api/user/wallpapers" in driver.server.calls())
        val view = fragment.requireView()
        fun count(id: Int) = view.findViewById<View>(id).let { (it as? ViewPager2)?.adapter ?: (it as RecyclerView).adapter }!!.itemCount
        assertEquals(3, count(R.id.rv_parallax))        // parallax and 3D parallax
        assertEquals(1, count(R.id.rv_monet))
        assertEquals(3, count(R.id.viewpager))          // Kandinsky, two squares, several circles
        assertEquals(1, count(R.id.viewpager_music))    // suprematism
        val rv = view.findViewById<RecyclerView>(R.id.rv_parallax)
        val items = (0 until 3).map { (rv.holderAt(it) as WallpaperHolder).model }
        assertEquals(listOf(1, 2, 3), items.map(WallpaperViewModel::id))
        assertEquals(listOf(null, "30", "500"), items.map { it.price })
    }

    @Test
    fun tapOnAWallpaperShowsItsPreview() {
        val previews = openPreview(1)
        assertEquals(2, currentPreview(previews)!!.model.id)
    }

    @Test
    fun buyingAPaidWallpaperTakesItsCoins() {
        val previews = openPreview(1, coins = 100)          // Starry Night costs 30
        clickApply(previews)
        assertTrue(driver.runUntil { dialog<InfoDialog>(previews) != null })
        confirm(previews)
        val writeOff = driver.awaitStarted(previews)
        assertEquals(FabergeWriteOffActivity::class.java.name, writeOff.component?.className)
        assertEquals(30, writeOff.getIntExtra("model", 0))
        assertEquals(70, driver.server.coins(Settings.deviceToken))
        // The list is reloaded: the wallpaper is the user's, it has no price any more
        assertTrue(driver.runUntil { previews.binding.model!!.items.first { it.id == 2 }.price == null })
    }

    @Test
    fun tooFewCoinsOpenTheCoinShop() {
        val previews = openPreview(2, coins = 100)          // The Bedroom costs 500
        clickApply(previews)
        assertTrue(driver.runUntil { dialog<FabergesDialog>(previews) != null })
        assertNull(dialog<InfoDialog>(previews))
        dialog<FabergesDialog>(previews)!!.dismiss()
        // Coins spent since the screen loaded them: the server refuses Starry Night (30)
        driver.server.setCoins(Settings.deviceToken, 20)
        pager(previews).currentItem = previews.binding.model!!.items.indexOfFirst { it.id == 2 }
        assertTrue(driver.runUntil { currentPreview(previews)?.model?.id == 2 && dialog<FabergesDialog>(previews) == null })
        clickApply(previews)
        assertTrue(driver.runUntil { dialog<InfoDialog>(previews) != null })
        confirm(previews)
        assertTrue(driver.runUntil { dialog<FabergesDialog>(previews) != null })
        assertEquals(20, driver.server.coins(Settings.deviceToken))
        assertEquals("30", previews.binding.model!!.items.first { it.id == 2 }.price)
    }

    @Test
    fun applyingOpensTheSystemPickerAndKeepsTheChoiceForTheService() {
        val previews = openPreview(0)                       // The Wave, free
        clickApply(previews)
        // Its layers are downloaded first, then the system picker is offered the app's service
        val picker = driver.awaitStarted(previews)
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, picker.action)
        assertEquals(ComponentName(app, LiveArtWallpaper::class.java),
            picker.getParcelableExtra<ComponentName>(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT))
        shadowOf(previews).receiveResult(picker, Activity.RESULT_OK, null)
        assertTrue(driver.runUntil { Settings.wallpaperId == 1 })
        assertEquals(WallpaperType.PARALLAX.id, Settings.wallpaperType)
        assertTrue(WallpaperModel.buildFile().exists())
        // Kept: the service's process reads it back
        Settings.wallpaperId = 0
        Settings.init(app)
        assertEquals(1, Settings.wallpaperId)
    }

    @Test
    fun kindsNeedTheirPermissionsAndSensors() {
        // Only music wallpapers listen, so only they ask for the microphone
        WallpaperType.values().forEach {
            if (it == WallpaperType.SUPREMATISM) assertArrayEquals(arrayOf(Manifest.permission.RECORD_AUDIO), WallpaperType.permissionsOf(it))
            else assertNull(WallpaperType.permissionsOf(it))
        }
        // Without a gyroscope, 3D parallax and Kandinsky are not supported; without live wallpapers no tab
        device(Sensor.TYPE_GRAVITY)
        assertTrue(LiveArtWallpaper.isParallaxSupported())
        assertEquals(listOf(WallpaperType.PARALLAX, WallpaperType.TWO_SQUARES, WallpaperType.SUPREMATISM, WallpaperType.SEVERAL_CIRCLES, WallpaperType.MONET),
            WallpaperType.values().filter { WallpaperModel(type = it).isSupported })
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_LIVE_WALLPAPER, false)
        assertFalse(MainTab.WALLPAPERS.isSupported)
        assertEquals(-1, MainTab.WALLPAPERS.indexInSupported)
    }

    @Test
    fun newMarksGoOnlyToWallpapersNotSeenBefore() {
        fun save(ids: List<Int>) = NewWallpapers.save(ids).also { job -> driver.runUntilIdle { job.isCompleted } }
        NewWallpapers.newIds = setOf()
        save(listOf(1, 2))
        assertEquals(setOf(1, 2), NewWallpapers.newIds)
        // The next start of the app: the stored ids are old, a new one from the server is marked
        NewWallpapers.newIds = setOf()
        save(listOf(1, 2, 3))
        assertEquals(setOf(3), NewWallpapers.newIds)
        NewWallpapers.newIds = setOf()
        save(listOf(1, 2, 3))
        assertEquals(setOf<Int>(), NewWallpapers.newIds)
    }

    @Test
    fun soundIsNormalizedAndDamped() {
        // The normalizer maps into 0..1 against the range heard so far
        val normalizer = DynamicNormalizer()
        assertEquals(0f, normalizer.normalize(5f), 0f)
        assertEquals(1f, normalizer.normalize(10f), 0f)
        assertEquals(0f, normalizer.normalize(0f), 0f)
        assertEquals(0.5f, normalizer.normalize(5f), 0.05f)
        assertEquals(0f, normalizer.normalize(Float.NaN), 0f)
        // A steady level: the range shrinks back, so a quiet passage is scaled up again
        val quiet = DynamicNormalizer()
        quiet.normalize(0f); quiet.normalize(100f)
        repeat(2000) { quiet.normalize(if (it % 2 == 0) 40f else 42f) }
        assertTrue(quiet.normalize(42f) > 0.9f)

        // The absorber follows a jump without overshooting and settles on the target
        val absorber = ShockAbsorber(1, stiffness = 2f)
        val path = (1..100).map { absorber.absorb(1f, 10); absorber.resultSingle }
        assertTrue(path.zipWithNext().all { (a, b) -> b >= a })
        assertTrue(path.all { it <= 1f + 1e-4f })
        assertEquals(1f, path.last(), 0.01f)
        assertTrue(path[1] < 0.5f)
        absorber.clear()
        assertEquals(0f, absorber.resultSingle, 0f)
    }
}

private fun AppDriver.runUntilIdle(done: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (!done() && System.currentTimeMillis() < end) {
        org.robolectric.shadows.ShadowLooper.idleMainLooper()
        Thread.sleep(10)
    }
}
