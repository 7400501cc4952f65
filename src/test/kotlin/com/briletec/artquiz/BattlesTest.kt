package com.briletec.artquiz

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.briletec.artquiz.battles.presentation.activities.BattleActivity
import com.briletec.artquiz.battles.presentation.activities.EndGameActivity
import com.briletec.artquiz.battles.presentation.activities.SearchRivalActivity
import com.briletec.artquiz.databinding.ActivityEndGameBinding
import com.briletec.artquiz.databinding.ItemBattleAnswerBinding
import com.briletec.artquiz.dialogs.HelpChatDialog
import com.briletec.artquiz.model.Settings
import com.briletec.artquiz.screens.AppInfoActivity
import com.briletec.artquiz.screens.QuestionsActivity
import com.google.android.material.checkbox.MaterialCheckBox
import com.briletec.artquiz.battles.domain.models.info.GameInfoModel
import com.briletec.artquiz.battles.domain.models.question.QuestionGameModel
import com.briletec.artquiz.battles.domain.models.result.EndGameModel
import com.briletec.artquiz.battles.domain.models.result.UserGameState
import com.briletec.artquiz.model.battles.QuestionAnswerModel
import com.microsoft.signalr.HubConnectionBuilder
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The BATTLES tab: battles through the hub's stand-in, from the app's start. */
@RunWith(RobolectricTestRunner::class)
// The battle screen stacks both players, the question and four answers: a tall phone shows them all.
@Config(qualifiers = "w360dp-h1400dp")
class BattlesTest {
    private val driver = AppDriver()

    @After
    fun close() = driver.close()

    @Test
    fun trainingBattleIsPlayedToTheEndOfGameScreenAndItsQuestionsReviewed() {
        // (Settings is one object for the whole run: a new user sees the rules of the training;
        // the hints dialog is left out here.)
        Settings.showHelpChatTraining = true
        Settings.showHintsInfo = false
        val main = driver.openBattles()
        main.findViewById<View>(R.id.btn_start_training).performClick()
        // The battle rules come first: the help chat of the training, its messages from the bot's
        // and the painters' side; its start button goes on to the training.
        lateinit var chat: HelpChatDialog
        assertTrue(driver.runUntil { driver.fragment<HelpChatDialog>(main)?.also { chat = it } != null })
        assertTrue(driver.runUntil { (views<RecyclerView>(chat.dialog!!.window!!.decorView).firstOrNull()?.adapter?.itemCount ?: 0) > 1 })
        chat.dialog!!.findViewById<View>(R.id.btn_start).performClick()
        assertTrue(driver.runUntil { it is SearchRivalActivity || it is BattleActivity })
        assertTrue(driver.runUntil { it is BattleActivity })
        assertEquals(3, playRounds(right = true))
        assertTrue(driver.runUntil { it is EndGameActivity })
        assertTrue(driver.runUntil(5_000) { driver.visibleTexts().containsAll(listOf("Congratulations!", "30", "10")) })
        // The battle's questions, from the server, in the order they were asked.
        val end = driver.current.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0)
        DataBindingUtil.findBinding<ActivityEndGameBinding>(end)!!.btnQuestions.performClick()
        assertTrue(driver.runUntil { it is QuestionsActivity && it.findViewById<RecyclerView>(R.id.rv_items).adapter?.itemCount == 3 })
        assertTrue("api/battle/questions" in driver.server.calls())
    }

    @Test
    fun battleAgainstASecondConnectedPlayer() {
        // The second player is another client of the hub, with a device of its own.
        val rival = HubConnectionBuilder.create(driver.server.baseUrl() + "/hubs/battle")
            .withHeader("X-DeviceId", "rival-device").build()
        val rivalEnd = LinkedBlockingQueue<Array<EndGameModel>>()
        val rivalInfo = LinkedBlockingQueue<GameInfoModel>()
        rival.on("GameInfo", { info: GameInfoModel -> rivalInfo.add(info) }, GameInfoModel::class.java)
        rival.on("Question", { q: QuestionGameModel ->
            // The rival answers wrong at once.
            val wrong = q.answers.first { it.id != driver.server.hub().rightAnswer(q.id) }
            rival.invoke("questionanswer", QuestionAnswerModel(q.id, wrong.id)).subscribe()
        }, QuestionGameModel::class.java)
        rival.on("EndGame", { end: Array<EndGameModel> -> rivalEnd.add(end) }, Array<EndGameModel>::class.java)
        rival.start().blockingAwait()

        Settings.showHelpChatLive = false
        Settings.showHintsInfo = false
        val main = driver.openBattles()
        main.findViewById<View>(R.id.btn_start).performClick()
        assertTrue(driver.runUntil { it is BattleActivity })
        val info = rivalInfo.poll(5, TimeUnit.SECONDS)!!
        assertEquals(setOf(Settings.user!!.id, info.users!!.first { it.id != Settings.user!!.id }.id), info.users!!.map { it.id }.toSet())
        assertEquals(3, playRounds(right = true))
        assertTrue(driver.runUntil { it is EndGameActivity })

        val end = rivalEnd.poll(5, TimeUnit.SECONDS)!!
        assertEquals(UserGameState.WON, end.first { it.userId == Settings.user!!.id }.state)
        assertEquals(UserGameState.LOST, end.first { it.userId != Settings.user!!.id }.state)
        // The end screen shows the user's win and both scores.
        assertTrue(driver.runUntil(5_000) { driver.visibleTexts().containsAll(listOf("Congratulations!", "30", "0")) })
        rival.stop().blockingAwait()
    }

    @Test
    fun liveBattleRulesAreNotShownAgainWhenTheUserSaysSo() {
        Settings.showHelpChatLive = true
        Settings.showHintsInfo = false
        val main = driver.openBattles()
        main.findViewById<View>(R.id.btn_start).performClick()
        lateinit var chat: HelpChatDialog
        assertTrue(driver.runUntil { driver.fragment<HelpChatDialog>(main)?.also { chat = it } != null })
        val root = chat.dialog!!.window!!.decorView
        // The rules of the live battle, not the training's.
        assertTrue(driver.runUntil { driver.visibleTexts(root).containsAll(listOf("Live battle", "Raphael")) })
        views<MaterialCheckBox>(root).single().performClick()
        chat.dialog!!.findViewById<View>(R.id.btn_start).performClick()
        assertTrue(driver.runUntil { it is SearchRivalActivity })
        assertFalse(Settings.showHelpChatLive)
        // No rival comes: the user leaves the search.
        val search = driver.current
        tap(search.window.decorView, "Close")
        assertTrue(driver.runUntil { search.isFinishing })
    }

    @Test
    fun appInfoListsTheMakersOtherAndroidApps() {
        val main = driver.openBattles()
        main.findViewById<View>(R.id.btn_info).performClick()
        assertTrue(driver.runUntil { it is AppInfoActivity })
        // Of the maker's three apps, this app itself and the iOS-only one are left out.
        assertTrue(driver.runUntil { "Art Puzzles" in driver.visibleTexts() })
        assertEquals(1, views<RecyclerView>(driver.current.window.decorView).single().adapter!!.itemCount)
        assertTrue("Put famous paintings together." in driver.visibleTexts())
    }

    // ---- driving ----------------------------------------------------------------------------

    private fun tap(root: View, text: String) =
        views<android.widget.TextView>(root).first { it.text.toString() == text }.performClick()

    private inline fun <reified T : View> views(root: View): List<T> = driver.views(root).filterIsInstance<T>()

    /** Answers each question the hub asks until the battle screen closes: right, or wrong. */
    private fun playRounds(right: Boolean): Int {
        val battle = driver.current as BattleActivity
        val answered = mutableSetOf<Int>()
        driver.runUntil(60_000) { current ->
            if (current !is BattleActivity) return@runUntil true
            val list = battle.findViewById<RecyclerView>(R.id.rv_answers)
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

}
