package com.briletec.artquiz

import android.app.Activity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The README's start command (not part of the test run): starts the app from its launcher with
 * the stand-ins running, lets it settle on the first screen that waits for the user, and prints
 * what that screen shows and where its screenshot is.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun start() {
        val driver = AppDriver().launch()
        try {
            var last: Activity? = null
            var stableSince = System.currentTimeMillis()
            driver.runUntil(60_000) {
                if (it !== last) { last = it; stableSince = System.currentTimeMillis() }
                System.currentTimeMillis() - stableSince > 3_000
            }
            val shot = driver.screenshot(File("target/start-screen.png").absoluteFile)
            println("== Screen: ${driver.current.javaClass.name}")
            driver.visibleTexts().forEach { println("  $it") }
            println("== Screenshot: $shot")
        } finally {
            driver.close()
        }
    }
}
