package com.briletec.artquiz

import com.briletec.artquiz.model.Settings
import com.briletec.artquiz.screens.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A new user starts the app: the splash registers the device, signs in and opens MainActivity. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    private val driver = AppDriver()

    @After
    fun close() = driver.close()

    @Test
    fun launcherReachesMainThroughRegistrationAndSignIn() {
        driver.launch()
        assertTrue(driver.runUntil { it is MainActivity })
        assertFalse(Settings.deviceToken.isNullOrEmpty())
        assertEquals(listOf("api/Auth/UpdateDevice", "api/Auth/SignIn"),
            driver.server.calls().filter { it == "api/Auth/UpdateDevice" || it == "api/Auth/SignIn" }.distinct())
        assertTrue(Settings.user != null)
    }
}
