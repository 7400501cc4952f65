package com.briletec.artquiz

import com.briletec.artquiz.model.ApiResult
import com.briletec.artquiz.model.CategoryDetails
import com.briletec.artquiz.model.CategoryProgress
import com.briletec.artquiz.model.PlayerProgress
import com.briletec.artquiz.model.Settings
import com.briletec.artquiz.model.UserAnswers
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
}
