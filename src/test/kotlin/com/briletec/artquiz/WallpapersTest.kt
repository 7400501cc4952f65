package com.briletec.artquiz

import android.content.Context
import android.content.pm.PackageManager
import android.hardware.Sensor
import android.hardware.SensorManager
import androidx.fragment.app.FragmentActivity
import com.briletec.artquiz.fragments.WallpapersFragment
import com.briletec.artquiz.model.MainTab
import com.briletec.artquiz.screens.MainActivity
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSensor
import com.google.android.material.bottomnavigation.BottomNavigationView

@RunWith(RobolectricTestRunner::class)
class WallpapersTest {
    private val driver = AppDriver()

    @After
    fun close() = driver.close()

    /** The device has live wallpapers and the sensors (Robolectric's shadows stand in). */
    private fun device(vararg sensors: Int) {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_LIVE_WALLPAPER, true)
        val manager = app.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        sensors.forEach { shadowOf(manager).addSensor(ShadowSensor.newInstance(it)) }
        com.briletec.artquiz.model.Settings.showOnboard = false
    }

    private fun openTab(): WallpapersFragment {
        device(Sensor.TYPE_GRAVITY, Sensor.TYPE_GYROSCOPE)
        driver.launch()
        assertTrue(driver.runUntil { it is MainActivity })
        val main = driver.current as MainActivity
        val nav = main.findViewById<BottomNavigationView>(R.id.navigation)
        println("MENU: " + (0 until nav.menu.size()).map { nav.menu.getItem(it).title to nav.menu.getItem(it).itemId } + " supported=" + MainTab.supportedValues())
        nav.selectedItemId = MainTab.WALLPAPERS.indexInSupported
        driver.runUntil(3000) { false }
        fun dump(fm: androidx.fragment.app.FragmentManager, d: String) { fm.fragments.forEach { println(d + it + " view=" + (it.view != null)); dump(it.childFragmentManager, d + "  ") } }
        dump((driver.current as FragmentActivity).supportFragmentManager, "FR ")
        println("CUR " + driver.current)
        var fragment: WallpapersFragment? = null
        assertTrue(driver.runUntil {
            fragment = (it as FragmentActivity).supportFragmentManager.fragments.flatMap { f -> listOf(f) + f.childFragmentManager.fragments }
                .filterIsInstance<WallpapersFragment>().firstOrNull()
            fragment?.view != null
        })
        return fragment!!
    }

    @Test
    fun tabListsWallpapersFromServer() {
        val fragment = openTab()
        driver.runUntil(5000) { false }
        println("TEXTS: " + driver.visibleTexts())
        println("CALLS: " + driver.server.calls())
    }
}
