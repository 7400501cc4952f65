package com.briletec.artquiz

import android.os.Looper
import com.briletec.artquiz.battles.domain.models.AllAnswers
import com.briletec.artquiz.battles.domain.models.BattleMode
import com.briletec.artquiz.battles.domain.models.BattleState
import com.briletec.artquiz.battles.domain.models.PauseCause
import com.briletec.artquiz.battles.domain.models.RivalSearchingTimeOut
import com.briletec.artquiz.battles.domain.models.info.GameHintModel
import com.briletec.artquiz.battles.domain.models.info.GameInfoModel
import com.briletec.artquiz.battles.domain.models.info.GameUserModel
import com.briletec.artquiz.battles.domain.models.onevsone.state.OneVsOneAnswer
import com.briletec.artquiz.battles.domain.models.onevsone.state.OneVsOneEndGame
import com.briletec.artquiz.battles.domain.models.onevsone.state.OneVsOneGameResult
import com.briletec.artquiz.battles.domain.models.onevsone.state.OneVsOneGameState
import com.briletec.artquiz.battles.domain.models.onevsone.state.OneVsOneQuestionState
import com.briletec.artquiz.battles.domain.models.question.AnswerGameModel
import com.briletec.artquiz.battles.domain.models.question.GameUseHintModel
import com.briletec.artquiz.battles.domain.models.question.PaintingGameModel
import com.briletec.artquiz.battles.domain.models.question.QuestionGameModel
import com.briletec.artquiz.battles.domain.models.result.EndGameModel
import com.briletec.artquiz.battles.domain.models.result.GameHintResultModel
import com.briletec.artquiz.battles.domain.models.result.GameResultModel
import com.briletec.artquiz.battles.domain.models.result.UserGameState
import com.briletec.artquiz.battles.domain.repositroies.BattleRepository
import com.briletec.artquiz.battles.domain.usecases.AddPointsBonusesEventUseCase
import com.briletec.artquiz.battles.domain.usecases.AutoReconnectUseCase
import com.briletec.artquiz.battles.domain.usecases.AwaitRivalSearchingTimeOutUseCase
import com.briletec.artquiz.battles.domain.usecases.ConnectToBattleUseCase
import com.briletec.artquiz.battles.domain.usecases.GetGameInfoUseCase
import com.briletec.artquiz.battles.domain.usecases.StopBattleUseCase
import com.briletec.artquiz.battles.domain.usecases.UseHintUseCase
import com.briletec.artquiz.battles.domain.usecases.format.answer.GetAnswerAvatarUseCase
import com.briletec.artquiz.battles.domain.usecases.format.answer.GetAnswerEnabledUseCase
import com.briletec.artquiz.battles.domain.usecases.onevsone.CalculateBotHelpHintUseCase
import com.briletec.artquiz.battles.domain.usecases.onevsone.CalculateFiftyFiftyHintUseCase
import com.briletec.artquiz.battles.domain.usecases.onevsone.CalculateHintUseCase
import com.briletec.artquiz.battles.domain.usecases.onevsone.FindRivalUseCase
import com.briletec.artquiz.battles.domain.usecases.onevsone.GetOneVsOneGameInfoUseCase
import com.briletec.artquiz.battles.domain.usecases.onevsone.state.GetOneVsOneGameStateUseCase
import com.briletec.artquiz.battles.domain.usecases.onevsone.state.UpdateOneVsOneStateAvatarsUseCase
import com.briletec.artquiz.battles.domain.usecases.onevsone.state.UpdateOneVsOneStateFromEndGameUseCase
import com.briletec.artquiz.battles.domain.usecases.onevsone.state.UpdateOneVsOneStateFromGameInfoUseCase
import com.briletec.artquiz.battles.domain.usecases.onevsone.state.UpdateOneVsOneStateFromGameResultUseCase
import com.briletec.artquiz.battles.domain.usecases.onevsone.state.UpdateOneVsOneStateFromHintResultUseCase
import com.briletec.artquiz.battles.domain.usecases.onevsone.state.UpdateOneVsOneStateFromPauseOrResumeUseCase
import com.briletec.artquiz.battles.domain.usecases.onevsone.state.UpdateOneVsOneStateFromQuestionUseCase
import com.briletec.artquiz.battles.domain.usecases.onevsone.state.UpdateOneVsOneStateHintIconsUseCase
import com.briletec.artquiz.battles.domain.usecases.onevsone.state.UpdateOneVsOneStatePaintingUseCase
import com.briletec.artquiz.battles.presentation.ui.ObservableMutableField2
import com.briletec.artquiz.battles.presentation.ui.observeWithLock
import com.briletec.artquiz.core.data.repositories.FilesRepositoryImpl
import com.briletec.artquiz.core.data.repositories.ImagesRepositoryImpl
import com.briletec.artquiz.core.data.repositories.ResourcesRepositoryImpl
import com.briletec.artquiz.core.domain.models.HintType
import com.briletec.artquiz.core.domain.usecases.GetAvatarPlaceHolderUseCase
import com.briletec.artquiz.core.domain.usecases.GetAvatarUseCase
import com.briletec.artquiz.core.domain.usecases.GetRemoteTextUseCase
import com.briletec.artquiz.core.domain.usecases.hosted.GetHostedAvatarModelUseCase
import com.briletec.artquiz.core.domain.usecases.hosted.GetHostedLottieUseCase
import com.briletec.artquiz.core.domain.usecases.hosted.GetImageUrlUseCase
import com.briletec.artquiz.core.domain.usecases.images.GetImageUseCase
import com.briletec.artquiz.core.domain.usecases.images.GetLocalImageUseCase
import com.briletec.artquiz.core.domain.usecases.images.GetLocalLottieUseCase
import com.briletec.artquiz.core.domain.usecases.images.GetMemoryImageUseCase
import com.briletec.artquiz.core.domain.usecases.images.GetMemoryOrLocalImageUseCase
import com.briletec.artquiz.core.domain.usecases.images.GetRemoteImageUseCase
import com.briletec.artquiz.core.domain.usecases.images.GetRemoteLottieUseCase
import com.briletec.artquiz.model.Settings
import com.briletec.artquiz.model.battles.LoginModel
import com.briletec.artquiz.model.battles.QuestionAnswerModel
import com.briletec.requests.cache.FileCacheSource
import com.briletec.requests.cache.ImageMemoryCacheSource
import com.google.firebase.FirebaseApp
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The rules in battles/domain that the battle jobs rest on, driven with the hub's events. */
@RunWith(RobolectricTestRunner::class)
class BattleRulesTest {
    // The image and avatar hosts point at the stand-in server.
    private val driver = AppDriver()
    private val hub = FakeHub()

    init {
        // The use cases log to Firebase Analytics, which the app's process starts (AppDriver.launch does).
        val app = RuntimeEnvironment.getApplication()
        if (FirebaseApp.getApps(app).isEmpty()) FirebaseApp.initializeApp(app)
    }

    @After
    fun close() = driver.close()

    // ---- the game state from the hub's events ----------------------------------------------

    @Test
    fun gameStateFollowsTheHubEventsInOrder() {
        Settings.user = LoginModel(ME)
        var state = OneVsOneGameState()
        val collecting = onMain { gameState()(BattleMode.RandomRival).collect { state = it } }

        // GameInfo: the signed-in user is found among the players whatever their order.
        onMain { hub.gameInfo.emit(GameInfoModel(42, listOf(GameUserModel(RIVAL, "Rival"), GameUserModel(ME, "Me")),
            listOf(GameHintModel(HintType.FIFTY_FIFTY, "50/50", "hints/5050.png"), GameHintModel(HintType.BOT_HELP, "Bot", "hints/bot.png")), 30)) }
        assertEquals(listOf(42, ME, "Me", RIVAL, "Rival", 30), listOf(state.gameId, state.user.id, state.user.name, state.rival.id, state.rival.name, state.pauseDuration))
        assertEquals(listOf(HintType.FIFTY_FIFTY, HintType.BOT_HELP), listOf(state.rival.hintOne.type, state.rival.hintTwo.type))

        onMain { hub.questionInfo.emit(question(1)) }
        assertEquals(listOf(11, 12, 13, 14), state.gameQuestion.answers.map { it.id })

        // EventResult: the user's right answer and the rival's wrong one, with the points.
        onMain { hub.eventResult.emit(arrayOf(GameResultModel(ME, 11, true, 10), GameResultModel(RIVAL, 12, false, 0))) }
        assertEquals(listOf(12, 10, 0), listOf(state.rival.answerId, state.user.points, state.rival.points))
        assertEquals(listOf(true, false, false, false), state.gameQuestion.answers.map { it.isCorrect })
        // The rival's avatar is shown on the answer it picked.
        assertEquals(listOf(false, true, false, false), state.gameQuestion.answers.map { GetAnswerAvatarUseCase()(state, it) != null })

        // The rival's hint marks its own slot, not the user's.
        onMain { hub.hint.emit(GameHintResultModel(null, 1, RIVAL, HintType.BOT_HELP)) }
        assertEquals(listOf(true, false), listOf(state.rival.hintTwo.applied, state.user.hintTwo.applied))

        // Pause (the rival left) for the game's pause duration; Resume lifts it.
        onMain { hub.pause.emit(Unit) }
        assertEquals(PauseCause.RivalLeave, state.pause!!.cause)
        assertTrue(state.pause!!.endDate - System.currentTimeMillis() in 29_000..30_000)
        onMain { hub.resume.emit(Unit) }
        assertNull(state.pause)

        // The next question clears the answers of the last round.
        onMain { hub.questionInfo.emit(question(2)) }
        assertEquals(listOf(2, null), listOf(state.gameQuestion.id, state.rival.answerId))

        onMain { hub.endGame.emit(arrayOf(EndGameModel(RIVAL, UserGameState.LOST), EndGameModel(ME, UserGameState.WON, 20))) }
        assertEquals(OneVsOneEndGame(OneVsOneGameResult.VICTORY, 20), state.endGame)
        collecting.cancel()
    }

    @Test
    fun endGameWithoutTheSignedInUserLeavesTheGameOpen() {
        Settings.user = LoginModel(ME)
        val state = OneVsOneGameState()
        val updates = onMain { UpdateOneVsOneStateFromEndGameUseCase(hub, Settings)(state).collect {} }
        onMain { hub.endGame.emit(arrayOf(EndGameModel(RIVAL, UserGameState.WON))) }
        assertNull(state.endGame)
        updates.cancel()
    }

    @Test
    fun favouriteObserverStopsWithItsScope() {
        val favourite = ObservableMutableField2<Boolean?>(false)
        var seen = 0
        val scope = MainScope()
        favourite.observeWithLock(scope) { seen++ }
        idle(0)
        favourite.set(true)
        scope.cancel()
        idle(0)
        favourite.set(false)
        assertEquals(1, seen)
    }

    // ---- bonus points ---------------------------------------------------------------------

    @Test
    fun noHintPointsAddNoBonusEvent() {
        AddPointsBonusesEventUseCase()(OneVsOneEndGame(OneVsOneGameResult.VICTORY, 0))
        assertTrue(Settings.events.none { it.id == -1 })
    }

    @Test
    fun bonusEventShowsTheFiftyIconBelowAHundredPointsAndTheHundredIconFromIt() {
        AddPointsBonusesEventUseCase()(OneVsOneEndGame(OneVsOneGameResult.VICTORY, 50))
        val fifty = Settings.events.first { it.id == -1 }
        assertEquals(listOf("+50 points", "An unused hint brings you 50 points", R.drawable.ic_hint_50_circle.toString()),
            listOf(fifty.title, fifty.text, fifty.image))
        AddPointsBonusesEventUseCase()(OneVsOneEndGame(OneVsOneGameResult.VICTORY, 100))
        val hundred = Settings.events.first { it.id == -1 && it.title == "+100 points" }
        assertEquals(listOf("Unused hints bring you 100 points", R.drawable.ic_hint_100_circle.toString()), listOf(hundred.text, hundred.image))
        Settings.events.removeAll { it.id == -1 }
    }

    // ---- hints ----------------------------------------------------------------------------

    @Test
    fun fiftyFiftyRemovesTheAnswersTheHubLeftOut() = runBlocking {
        val state = questionState()
        // The hub keeps the right answer (11) and one wrong one (13).
        hub.hint.emit(GameHintResultModel(listOf(AnswerGameModel(11), AnswerGameModel(13)), 1, ME, HintType.FIFTY_FIFTY))
        hintResult(state)
        assertEquals(listOf(false, true, false, true), state.gameQuestion.answers.map { it.isGone })
        assertEquals(listOf(true, false, true, false), state.gameQuestion.answers.map { GetAnswerEnabledUseCase()(state, it) })
        assertTrue(state.user.hintOne.applied)
    }

    @Test
    fun botHelpMarksTheAnswerTheBotNamed() = runBlocking {
        val state = questionState()
        hub.hint.emit(GameHintResultModel(listOf(AnswerGameModel(11)), 1, ME, HintType.BOT_HELP))
        hintResult(state)
        assertEquals(listOf(true, false, false, false), state.gameQuestion.answers.map { it.isHint })
        assertTrue(state.user.hintTwo.applied)
    }

    @Test
    fun hintForAnEarlierQuestionChangesNoAnswers() = runBlocking {
        val state = questionState()
        hub.hint.emit(GameHintResultModel(listOf(AnswerGameModel(11)), 0, ME, HintType.FIFTY_FIFTY))
        hintResult(state)
        assertTrue(state.gameQuestion.answers.none { it.isGone })
        assertTrue(state.user.hintOne.applied)
    }

    @Test
    fun hintTheHubRefusesIsTakenBack() = runBlocking {
        val state = questionState()
        hub.accepts = false
        // The hint shows as used while the hub is asked, and is taken back when it refuses.
        var appliedWhileSent = false
        hub.whileSending = { appliedWhileSent = state.user.hintOne.applied }
        UseHintUseCase(hub)(state, HintType.FIFTY_FIFTY).toList()
        assertEquals(listOf(true, false), listOf(appliedWhileSent, state.user.hintOne.applied))
        assertEquals(listOf(GameUseHintModel(HintType.FIFTY_FIFTY, 1)), hub.hintsSent)
    }

    // ---- reconnecting ---------------------------------------------------------------------

    @Test
    fun lostConnectionPausesTheGameAndReconnectsEverySecondUntilTheHubTakesIt() {
        val state = OneVsOneGameState(gameId = 42, pauseDuration = 30)
        hub.starts += listOf(false, true)
        val reconnecting = onMain { AutoReconnectUseCase(hub, ConnectToBattleUseCase(hub))(state, BattleMode.Training).collect {} }
        onMain { hub.connection.value = BattleState.LOST_CONNECTION }
        assertEquals(PauseCause.ConnectionLost, state.pause!!.cause)
        assertTrue(state.pause!!.endDate - System.currentTimeMillis() in 29_000..30_000)
        idle(1_000)
        assertNull(state.pause)
        // Both attempts rejoin the same game as a training.
        assertEquals(listOf(Triple(42, null, true), Triple(42, null, true)), hub.startCalls)
        assertNull(state.endGame)
        reconnecting.cancel()
    }

    @Test
    fun noReconnectionWithinThePauseLosesTheGame() {
        val state = OneVsOneGameState(gameId = 42, pauseDuration = 5)
        hub.starts += List(10) { false }
        val reconnecting = onMain { AutoReconnectUseCase(hub, ConnectToBattleUseCase(hub))(state, BattleMode.RandomRival).collect {} }
        onMain { hub.connection.value = BattleState.LOST_CONNECTION }
        idle(4_999)
        assertNull(state.endGame)
        idle(1)
        assertEquals(OneVsOneEndGame(OneVsOneGameResult.DEFEAT), state.endGame)
        assertNull(state.pause)
        reconnecting.cancel()
    }

    @Test
    fun lostConnectionAfterTheEndOfTheGameIsLeftAlone() {
        val state = OneVsOneGameState(gameId = 42, pauseDuration = 30, endGame = OneVsOneEndGame(OneVsOneGameResult.VICTORY))
        val reconnecting = onMain { AutoReconnectUseCase(hub, ConnectToBattleUseCase(hub))(state, BattleMode.RandomRival).collect {} }
        onMain { hub.connection.value = BattleState.LOST_CONNECTION }
        assertNull(state.pause)
        assertTrue(hub.startCalls.isEmpty())
        reconnecting.cancel()
    }

    // ---- searching a rival ----------------------------------------------------------------

    @Test
    fun searchForARandomRivalOrATrainingNeverTimesOut() {
        assertEquals(listOf(emptyList<RivalSearchingTimeOut>()), timeOuts(BattleMode.RandomRival, 60 * 60_000L))
        assertEquals(listOf(emptyList<RivalSearchingTimeOut>()), timeOuts(BattleMode.Training, 60 * 60_000L))
    }

    @Test
    fun invitedFriendIsGoneAfterTenSeconds() {
        assertEquals(listOf(emptyList(), listOf(RivalSearchingTimeOut.FriendIsGone)), timeOuts(BattleMode.AsInvitedFriend("lobby"), 9_999L, 1L))
    }

    @Test
    fun waitingForAnInvitedFriendIsTooLongAfterTenMinutes() {
        assertEquals(listOf(emptyList(), listOf(RivalSearchingTimeOut.TooLongWaiting)), timeOuts(BattleMode.WithInvitedFriend("lobby"), 599_999L, 1L))
    }

    @Test
    fun gameWithoutTheSignedInUserIsStopped() = runBlocking {
        Settings.user = LoginModel(ME)
        hub.starts += true
        hub.gameInfo.emit(GameInfoModel(42, listOf(GameUserModel(RIVAL, "Rival"), GameUserModel(RIVAL + 1, "Other"))))
        val found = FindRivalUseCase(hub, gameInfo(), StopBattleUseCase(hub), ConnectToBattleUseCase(hub))(BattleMode.RandomRival).toList()
        assertEquals(listOf(null), found)
        assertTrue(hub.stopped)
    }

    // ---- driving ----------------------------------------------------------------------------

    /** The game state use case as the battle graph builds it, on the fake hub. */
    private fun gameState(): GetOneVsOneGameStateUseCase {
        val context = RuntimeEnvironment.getApplication()
        val images = ImagesRepositoryImpl(ImageMemoryCacheSource(), FileCacheSource())
        val files = FilesRepositoryImpl(FileCacheSource())
        val placeholder = GetAvatarPlaceHolderUseCase(ResourcesRepositoryImpl(context))
        val local = GetLocalImageUseCase(images)
        val remote = GetRemoteImageUseCase(images)
        val avatar = GetAvatarUseCase(images, GetLocalLottieUseCase(files, GetMemoryOrLocalImageUseCase(images, local)),
            GetRemoteLottieUseCase(GetRemoteTextUseCase(files), remote), remote, local, placeholder)
        val image = GetImageUseCase(GetMemoryImageUseCase(images), local, remote)
        return GetOneVsOneGameStateUseCase(
            placeholder,
            UpdateOneVsOneStateFromGameInfoUseCase(gameInfo(), UpdateOneVsOneStateAvatarsUseCase(avatar), UpdateOneVsOneStateHintIconsUseCase(image)),
            UpdateOneVsOneStateFromQuestionUseCase(hub, UpdateOneVsOneStatePaintingUseCase(image, GetImageUrlUseCase())),
            UpdateOneVsOneStateFromGameResultUseCase(hub),
            UpdateOneVsOneStateFromHintResultUseCase(hub, hints()),
            UpdateOneVsOneStateFromEndGameUseCase(hub, Settings),
            UpdateOneVsOneStateFromPauseOrResumeUseCase(hub),
            AutoReconnectUseCase(hub, ConnectToBattleUseCase(hub)),
        )
    }

    private fun gameInfo() = GetOneVsOneGameInfoUseCase(Settings, GetGameInfoUseCase(hub),
        GetHostedAvatarModelUseCase(GetImageUrlUseCase(), GetHostedLottieUseCase(GetImageUrlUseCase())), GetImageUrlUseCase())

    private fun hints() = CalculateHintUseCase(CalculateBotHelpHintUseCase(), CalculateFiftyFiftyHintUseCase())

    private fun question(id: Int) = QuestionGameModel(id, title = "Who painted it?", painting = PaintingGameModel(5, "paintings/5.jpg"),
        answers = (1..4).map { AnswerGameModel(id * 10 + it, "Painter $it") }, round = id)

    /** The user (50/50 first, bot help second) on question 1 with answers 11..14. */
    private fun questionState() = OneVsOneGameState(gameId = 42, gameQuestion = OneVsOneQuestionState(1, answers = (11..14).map { OneVsOneAnswer(it) })).apply {
        user.id = ME
        user.hintOne.type = HintType.FIFTY_FIFTY
        user.hintTwo.type = HintType.BOT_HELP
    }

    private suspend fun hintResult(state: OneVsOneGameState) = UpdateOneVsOneStateFromHintResultUseCase(hub, hints())(state).first()

    /** Runs [block] on the main thread as the presenters do, and the main looper until nothing is left to do now. */
    private fun onMain(block: suspend CoroutineScope.() -> Unit): Job = MainScope().launch(block = block).also { idle(0) }

    /** Moves the main looper's clock on by [millis], running what falls due. */
    private fun idle(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    /** What the time-out wait emitted after each step of the main looper's clock, as the search screen runs it. */
    private fun timeOuts(mode: BattleMode, vararg steps: Long): List<List<RivalSearchingTimeOut>> {
        val got = mutableListOf<RivalSearchingTimeOut>()
        val job = onMain { AwaitRivalSearchingTimeOutUseCase()(mode).collect { got += it } }
        val seen = steps.map { idle(it); got.toList() }
        job.cancel()
        return seen
    }

    /** The hub as the remote data source hands it on: the same replay and buffer per event. */
    private class FakeHub : BattleRepository {
        val connection = MutableStateFlow(BattleState.CONNECTED)
        override val gameInfo = MutableSharedFlow<GameInfoModel>(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
        override val questionInfo = MutableSharedFlow<QuestionGameModel>(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
        override val eventResult = MutableSharedFlow<Array<GameResultModel>>(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
        override val endGame = MutableSharedFlow<Array<EndGameModel>>(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
        override val pause = MutableSharedFlow<Any>()
        override val resume = MutableSharedFlow<Any>()
        val hint = MutableSharedFlow<GameHintResultModel>(replay = Int.MAX_VALUE, extraBufferCapacity = Int.MAX_VALUE)
        override val getHint: Flow<GameHintResultModel> get() = hint
        val starts = mutableListOf<Boolean>()
        val startCalls = mutableListOf<Triple<Int?, String?, Boolean?>>()
        val hintsSent = mutableListOf<GameUseHintModel>()
        var accepts = true
        var whileSending: () -> Unit = {}
        var stopped = false
        private val answers = mutableMapOf<Int, AllAnswers>()

        override fun state(): Flow<BattleState> = connection

        override suspend fun start(gameId: Int?, lobbyId: String?, isTraining: Boolean?): Boolean {
            startCalls += Triple(gameId, lobbyId, isTraining)
            connection.value = BattleState.CONNECTING
            return starts.removeFirst().also { if (it) connection.value = BattleState.CONNECTED }
        }

        override suspend fun stop(): Boolean = true.also { stopped = true }
        override suspend fun putQuestionAnswer(model: QuestionAnswerModel) = accepts
        override suspend fun putHint(model: GameUseHintModel) = accepts.also { hintsSent += model; whileSending() }
        override suspend fun clearLocalBattleStates() = true.also { answers.clear() }
        override suspend fun putLocalAnswers(gameId: Int, allAnswers: AllAnswers) = true.also { answers[gameId] = allAnswers }
        override suspend fun getLocalAnswers(gameId: Int) = answers[gameId]
    }

    private companion object {
        const val ME = 7
        const val RIVAL = 9
    }
}
