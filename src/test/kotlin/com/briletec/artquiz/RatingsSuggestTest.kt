package com.briletec.artquiz

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.briletec.artquiz.contracts.PickImageContract
import com.briletec.artquiz.databinding.ItemRatingBinding
import com.briletec.artquiz.dialogs.InfoDialog
import com.briletec.artquiz.fragments.BattlesFragment
import com.briletec.artquiz.fragments.RatingsFragment
import com.briletec.artquiz.fragments.RatingsPagerFragment
import com.briletec.artquiz.model.MainTab
import com.briletec.artquiz.model.Settings
import com.briletec.artquiz.screens.SuggestActivity
import com.briletec.artquiz.screens.SuggestedQuestionsActivity
import com.briletec.navigation.NavView
import com.google.android.material.bottomnavigation.BottomNavigationView
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The BATTLES tab's leaders (the ratings of the season) and its question suggestion. */
@RunWith(RobolectricTestRunner::class)
class RatingsSuggestTest {
    private val driver = AppDriver()

    @After
    fun close() = driver.close()

    @Test
    fun ratingsOfTheSeasonShowThePlayersByBattlePoints() {
        val main = driver.openBattles()
        val me = Settings.user!!.id
        // Leo (the data set's second player) and the user won battles this season, Ada none.
        driver.server.setBattlePoints(2, 30)
        driver.server.setBattlePoints(me, 20)
        tap(main.findViewById(R.id.cv_leaders))
        lateinit var rows: List<ItemRatingBinding>
        assertTrue(driver.runUntil {
            rows = driver.fragment<RatingsFragment>(main)?.view?.let { ratingRows(it) }.orEmpty()
            rows.size >= 3
        })
        assertEquals(listOf("Leo", "Player $me", "Ada"), rows.map { it.tvName.text.toString() })
        assertEquals(listOf("30", "20", "0"), rows.map { it.tvPoints.text.toString() })
        assertEquals(me, rows[1].model!!.id)
        // The season's rewards by place: the first three get eggs.
        assertEquals(listOf("100", "50", "25"), rows.map { it.tvCoins.text.toString() })
        assertTrue(driver.server.calls().containsAll(listOf("api/data/seasons", "api/data/seasonrating")))
    }

    /** Back goes back inside the tab first, then to the tab shown before, and the bar follows the page. */
    @Test
    fun backLeavesTheRatingsForTheBattlesThenTheBattlesForTheTabBefore() {
        val main = driver.openBattles()
        val bar = main.findViewById<BottomNavigationView>(R.id.navigation)
        val pages = main.window.decorView.findViewWithTag<NavView>(NavView::class.qualifiedName)
        tap(main.findViewById(R.id.cv_leaders))
        assertTrue(driver.runUntil { pages.currentFragment is RatingsPagerFragment })
        main.onBackPressedDispatcher.onBackPressed()
        assertTrue(driver.runUntil { pages.currentFragment.let { it is BattlesFragment && it.isResumed } })
        assertEquals(MainTab.BATTLES.indexInSupported, pages.currentItem)
        assertEquals(MainTab.BATTLES.indexInSupported, bar.selectedItemId)
        main.onBackPressedDispatcher.onBackPressed()
        assertTrue(driver.runUntil { pages.currentItem == MainTab.CATEGORIES.indexInSupported })
        assertEquals(MainTab.CATEGORIES.indexInSupported, bar.selectedItemId)
    }

    @Test
    fun suggestedQuestionReachesTheServerAndShowsInMyQuestions() {
        val main = driver.openBattles()
        tap(main.findViewById(R.id.btn_suggest))
        assertTrue(driver.runUntil { it is SuggestActivity })
        val suggest = driver.current as SuggestActivity
        // The form takes typing once its model is bound.
        assertTrue(driver.runUntil { suggest.binding.model != null && !suggest.binding.hasPendingBindings() })
        with(suggest.binding) {
            etQuestion.setText("Who painted the sunflowers?")
            etAnswer.setText("Vincent van Gogh")
            etVariant1.setText("Claude Monet")
        }
        // The picture comes from the system's picker: the user picks a PNG.
        tap(suggest.binding.btnPicture)
        val picture = File(RuntimeEnvironment.getApplication().cacheDir, "sunflowers.png").apply { writeBytes(ByteArray(64) { it.toByte() }) }
        shadowOf(suggest).receiveResult(
            PickImageContract().createIntent(suggest, ""), Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture))
        )
        tap(suggest.binding.btnSend)
        lateinit var sent: InfoDialog
        assertTrue(driver.runUntil { driver.fragment<InfoDialog>(suggest)?.also { sent = it }?.dialog != null })
        assertTrue("api/Data/SuggestQuestion" in driver.server.calls())
        // The dialog's button leads to the user's questions, which now hold the suggestion.
        tap(listOf(R.id.btn_primary_ok, R.id.btn_ok).map { sent.requireDialog().findViewById<View>(it) }.first { it.isShown })
        assertTrue(driver.runUntil { it is SuggestedQuestionsActivity })
        assertTrue(driver.runUntil { "Who painted the sunflowers?" in driver.visibleTexts() })
    }

    @Test
    fun suggestingSignsInAUserWhoIsNotSignedIn() {
        val main = driver.openBattles()
        Settings.user = null
        tap(main.findViewById(R.id.btn_suggest))
        assertTrue(driver.runUntil { it is SuggestActivity })
        assertNotNull(Settings.user)
        assertEquals(2, driver.server.calls().count { it == "api/Auth/SignIn" })
    }

    // ---- driving ----------------------------------------------------------------------------

    private fun tap(view: View) = driver.tap(view)

    private fun ratingRows(root: View): List<ItemRatingBinding> =
        driver.views(root).mapNotNull { DataBindingUtil.getBinding<ViewDataBinding>(it) as? ItemRatingBinding }

}
