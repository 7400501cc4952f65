package com.briletec.artquiz

import android.provider.Settings.Secure
import android.widget.TextView
import com.briletec.artquiz.model.ApiResult
import com.briletec.artquiz.model.CategoryDetails
import com.briletec.artquiz.model.CategoryProgress
import com.briletec.artquiz.model.PlayerProgress
import com.briletec.artquiz.model.Settings
import com.briletec.artquiz.model.UserAnswers
import com.briletec.artquiz.model.battles.UserModel
import com.briletec.artquiz.screens.MainActivity
import com.briletec.artquiz.screens.SplashActivity
import com.briletec.artquiz.server.DataService
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowInstrumentation
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** A new user starts the app: the splash registers the device, signs in and opens MainActivity. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    private val driver = AppDriver()

    @After
    fun close() {
        driver.close()
        Settings.deferredSingleGameProgress.clear()
    }

    @Test
    fun launcherReachesMainThroughRegistrationAndSignIn() {
        driver.launch()
        assertTrue(driver.runUntil { it is MainActivity })
        assertFalse(Settings.deviceToken.isNullOrEmpty())
        assertEquals(listOf("api/Auth/UpdateDevice", "api/Auth/SignIn"),
            driver.server.calls().filter { it == "api/Auth/UpdateDevice" || it == "api/Auth/SignIn" }.distinct())
        assertTrue(Settings.user != null)
    }

    @Test
    fun offlineStartWithWaitingResultsOpensTheAppAndKeepsThem() {
        Settings.showOnboard = false
        driver.launch()
        assertTrue(driver.runUntil { it is MainActivity })
        val waiting = CategoryProgress(1, 1, 3, 3, 0)
        Settings.deferredSingleGameProgress += waiting
        driver.server.setOffline(true)
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        assertEquals(MainActivity::class.java.name, driver.awaitStarted(splash).component?.className)
        assertEquals(listOf(waiting), Settings.deferredSingleGameProgress)
    }

    @Test
    fun progressOfTheOldFormatIsPostedToTheServerAndTheAppOpens() {
        // Old Masters at level 2 (one level gained), Impressionism at level 1 (none gained)
        Settings.progress = PlayerProgress(hashMapOf(1 to 2, 2 to 1), UserAnswers(6, 5))
        driver.launch()
        assertTrue(driver.runUntil { it is MainActivity })
        assertNull(Settings.progress)
        assertEquals(2, driver.server.calls().count { it == "api/user/categoryprogress" })
        val details = runBlocking { DataService.categoryDetails(1).call<ApiResult<CategoryDetails>>() }.data!!.getData()!!
        assertEquals(listOf(3, 0), details.levels.map { it.stars })
    }

    @Test
    fun aConversionResumedAfterAClosedAppSendsOnlyTheAnswersNotYetSent() {
        Settings.showOnboard = false
        // One level gained in Old Masters and one in Impressionism: each holds half of 6 correct answers of 10
        Settings.progress = PlayerProgress(hashMapOf(1 to 2, 2 to 2), UserAnswers(10, 6))
        // A phone with its own ANDROID_ID: the server knows it again after the restart
        Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Secure.ANDROID_ID, "old-format-phone")
        driver.launch()
        // The stand-in answers nothing while the looper turns: Impressionism's post, sent as Old Masters'
        // answer is taken in, meets the error set in the same hold
        assertTrue((1..1000).any {
            Thread.sleep(20)
            synchronized(driver.server) {
                ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
                (Settings.progress!!.categoryLvl.keys == setOf(2)).also { if (it) driver.server.answerNext("user/categoryprogress", 1) }
            }
        })
        assertTrue(driver.runUntil { driver.server.calls().count { it == "api/user/categoryprogress" } == 2 })
        // The retry 5 s later finds the server offline and the splash tells of the connection; the app is closed
        driver.server.setOffline(true)
        assertTrue(driver.runUntil { ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); it.findViewById<TextView>(R.id.tv_warning).text.isNotEmpty() })
        val first = driver.current.apply { finish() }
        ShadowInstrumentation.getInstrumentation().run { callActivityOnPause(first); callActivityOnStop(first); callActivityOnDestroy(first) }
        driver.server.setOffline(false)
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        assertEquals(MainActivity::class.java.name, driver.awaitStarted(splash).component?.className)
        assertNull(Settings.progress)
        // Old Masters got 3 correct answers, Impressionism the 3 left: the server holds the old 6, no more
        val user = runBlocking { DataService.userProfile().call<ApiResult<UserModel>>() }.data!!.getData()!!
        assertEquals(6, user.points)
    }
}
