package com.briletec.artquiz

import android.app.Activity
import android.content.ContentProvider
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.briletec.artquiz.fragments.BattlesFragment
import com.briletec.artquiz.model.MainTab
import com.briletec.artquiz.model.Settings
import com.briletec.artquiz.screens.MainActivity
import com.briletec.standin.GameServer
import com.briletec.utils.CacheManager
import com.briletec.utils.asActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.auth.FirebaseAuth
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.io.FileOutputStream

/**
 * Runs the app as a user starts it: the launcher activity named by the manifest, then each
 * activity it starts, with the main looper turning while the app's background work runs.
 */
class AppDriver {
    val server: GameServer = GameServer.start(0)
    private val controllers = mutableListOf<ActivityController<out Activity>>()

    init {
        // The one setting that points the app at the stand-in server on this machine.
        System.setProperty("artquiz.server", server.baseUrl())
    }

    val current: Activity get() = controllers.last().get()

    /** Starts the launcher activity of the manifest, with what [opening] puts in its intent (a link). */
    fun launch(opening: (Intent) -> Unit = {}): AppDriver {
        val app = RuntimeEnvironment.getApplication()
        installProviders(app)
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        opening(intent)
        start(intent)
        return this
    }

    /**
     * What Android does when the app's process starts and Robolectric leaves out: the content
     * providers of the merged manifest (Firebase's, androidx.startup's, …) are created, highest
     * initOrder first.
     */
    private fun installProviders(app: android.app.Application) {
        @Suppress("DEPRECATION")
        val providers = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers
        providers.orEmpty().sortedByDescending { it.initOrder }.forEach { info ->
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(info.name) as Class<ContentProvider>
            Robolectric.buildContentProvider(type).create(info)
        }
    }

    private fun start(intent: Intent) {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        controllers += Robolectric.buildActivity(type, intent).setup()
    }

    /** Turns the main looper for up to [millis], following started activities, until [done]. */
    fun runUntil(millis: Long = 20_000, done: (Activity) -> Boolean): Boolean {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            // Intents with no component (a share chooser, a permission request) open no app screen.
            shadowOf(current).nextStartedActivity?.takeIf { it.component != null }?.let { start(it) }
            if (done(current)) return true
            Thread.sleep(20)
            ShadowLooper.idleMainLooper(20, java.util.concurrent.TimeUnit.MILLISECONDS)
        }
        return false
    }

    /** Turns the looper as [runUntil] does, without following, until [from] starts an activity: its intent. */
    fun awaitStarted(from: Activity = current): Intent {
        val end = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            shadowOf(from).nextStartedActivity?.let { return it }
            Thread.sleep(20)
            ShadowLooper.idleMainLooper(20, java.util.concurrent.TimeUnit.MILLISECONDS)
        }
        throw AssertionError("$from started nothing")
    }

    /** The texts that the current screen shows. */
    fun visibleTexts(view: View = current.window.decorView): List<String> {
        if (view.visibility != View.VISIBLE) return emptyList()
        val own = if (view is TextView && view.text.isNotBlank()) listOf(view.text.toString()) else emptyList()
        val children = if (view is ViewGroup) (0 until view.childCount).flatMap { visibleTexts(view.getChildAt(it)) } else emptyList()
        return own + children
    }

    /** A user's tap: the app's guard that drops a tap right after another in its window is past. */
    fun tap(view: View) {
        view.context.asActivity()?.window?.decorView?.setTag(com.briletec.ui.R.string.view_group_click_tag, null)
        assertTrue(view.performClick())
    }

    /**
     * Starts the app past the onboarding and opens the BATTLES tab. The battle screens run endless
     * animations (the searching figures, the cards): frames come as the clock moves on, not all at
     * once within one idle.
     */
    fun openBattles(): MainActivity {
        ShadowChoreographer.setPaused(true)
        Settings.showOnboard = false
        launch()
        assertTrue(runUntil { it is MainActivity })
        val main = current as MainActivity
        main.findViewById<BottomNavigationView>(R.id.navigation).selectedItemId = MainTab.BATTLES.indexInSupported
        assertTrue(runUntil { fragment<BattlesFragment>(main)?.view?.findViewById<View>(R.id.btn_start_training) != null })
        return main
    }

    /** Every fragment of [activity], nested ones (tabs, dialogs of a fragment) included. */
    fun fragments(activity: Activity = current): List<Fragment> {
        fun walk(manager: FragmentManager): List<Fragment> = manager.fragments.flatMap { listOf(it) + walk(it.childFragmentManager) }
        return (activity as? FragmentActivity)?.let { walk(it.supportFragmentManager) }.orEmpty()
    }

    inline fun <reified T : Fragment> fragment(activity: Activity = current): T? = fragments(activity).filterIsInstance<T>().firstOrNull()

    /** The views of the tree under [root]. */
    fun views(root: View): List<View> =
        listOf(root) + (if (root is ViewGroup) (0 until root.childCount).flatMap { views(root.getChildAt(it)) } else emptyList())

    /** Draws the current screen into a PNG file. */
    fun screenshot(file: File): File {
        val root = current.window.decorView
        val bitmap = Bitmap.createBitmap(maxOf(root.width, 1), maxOf(root.height, 1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        file.parentFile?.mkdirs()
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }

    fun close() {
        // The process ends: each screen finishes, so its presenters go too (Moxy keeps them otherwise).
        controllers.asReversed().forEach { runCatching { it.get().finish(); it.pause().stop().destroy() } }
        server.stop()
        System.clearProperty("artquiz.server")
        // The next test's app starts as a new install and a new process: no device, no signed-in
        // user, no images in memory.
        CacheManager.bitmapCache.evictAll()
        Settings.deviceToken = null
        Settings.pushToken = null
        Settings.user = null
        FirebaseAuth::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    }
}
