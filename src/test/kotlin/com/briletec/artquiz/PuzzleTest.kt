package com.briletec.artquiz

import android.app.Activity
import android.content.Context
import android.graphics.PointF
import android.graphics.RectF
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.briletec.artquiz.adapters.holders.ElementHolder
import com.briletec.artquiz.adapters.holders.PuzzleHistoryHolder
import com.briletec.artquiz.controls.HelpView
import com.briletec.artquiz.dialogs.BuyPuzzleDialog
import com.briletec.artquiz.dialogs.FabergesDialog
import com.briletec.artquiz.dialogs.MusicSettingsDialog
import com.briletec.artquiz.fragments.PuzzleHistoryListFragment
import com.briletec.artquiz.graphics.ConfettiGravityController
import com.briletec.artquiz.model.ApiResult
import com.briletec.artquiz.model.MainTab
import com.briletec.artquiz.model.Settings
import com.briletec.artquiz.model.monetization.UserCoinsModel
import com.briletec.artquiz.model.puzzle.PuzzleLevelModelStatus
import com.briletec.artquiz.model.puzzle.PuzzleStoryAccessStatus
import com.briletec.artquiz.model.puzzle.PuzzleStoryDetailsModel
import com.briletec.artquiz.screens.MainActivity
import com.briletec.artquiz.screens.PuzzleActivity
import com.briletec.artquiz.screens.PuzzleCompletedLevelActivity
import com.briletec.artquiz.screens.PuzzleHistoryActivity
import com.briletec.artquiz.screens.PuzzleLevelDetailsActivity
import com.briletec.artquiz.server.PuzzleService
import com.briletec.artquiz.server.UserService
import com.briletec.artquiz.utils.AppUtils
import com.briletec.artquiz.viewmodels.ElementState
import com.briletec.artquiz.viewmodels.ElementViewModel
import com.briletec.artquiz.viewmodels.PuzzleLevelViewModel
import com.briletec.requests.http.HttpFileRequest
import com.briletec.ui.utils.rectFIn
import com.briletec.ui.utils.totalLeft
import com.briletec.ui.utils.totalTop
import com.briletec.utils.CacheManager
import com.briletec.utils.asActivity
import com.briletec.utils.getDp
import com.google.android.material.bottomnavigation.BottomNavigationView
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo
import org.robolectric.shadows.ShadowSensor
import org.robolectric.shadows.util.DataSource
import java.util.concurrent.TimeUnit

/** Puzzle stories: the PUZZLES tab, a story, a level, the puzzle game, the completed level, buying a story. */
// A phone-sized screen: on the default 320 x 470 one the finger under a lifted piece of the
// bottom row would rest on the piece list.
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp")
class PuzzleTest {
    private val driver = AppDriver()

    /**
     * Frames come with the clock, as on a device: the puzzle's hint animation restarts itself when
     * it ends, and with frames that move the clock on their own one idle of the looper never ends.
     */
    @Before
    fun framesWithTheClock() = ShadowChoreographer.setPaused(true)

    /**
     * The app's process outlives its closed screens: the story music is released once its fade-out
     * ends, so that the next test (a new process) does not find the last player of this one.
     */
    @After
    fun close() {
        driver.close()
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        Settings.puzzleMusicOn = true
    }

    @Test
    fun storyAndLevelOpenFromThePuzzlesTab() {
        val history = openStory(101)
        val details = openLevel(history, 11)
        assertTrue(driver.runUntil { details.binding.model?.descr == "Fishermen in the swell." })
        assertTrue(driver.visibleTexts().containsAll(listOf("The Wave", "The boats", "Fishermen in the swell.", "Assemble the puzzle")))
    }

    @Test
    fun lockedLevelShowsHowToOpenIt() {
        val history = openStory(101)
        history.levelViews().first { (it.tag as PuzzleLevelViewModel).id == 12 }.tap()
        // The help bubble over the window points at the level; no level screen opens.
        assertTrue(driver.run { driver.views(history.window.decorView).any { it is HelpView && it.text.toString() == "Tap to open the level" } })
        assertTrue(driver.current === history)
    }

    @Test
    fun completedPuzzleShowsTheCompletedLevelAndTheServerKeepsTheProgress() {
        // A device with an accelerometer: the victory's confetti follows its tilt.
        val sensors = shadowOf(RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE) as SensorManager)
        sensors.addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER))
        fun confettiListeners() = sensors.listeners.filterIsInstance<ConfettiGravityController>()
        val puzzle = openPuzzle(101, 11)
        for (piece in puzzle.listPieces()) puzzle.drag(piece.id, puzzle.cellOf(piece))
        assertTrue(driver.run { puzzle.binding.cardWin.visibility == View.VISIBLE })
        assertTrue(driver.run { confettiListeners().size == 2 })
        assertTrue(driver.run { "api/puzzle/levelprogress" in driver.server.calls() })
        puzzle.binding.btnComplete.tap()
        assertTrue(driver.run { it is PuzzleCompletedLevelActivity })
        assertTrue(driver.run { "The boats ride under the wave." in driver.visibleTexts() })
        // The puzzle screen is gone, and its confetti no longer listens to the accelerometer.
        assertTrue(puzzle.isDestroyed)
        assertEquals(emptyList<ConfettiGravityController>(), confettiListeners())

        val story = runBlocking { PuzzleService.details(101).call<ApiResult<PuzzleStoryDetailsModel>>().data?.getData() }!!
        assertEquals(listOf(PuzzleLevelModelStatus.COMPLETED, PuzzleLevelModelStatus.AVAILABLE), story.puzzleLevels.map { it.status })
    }

    @Test
    fun paidStoryOpensWhenBoughtWithCoins() {
        val history = openStory(102)
        val locked = history.levelViews().first { (it.tag as PuzzleLevelViewModel).id == 22 }
        assertNotNull((locked.tag as PuzzleLevelViewModel).extraIcon)
        locked.tap()
        var dialog: BuyPuzzleDialog? = null
        assertTrue(driver.run { dialog = driver.fragments(history).filterIsInstance<BuyPuzzleDialog>().firstOrNull(); dialog?.dialog?.findViewById<TextView>(R.id.tv_my_faberge)?.text == "200" })
        dialog!!.dialog!!.findViewById<View>(R.id.btn_buy).tap()
        // The coins are written off, the dialog closes and the story reloads without its lock.
        assertTrue(driver.run { it === history && driver.fragments(history).none { f -> f is BuyPuzzleDialog } &&
            history.levelViews().first { v -> (v.tag as PuzzleLevelViewModel).id == 22 }.let { v -> (v.tag as PuzzleLevelViewModel).extraIcon == null } })
        assertEquals(150, coins())
    }

    @Test
    fun storyDearerThanTheCoinsStaysLockedAndOffersCoins() {
        val history = openStory(103)
        history.levelViews().first { (it.tag as PuzzleLevelViewModel).id == 32 }.tap()
        var dialog: BuyPuzzleDialog? = null
        assertTrue(driver.run { dialog = driver.fragments(history).filterIsInstance<BuyPuzzleDialog>().firstOrNull(); dialog?.dialog?.findViewById<TextView>(R.id.tv_my_faberge)?.text == "200" })
        dialog!!.dialog!!.findViewById<View>(R.id.btn_buy).tap()
        // The server refuses the purchase: the app offers coins instead, and nothing is written off.
        assertTrue(driver.run { driver.fragments(history).any { it is FabergesDialog } })
        assertTrue("api/purchase/puzzlestory" in driver.server.calls())
        assertEquals(200, coins())
        val story = runBlocking { PuzzleService.details(103).call<ApiResult<PuzzleStoryDetailsModel>>().data?.getData() }!!
        assertEquals(PuzzleStoryAccessStatus.REQUIRES_PAY, story.status)
    }

    /** Opening a story downloads its music and plays it until the story closes; with music switched off it is not played. */
    @Test
    fun storyPlaysItsDownloadedMusicUnlessMusicIsSwitchedOff() {
        val players = mutableListOf<ShadowMediaPlayer>()
        ShadowMediaPlayer.setMediaInfoProvider { MediaInfo(60_000, 0) }
        ShadowMediaPlayer.setCreateListener { _, player -> players += player }
        val key = HttpFileRequest(AppUtils.addHost("music/puzzles/101_story.wav")).cacheKey
        fun music() = players.filter { p -> CacheManager.getFile(key)?.let { p.dataSource == DataSource.toDataSource(it.absolutePath) } == true }
        val main = launchPuzzles()
        val history = openStory(main, 101)
        assertTrue(driver.run { music().singleOrNull()?.state == ShadowMediaPlayer.State.STARTED })
        assertEquals("RIFF", String(CacheManager.getFile(key)!!.readBytes(), 0, 4, Charsets.US_ASCII))

        history.onBackPressedDispatcher.onBackPressed()
        assertTrue(driver.run { it === main && music().single().state == ShadowMediaPlayer.State.END })
        driver.fragments(main).filterIsInstance<PuzzleHistoryListFragment>().first().requireView().findViewById<View>(R.id.btn_music).tap()
        var dialog: MusicSettingsDialog? = null
        assertTrue(driver.run { dialog = driver.fragments(main).filterIsInstance<MusicSettingsDialog>().firstOrNull(); dialog?.dialog?.isShowing == true })
        dialog!!.dialog!!.findViewById<View>(R.id.sw_puzzle_music).performClick()
        assertTrue(!Settings.puzzleMusicOn)
        openStory(main, 101)
        assertTrue(!driver.runUntil(1500) { music().size > 1 })
    }

    private fun coins() = runBlocking { UserService.coins().call<ApiResult<UserCoinsModel>>().data?.getData()?.coins }

    /** A piece dropped on its place stays, one dropped off the picture goes back, one on a wrong place stays wrong and the level completes only when every piece is right. */
    @Test
    fun piecesStayOnlyWherePlacedAndTheLevelCompletesWhenAllAreRight() {
        val puzzle = openPuzzle(101, 11)
        val (first, second, third, fourth) = puzzle.listPieces()
        val view = puzzle.binding.puzzleView

        // Dropped below the picture: back into the list.
        puzzle.drag(first.id, puzzle.cellOf(first).apply { offsetTo(left, view.height + 40f) })
        assertTrue(first.id !in view.placed && first in puzzle.listPieces())

        for (piece in listOf(first, third, fourth)) puzzle.drag(piece.id, puzzle.cellOf(piece))
        assertTrue(listOf(first, third, fourth).all { it.id in view.placed && it.state == ElementState.RIGHT })

        // Dropped on another piece's place: it stays there, wrong, and is highlighted once the
        // list is empty; the level is not complete.
        puzzle.drag(second.id, puzzle.cellOf(third))
        assertTrue(second.id in view.placed && puzzle.listPieces().isEmpty())
        assertEquals(ElementState.WRONG, second.state)
        assertTrue(driver.runUntil(3000) { view.childCount > view.placed.size })
        assertTrue(puzzle.binding.cardWin.visibility != View.VISIBLE)

        // Taken from the picture to its own place, the last piece completes the level.
        puzzle.drag(second.id, puzzle.cellOf(second), fromList = false)
        assertEquals(ElementState.RIGHT, second.state)
        assertTrue(driver.run { puzzle.binding.cardWin.visibility == View.VISIBLE })
    }

    @Test
    fun savedPuzzleIsRestored() {
        val puzzle = openPuzzle(101, 11)
        val piece = puzzle.listPieces()[2]
        puzzle.drag(piece.id, puzzle.cellOf(piece))
        puzzle.onBackPressedDispatcher.onBackPressed()
        assertTrue(driver.run { it is PuzzleLevelDetailsActivity })
        val details = driver.current as PuzzleLevelDetailsActivity
        assertTrue(driver.run { details.binding.model?.playText == "Continue" })

        details.binding.btnPlay.tap()
        assertTrue(driver.run { it is PuzzleActivity && it !== puzzle })
        val again = driver.current as PuzzleActivity
        assertTrue(driver.run { piece.id in again.binding.puzzleView.placed })
        assertEquals(3, again.listPieces().size)
        assertTrue(again.listPieces().none { it.id == piece.id })
    }

    // ---- driving ------------------------------------------------------------------------------

    /** Starts the app past the onboarding, selects the PUZZLES tab and opens the story [storyId]. */
    private fun openStory(storyId: Int): PuzzleHistoryActivity = openStory(launchPuzzles(), storyId)

    private fun launchPuzzles(): MainActivity {
        Settings.showOnboard = false
        driver.launch()
        assertTrue(driver.runUntil { it is MainActivity })
        val main = driver.current as MainActivity
        main.findViewById<BottomNavigationView>(R.id.navigation).selectedItemId = MainTab.PUZZLES.indexInSupported
        return main
    }

    /** Opens the story [storyId] from the PUZZLES tab of [main]. */
    private fun openStory(main: MainActivity, storyId: Int): PuzzleHistoryActivity {
        var holder: PuzzleHistoryHolder? = null
        assertTrue(driver.runUntil {
            val list = driver.fragments(main).filterIsInstance<PuzzleHistoryListFragment>().firstOrNull()?.view?.findViewById<RecyclerView>(R.id.rv_items)
            val holders = list?.children?.map { list.getChildViewHolder(it) }?.filterIsInstance<PuzzleHistoryHolder>()?.toList().orEmpty()
            holder = holders.firstOrNull { it.binding.model?.id == storyId && it.binding.model?.showGlare == false }
            if (holder == null && holders.isNotEmpty()) list?.scrollToPosition(list.adapter!!.itemCount - 1)
            holder != null
        })
        holder!!.binding.btnHistory.tap()
        assertTrue(driver.runUntil { it is PuzzleHistoryActivity })
        val history = driver.current as PuzzleHistoryActivity
        assertTrue(driver.runUntil { history.levelViews().isNotEmpty() })
        return history
    }

    private fun openLevel(history: PuzzleHistoryActivity, levelId: Int): PuzzleLevelDetailsActivity {
        history.levelViews().first { (it.tag as PuzzleLevelViewModel).id == levelId }.tap()
        assertTrue(driver.run { it is PuzzleLevelDetailsActivity })
        return driver.current as PuzzleLevelDetailsActivity
    }

    /** Opens the level's details and plays it: the puzzle with its pieces in the list. */
    private fun openPuzzle(storyId: Int, levelId: Int): PuzzleActivity {
        val details = openLevel(openStory(storyId), levelId)
        assertTrue(driver.run { details.binding.model?.descr != null })
        details.binding.btnPlay.tap()
        assertTrue(driver.run { it is PuzzleActivity })
        val puzzle = driver.current as PuzzleActivity
        assertTrue(driver.run { puzzle.listViews().size == 4 && puzzle.listViews().all { it.width > 0 } && puzzle.binding.puzzleView.width > 0 })
        return puzzle
    }

    private fun PuzzleActivity.listViews(): List<View> = binding.rvItems.children.toList()

    private fun PuzzleActivity.listPieces(): List<ElementViewModel> = binding.model!!.elements

    /** The place of a piece on the picture, in the puzzle view's pixels. */
    private fun PuzzleActivity.cellOf(piece: ElementViewModel): RectF {
        val view = binding.puzzleView
        val factor = minOf(view.width / view.srcWidth, view.height / view.srcHeight)
        return RectF(piece.srcLocation.x * factor, piece.srcLocation.y * factor,
            (piece.srcLocation.x + piece.srcWidth) * factor, (piece.srcLocation.y + piece.srcHeight) * factor)
    }

    /**
     * Drags a piece with the finger, as a user does: down on it (in the list, or on the picture),
     * up until it is lifted, then so far that the lifted piece's corner lies on [target]'s corner
     * (puzzle view pixels), and up.
     */
    private fun PuzzleActivity.drag(id: Int, target: RectF, fromList: Boolean = true) {
        val view = binding.puzzleView
        val start = if (fromList) {
            val holder = listViews().first { (binding.rvItems.getChildViewHolder(it) as ElementHolder).item.let { m -> (m as ElementViewModel).id == id } }
            val item = (holder as? ViewGroup)?.getChildAt(0) ?: holder
            PointF(binding.rvItems.totalLeft() + holder.left + item.left + item.width / 2f,
                binding.rvItems.totalTop() + holder.top + item.top + item.height / 2f)
        } else {
            val piece = view.placed[id]!!
            PointF(view.totalLeft() + piece.left + piece.width / 2f, view.totalTop() + piece.top + piece.height / 2f)
        }
        val downTime = SystemClock.uptimeMillis()
        fun touch(action: Int, at: PointF) {
            val event = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, at.x, at.y, 0)
            dispatchTouchEvent(event)
            event.recycle()
            // A frame passes: the lifted piece is laid out where the finger moved it.
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
        }
        touch(MotionEvent.ACTION_DOWN, start)
        val lifted = PointF(start.x, start.y - 20f.getDp())
        touch(MotionEvent.ACTION_MOVE, lifted)
        // The lift animation sizes the piece to its size on the picture.
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS)
        touch(MotionEvent.ACTION_MOVE, lifted)
        val image = (binding.selected as ViewGroup).getChildAt(0).rectFIn(binding.content)
        image.offset(-view.left.toFloat(), -view.top.toFloat())
        val end = PointF(lifted.x + target.left - image.left, lifted.y + target.top - image.top)
        // The handler reads where the piece was laid out at the last move: the finger rests a frame.
        touch(MotionEvent.ACTION_MOVE, end)
        touch(MotionEvent.ACTION_MOVE, end)
        touch(MotionEvent.ACTION_UP, end)
        assertTrue(driver.runUntil { binding.selected.visibility != View.VISIBLE })
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS)
    }

    /**
     * A tap, once the window's guard against double taps has passed: a tap counts only half a
     * second after the window's last one.
     */
    private fun View.tap() {
        val last = context.asActivity()?.window?.decorView?.getTag(com.briletec.ui.R.string.view_group_click_tag) as? Long
        if (last != null) Thread.sleep((last + 510 - System.currentTimeMillis()).coerceIn(0, 510))
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS)
        assertTrue(performClick())
    }

    private fun PuzzleHistoryActivity.levelViews(): List<AppCompatImageView> =
        (0 until binding.frame.childCount).map { binding.frame.getChildAt(it) }
            .filterIsInstance<AppCompatImageView>().filter { it.tag is PuzzleLevelViewModel }

    @Suppress("UNCHECKED_CAST")
    private val AppDriver.controllers: MutableList<ActivityController<out Activity>>
        get() = AppDriver::class.java.getDeclaredField("controllers").apply { isAccessible = true }
            .get(this) as MutableList<ActivityController<out Activity>>

    /**
     * Like runUntil, and an activity that finishes hands its result to the one below it, as
     * Android does when the screen closes.
     */
    private fun AppDriver.run(millis: Long = 20_000, done: (Activity) -> Boolean): Boolean = runUntil(millis) { activity ->
        if (activity.isFinishing && controllers.size > 1) {
            val child = controllers.removeAt(controllers.lastIndex)
            val result = shadowOf(activity)
            runCatching { child.pause().stop().destroy() }
            runCatching { shadowOf(controllers.last().get()).receiveResult(activity.intent, result.resultCode, result.resultIntent) }
            false
        } else done(activity)
    }
}
