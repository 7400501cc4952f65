package com.briletec.artquiz

import android.animation.AnimationHandler
import android.app.Activity
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.briletec.artquiz.dialogs.DownloadDialog
import com.briletec.artquiz.dialogs.FabergesDialog
import com.briletec.artquiz.dialogs.InfoDialog
import com.briletec.artquiz.dialogs.LevelCompleteDialog
import com.briletec.artquiz.fragments.AnswerDescrFragment
import com.briletec.artquiz.fragments.CategoriesFragment
import com.briletec.artquiz.fragments.LevelsFragment
import com.briletec.artquiz.managers.Categories
import com.briletec.artquiz.model.ApiResult
import com.briletec.artquiz.model.CategoryDetails
import com.briletec.artquiz.model.Question
import com.briletec.artquiz.model.Settings
import com.briletec.artquiz.model.monetization.UserCoinsModel
import com.briletec.artquiz.screens.CategoryPreviewActivity
import com.briletec.artquiz.screens.FabergeWriteOffActivity
import com.briletec.artquiz.screens.MainActivity
import com.briletec.artquiz.screens.OnboardActivity
import com.briletec.artquiz.screens.QuestionPreviewActivity
import com.briletec.artquiz.screens.QuestionsActivity
import com.briletec.artquiz.screens.SingleGameActivity
import com.briletec.artquiz.screens.SplashActivity
import com.briletec.artquiz.server.DataService
import com.briletec.artquiz.server.UserService
import com.briletec.artquiz.utils.CategoryDownloader
import com.briletec.ui.discovery.DiscoveryView
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.FixMethodOrder
import org.junit.Test
import org.junit.runners.MethodSorters
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/**
 * The quiz as a user plays it from the app's start, against the game server's stand-in:
 * categories, levels, a single game, the level-complete dialog, the level's questions, the
 * offline download and buying a paid category.
 */
@RunWith(RobolectricTestRunner::class)
// The download runs first: a later one in the same process finds state earlier tests left.
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
class QuizTest {
    private val driver = AppDriver()

    /** The app's process-wide state starts as in a new process (Robolectric keeps statics). */
    @Before
    fun newProcess() {
        // A device has an ANDROID_ID, by which the server knows it again.
        android.provider.Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver,
            android.provider.Settings.Secure.ANDROID_ID, "quiz-test-device")
        Categories.flow.value = null
        Settings.deferredSingleGameProgress.clear()
    }

    /** Signed out again, so that a later test in this process starts as a new user. */
    @After
    fun close() = driver.close()

    @Test
    fun playLevelOneToTheLevelCompleteDialog() {
        val main = startToCategories()
        assertFalse(Settings.showOnboard)
        val levels = openCategory(main, "Old Masters")
        // Two right answers of three: one star, so level 2 stays closed.
        playLevel(main, levels, 1, right = 2)
        val dialog = waitFragment<LevelCompleteDialog>(main)
        assertTrue(dialogTexts(dialog).contains(main.getString(R.string.one_star_title)))
        assertEquals(listOf(1, 0), stars(1))
        assertEquals(listOf(true, false), levelsOpen(levels))
    }

    @Test
    fun aLockedLevelIsUnavailableAndStartsNoGame() {
        val main = startToCategories()
        val levels = openCategory(main, "Old Masters")
        driver.tap(levelCards(levels)[1].findViewById(R.id.card))
        waitFragment<InfoDialog>(main)
        assertFalse(driver.runUntil(1_000) { it is SingleGameActivity })
        assertEquals(main.getString(R.string.play_level_template, 1), playText(levels))
    }

    @Test
    fun starsComeFromRightAnswersAndTwoStarsOpenTheNextLevel() {
        val main = startToCategories()
        val levels = openCategory(main, "Impressionism")
        // Level 1 has four questions: two right give one star, level 2 stays closed.
        playLevel(main, levels, 1, right = 2)
        var dialog = waitFragment<LevelCompleteDialog>(main)
        assertTrue(dialogTexts(dialog).contains(main.getString(R.string.one_star_title)))
        assertEquals(listOf(true, false), levelsOpen(levels))
        // Play again from the dialog: three right of four give two stars, which open level 2.
        val before = driver.current
        dialog.dialog!!.findViewById<View>(R.id.btn_replay).performClick()
        playGame(main, right = 3, before = before)
        dialog = waitFragment(main) { it !== dialog }
        assertTrue(dialogTexts(dialog).contains(main.getString(R.string.two_star_title)))
        assertEquals(listOf(2, 0), stars(2))
        assertTrue(driver.runUntil { levelsOpen(levels) == listOf(true, true) })
        // A tap on an open card selects it; Play plays the selected level.
        dialog.dismiss()
        driver.tap(levelCards(levels)[0].findViewById(R.id.card))
        assertTrue(driver.runUntil { playText(levels) == main.getString(R.string.play_level_template, 1) })
        // A star in level 2 completes the category: the list that the categories tab shows is
        // asked again and marks it completed.
        playLevel(main, levels, 2, right = 2)
        assertTrue(driver.runUntil { Categories.flow.value?.first { it.id == 2 }?.completed == true })
    }

    @Test
    fun reviewTheQuestionsOfAPlayedLevel() {
        val main = startToCategories()
        // Level 1 was played before (one star, two of three right).
        runBlocking { UserService.saveProgress(1, 1, 1, 2, 1).call<ApiResult<Any>>() }
        val levels = openCategory(main, "Old Masters")
        driver.tap(levels.requireView().findViewById(R.id.btn_questions))
        assertTrue(driver.runUntil { it is QuestionsActivity })
        val questions = driver.current
        var items = emptyList<View>()
        assertTrue(driver.runUntil { items = holderViews(questions.findViewById(R.id.rv_items)); items.size == 3 })
        // Each question shows its right answer.
        assertEquals(listOf("Johannes Vermeer", "Rembrandt", "The Milkmaid"),
            items.map { it.findViewById<TextView>(R.id.tv_answer).text.toString() })
        items[2].performClick()
        assertTrue(driver.runUntil { it is QuestionPreviewActivity })
        // The question's answers, under the title the questions screen gave it.
        assertTrue(driver.runUntil { driver.visibleTexts().containsAll(listOf(main.getString(R.string.level_question), "The Milkmaid", "The Astronomer")) })
    }

    @Test
    fun aDownloadedCategoryPlaysOfflineAndItsResultIsUploadedLater() {
        val main = startToCategories()
        val levels = openCategory(main, "Old Masters")
        levels.requireView().findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar)
            .menu.performIdentifierAction(R.id.action_download, 0)
        val download = waitFragment<DownloadDialog>(main)
        assertTrue(driver.runUntil { download.dialog?.findViewById<View>(R.id.btn_download)?.isShown == true })
        // Taps within half a second of the last one are dropped (one tap per group): a user's pause.
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS)
        download.dialog!!.findViewById<View>(R.id.btn_download).performClick()
        val details = levels.presenter.data!!
        assertTrue(driver.runUntil(30_000) { runBlocking { CategoryDownloader.isDownloaded(details) } })
        val answers = rightAnswers(1, 1)

        // Without the network the level is played from the download; its result waits.
        driver.server.setOffline(true)
        download.dismiss()
        playLevel(main, levels, 1, right = 3, known = answers)
        val dialog = waitFragment<LevelCompleteDialog>(main)
        assertTrue(dialogTexts(dialog).contains(main.getString(R.string.three_star_title)))
        assertEquals(listOf(Triple(1, 1, 3)), Settings.deferredSingleGameProgress.map { Triple(it.id, it.level, it.stars) })

        // Back online, the next start uploads it.
        driver.server.setOffline(false)
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        assertTrue(driver.runUntil { Settings.deferredSingleGameProgress.isEmpty() })
        assertEquals(listOf(3, 0), stars(1))
    }

    @Test
    fun buyAPaidCategoryWithCoins() {
        val main = startToCategories()
        val preview = openPaidCategory(main, "Masterpieces")
        preview.findViewById<View>(R.id.btn_buy).performClick()
        assertTrue(driver.runUntil { it is FabergeWriteOffActivity })
        assertTrue(driver.runUntil { preview.isFinishing })
        deliverResult(main, preview)
        val levels = waitFragment<LevelsFragment>(main)
        assertEquals(3, levels.presenter.args.category.id)
        assertTrue(driver.runUntil { levels.presenter.data?.isAvailable == true && levelsOpen(levels) == listOf(true, false) })
        assertEquals(100, coins())
    }

    @Test
    fun notEnoughCoinsLeaveTheCategoryClosed() {
        val main = startToCategories()
        driver.server.setCoins(Settings.deviceToken, 60)
        val preview = openPaidCategory(main, "Masterpieces")
        preview.findViewById<View>(R.id.btn_buy).performClick()
        // The app offers to buy coins instead.
        waitFragment<FabergesDialog>(preview)
        assertFalse(preview.isFinishing)
        assertEquals(60, coins())
        assertTrue(runBlocking { details(3) }.levels.none { it.active })
    }

    @Test
    fun theDownloadHintStopsPulsingOnceATapDismissesIt() {
        // Frames come as the clock moves on, so the hint's animations take their time.
        ShadowChoreographer.setPaused(true)
        fun frames(millis: Int) = repeat(millis / 50) { ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS) }
        val main = startToCategories()
        categoryButton(main, "Old Masters").performClick()
        // A second on the levels screen and the hint points at the download button: caught as it opens.
        val decor = main.window.decorView as ViewGroup
        var hint: DiscoveryView? = null
        assertTrue(driver.runUntil { hint = driver.views(decor).filterIsInstance<DiscoveryView>().firstOrNull(); hint != null })
        assertTrue(AnimationHandler.getAnimationCount() > 0)
        // Open (400 ms), a tap far from its circle closes it (400 ms more) and removes it.
        frames(600)
        val t = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
            main.dispatchTouchEvent(MotionEvent.obtain(t, t, action, 5f, decor.height - 5f, 0))
        frames(600)
        assertNull(hint!!.parent)
        // Its last wave fades out, then nothing on the screen animates. (Robolectric plays an endless
        // animation twice: a pulse left running would still run here, until 2.6 s after the hint opened.)
        frames(600)
        assertEquals("animations still running", 0, AnimationHandler.getAnimationCount())
    }

    // ---- driving ------------------------------------------------------------------------------

    /** From the launcher through the onboarding (skipped) to the categories tab. */
    private fun startToCategories(): MainActivity {
        val onboarding = Settings.showOnboard
        driver.launch()
        assertTrue(driver.runUntil { it is MainActivity })
        val main = driver.current as MainActivity
        if (onboarding) {
            assertTrue(driver.runUntil { it is OnboardActivity })
            val onboard = driver.current
            assertTrue(driver.runUntil { onboard.findViewById<View>(R.id.btn_skip).hasOnClickListeners() })
            onboard.findViewById<View>(R.id.btn_skip).performClick()
            assertTrue(driver.runUntil { onboard.isFinishing })
        }
        assertTrue(driver.runUntil { fragment<CategoriesFragment>(main) != null })
        return main
    }

    private fun categoryButton(main: MainActivity, name: String): View {
        val list = fragment<CategoriesFragment>(main)!!.requireView().findViewById<RecyclerView>(R.id.rv_items)
        var target: View? = null
        assertTrue(driver.runUntil {
            target = holderViews(list).firstOrNull { v -> driver.visibleTexts(v).contains(name) }
            target != null
        })
        return target!!.findViewById(R.id.btn_category)
    }

    private fun openCategory(main: MainActivity, name: String): LevelsFragment {
        categoryButton(main, name).performClick()
        val levels = waitFragment<LevelsFragment>(main)
        assertTrue(driver.runUntil { levels.presenter.data != null && levelCards(levels).isNotEmpty() })
        return levels
    }

    private fun openPaidCategory(main: MainActivity, name: String): FragmentActivity {
        categoryButton(main, name).performClick()
        assertTrue(driver.runUntil { it is CategoryPreviewActivity })
        val preview = driver.current as CategoryPreviewActivity
        assertTrue(driver.runUntil { preview.presenter.model.items.isNotEmpty() })
        return preview
    }

    private fun levelCards(levels: LevelsFragment) = holderViews(levels.requireView().findViewById(R.id.rv_levels))

    /** Which levels the screen shows open (no lock on the card). */
    private fun levelsOpen(levels: LevelsFragment) =
        levelCards(levels).map { it.findViewById<View>(R.id.card_lock).visibility != View.VISIBLE }

    private fun playText(levels: LevelsFragment) = levels.requireView().findViewById<TextView>(R.id.btn_play).text.toString()

    /** Taps the level's card, then Play, and plays the game with [right] answers right, the others wrong. */
    private fun playLevel(main: MainActivity, levels: LevelsFragment, level: Int, right: Int,
                          known: Map<Set<String>, String>? = null) {
        val before = driver.current
        driver.tap(levelCards(levels)[level - 1].findViewById(R.id.card))
        driver.tap(levels.requireView().findViewById(R.id.btn_play))
        playGame(main, right, before, known ?: rightAnswers(levels.presenter.args.category.id, level))
    }

    private fun playGame(main: MainActivity, right: Int, before: Activity, known: Map<Set<String>, String>? = null) {
        assertTrue(driver.runUntil { it is SingleGameActivity && it !== before })
        val game = driver.current as SingleGameActivity
        val answers = known ?: rightAnswers(game.intent)
        val list = game.findViewById<RecyclerView>(R.id.rv_answers)
        var index = 0
        while (!game.isFinishing) {
            var views = emptyList<View>()
            assertTrue(driver.runUntil { views = holderViews(list); views.isNotEmpty() && list.translationY == 0f })
            val texts = views.map { driver.visibleTexts(it).first() }
            val rightText = answers.getValue(texts.toSet())
            ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS)
            views[texts.indexOfFirst { (it == rightText) == (index < right) }].performClick()
            var descr: AnswerDescrFragment? = null
            assertTrue(driver.runUntil { descr = fragment(game); descr?.view != null })
            // A user's pause: taps within half a second of the last one are dropped.
            ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS)
            descr!!.requireView().findViewById<View>(R.id.btn_continue).performClick()
            index++
            assertTrue(driver.runUntil { fragment<AnswerDescrFragment>(game) == null })
            driver.runUntil(1_500) { game.isFinishing }
        }
        deliverResult(main, game)
    }

    /** The stand-in's questions of a level: their answers (as a set) to the right one. */
    private fun rightAnswers(categoryId: Int, level: Int): Map<Set<String>, String> = runBlocking {
        DataService.questions(null, categoryId, level).call<ApiResult<Array<Question>>>().data!!.getData()!!
            .associate { q -> q.answers!!.map { it.title!! }.toSet() to q.answers!!.first { it.isCorrect }.title!! }
    }

    private fun rightAnswers(intent: android.content.Intent): Map<Set<String>, String> {
        val args = com.briletec.artquiz.screens.SingleGameIn.fromIntent(intent)
        return rightAnswers(args.category.id, args.level)
    }

    /** Hands a finished activity's result to the activity that started it, as Android does. */
    private fun deliverResult(caller: Activity, finished: Activity) {
        val shadow = shadowOf(finished)
        shadowOf(caller).receiveResult(finished.intent, shadow.resultCode, shadow.resultIntent)
    }

    private fun dialogTexts(dialog: DialogFragment): List<String> {
        assertTrue(driver.runUntil { dialog.dialog?.window != null })
        return driver.visibleTexts(dialog.dialog!!.window!!.decorView)
    }

    private suspend fun details(categoryId: Int): CategoryDetails =
        DataService.categoryDetails(categoryId).call<ApiResult<CategoryDetails>>().data!!.getData()!!

    /** The stars that the stand-in keeps for the category's levels. */
    private fun stars(categoryId: Int) = runBlocking { details(categoryId) }.levels.map { it.stars }

    private fun coins() = runBlocking { UserService.coins().call<ApiResult<UserCoinsModel>>() }.data!!.getData()!!.coins

    private fun holderViews(list: RecyclerView): List<View> {
        if (list.width == 0) {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
            list.layout(0, 0, list.measuredWidth, list.measuredHeight)
        }
        return (0 until (list.adapter?.itemCount ?: 0)).mapNotNull { list.findViewHolderForAdapterPosition(it)?.itemView }
    }

    private inline fun <reified T : Fragment> waitFragment(activity: FragmentActivity, crossinline accept: (T) -> Boolean = { true }): T {
        var found: T? = null
        assertTrue(driver.runUntil { found = fragment<T>(activity)?.takeIf(accept); found != null })
        return found!!
    }

    private inline fun <reified T : Fragment> fragment(activity: FragmentActivity): T? =
        driver.fragments(activity).filterIsInstance<T>().firstOrNull { it.isAdded && !it.isRemoving }
}
