package com.briletec.artquiz

import android.app.Activity
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.briletec.artquiz.battles.presentation.activities.BattleActivity
import com.briletec.artquiz.battles.presentation.activities.EndGameActivity
import com.briletec.artquiz.battles.presentation.activities.SearchRivalActivity
import com.briletec.artquiz.databinding.ItemBattleAnswerBinding
import com.briletec.artquiz.dialogs.HelpChatDialog
import com.briletec.artquiz.fragments.BattlesFragment
import com.briletec.artquiz.model.MainTab
import com.briletec.artquiz.model.Settings
import com.briletec.artquiz.screens.MainActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The BATTLES tab: battles through the hub's stand-in, from the app's start. */
@RunWith(RobolectricTestRunner::class)
class BattlesTest {
    private val driver = AppDriver()

    @After
    fun close() = driver.close()

    @Test
    fun trainingBattleIsPlayedToTheEndOfGameScreen() {
        val main = openBattles()
        main.findViewById<View>(R.id.btnStartTraining).performClick()
        // The battle rules come first (help chat); its start button goes on to the training.
        lateinit var chat: HelpChatDialog
        assertTrue(driver.runUntil { findFragment<HelpChatDialog>(main)?.also { chat = it } != null })
        chat.dialog!!.findViewById<View>(R.id.btnStart).performClick()
        assertTrue(driver.runUntil { it is SearchRivalActivity || it is BattleActivity })
        assertTrue(driver.runUntil { it is BattleActivity })
        assertEquals(3, playRounds(right = true))
        assertTrue(driver.runUntil { it is EndGameActivity })
        println(driver.visibleTexts())
    }

    // ---- driving ----------------------------------------------------------------------------

    private fun openBattles(): MainActivity {
        Settings.showOnboard = false
        driver.launch()
        assertTrue(driver.runUntil { it is MainActivity })
        val main = driver.current as MainActivity
        main.findViewById<BottomNavigationView>(R.id.navigation).selectedItemId = MainTab.BATTLES.indexInSupported
        assertTrue(driver.runUntil { findFragment<BattlesFragment>(main)?.view?.findViewById<View>(R.id.btnStartTraining) != null })
        return main
    }

    private inline fun <reified T : Fragment> findFragment(activity: FragmentActivity): T? = find(activity.supportFragmentManager)

    private inline fun <reified T : Fragment> find(manager: FragmentManager): T? {
        for (f in manager.fragments) {
            if (f is T) return f
            find<T>(f.childFragmentManager)?.let { return it }
        }
        return null
    }

    /** Answers each question the hub asks until the battle screen closes: right, or wrong. */
    private fun playRounds(right: Boolean): Int {
        val battle = driver.current as BattleActivity
        val answered = mutableSetOf<Int>()
        driver.runUntil(60_000) { current ->
            if (current !is BattleActivity) return@runUntil true
            val list = battle.findViewById<RecyclerView>(R.id.rvAnswers)
            val answers = (0 until list.childCount).mapNotNull { DataBindingUtil.getBinding<ItemBattleAnswerBinding>(list.getChildAt(it)) }
            val question = answers.firstOrNull()?.model?.id?.div(10)
            if (question != null && question !in answered && answers.all { it.model?.enabled?.get() == true }) {
                val rightId = driver.server.hub().rightAnswer(question)
                answers.first { (it.model!!.id == rightId) == right }.btnChoice.performClick()
                answered += question
            }
            false
        }
        return answered.size
    }

    private fun questionTitle(activity: Activity): String? = driver.visibleTexts(activity.window.decorView).firstOrNull { it.endsWith("?") }
}
