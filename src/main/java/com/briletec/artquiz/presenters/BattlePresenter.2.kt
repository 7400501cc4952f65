/*
 * Runs one quiz battle over a connection from ConnectionFactory. The connection is opened once,
 * and each incoming text event is decoded by its type. The decoded events update the question,
 * answer, hint and score state, which is then pushed to BattleView. The player's answers and hint
 * uses are sent back as outgoing events. Countdown jobs end the game on their own about 20 seconds
 * after the connection drops or the rival pauses, and a companion flow reports whether any game
 * info is currently held.
 */
package com.briletec.artquiz.presenters

import com.base.app.analytics.Analytics
import com.base.app.battle.ConnectionFactory
import com.base.app.managers.InviteLinks
import com.base.app.managers.NotificationQueue
import com.base.app.models.HintsModel
import com.base.app.models.PlayersModel
import com.base.app.views.BattleView
import com.base.core.serialization.Deserializer
import com.base.core.serialization.Serializers
import com.base.extensions.bundle
import com.base.extensions.launchHere
import com.base.extensions.launchUI

import com.briletec.artquiz.R
import com.briletec.artquiz.model.NotificationModel
import com.briletec.artquiz.model.Settings
import com.briletec.artquiz.model.battles.AnswerState
import com.briletec.artquiz.model.battles.BattleAnswerModel
import com.briletec.artquiz.model.battles.EndGameModel
import com.briletec.artquiz.model.battles.EventType
import com.briletec.artquiz.model.battles.FromEvent
import com.briletec.artquiz.model.battles.GameHintResultModel
import com.briletec.artquiz.model.battles.GameInfoModel
import com.briletec.artquiz.model.battles.GameResultModel
import com.briletec.artquiz.model.battles.GameUseHintModel
import com.briletec.artquiz.model.battles.InviteModel
import com.briletec.artquiz.model.battles.QuestionAnswerModel
import com.briletec.artquiz.model.battles.QuestionGameModel
import com.briletec.artquiz.model.battles.ToEvent
import com.briletec.artquiz.model.battles.UserGameState
import com.briletec.artquiz.model.battles.UserModel
import com.briletec.artquiz.utils.plural
import com.briletec.ui.utils.string
import com.briletec.utils.ConnectionObserver

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow

import java.util.Locale

import kotlin.math.max

import moxy.InjectViewState
import moxy.presenterScope

@InjectViewState
class BattlePresenter(
    private val lobbyId: String?,
    private val isInvited: Boolean
) : AppPresenter<BattleView>() {
    companion object {
        /**
         * Shared by every presenter instance. The gameInfo setter sets it, and onFirstViewAttach
         * resets it to false.
         */
        private val gameActiveFlow = MutableStateFlow(false)

        /**
         * Hands out the mutable flow itself, so callers can both observe and change it.
         */
        val hasGame: MutableStateFlow<Boolean>
            get() = gameActiveFlow
    }

    var gameInfo: GameInfoModel? = null
        /**
         * Each assignment keeps three things in step with the game: the shared flag, the
         * connection's gameId, and the friend timeout, which is cancelled once a game exists.
         */
        internal set(value) {
            field = value
            gameActiveFlow.value = value != null
            connection.gameId = field?.id
            if (field != null) friendTimeoutJob?.cancel()
        }
    private var currentQuestion: QuestionGameModel? = null
    /**
     * Non-null once END_GAME has arrived. isEndGame relies on it, and onConnectionClosed uses it
     * to tell a normal close after the results from a loss.
     */
    private var endGameResults: Array<out EndGameModel>? = null

    private var reconnectJob: Job? = null
    /**
     * Start of the running reconnect countdown, or null when none runs. Clearing it makes the
     * countdown loop break.
     */
    private var reconnectStartMillis: Long? = null
    private var delayEndGameJob: Job? = null

    /** May be null even after GameInfo received, because it gets loaded in background. */
    var user: UserModel? = null
        private set

    var isRivalLeftGame: Boolean = false
        private set

    var questionCount: Int = 0
        private set
    var incorrectAnswersCount: Int = 0
        private set

    /**
     * Maps a question id to the answer id chosen. onAnswer fills this map and rivalAnswers
     * together.
     */
    val playerAnswers: HashMap<Int, Int> = hashMapOf()
    val rivalAnswers: HashMap<Int, Int> = hashMapOf()

    val hasGame: Boolean get() = gameInfo != null

    /**
     * The rival is the first game user whose id differs from the signed-in user's id.
     */
    val rivalAvatarUrl: String?
        get() = gameInfo?.users?.firstOrNull { it.id != Settings.user?.id }?.avatarUrl

    val isEndGame: Boolean get() = endGameResults != null

    private var friendTimeoutJob: Job? = null

    /**
     * The callbacks are attached before connect() is launched. onOpen also removes any reconnect
     * overlay.
     */
    private val connection = ConnectionFactory.connect()
        .also { conn ->
            conn.lobbyId = lobbyId
            conn.onReceive = { onEventReceive(it) }
            conn.onClosed = { code, error -> onConnectionClosed(code, error) }
            conn.onOpen = { stopReconnectionViewTimer() }
        }

    private val placeholderUser =
        UserModel(-1, if (lobbyId == null) string(R.string.random_user) else string(R.string.friend))

    /**
     * Holds up to two hints, taken from the first two entries of the game info hints.
     */
    private val hintsState = HintsModel(null, null)

    private var connectLaunched = false

    /**
     * Saved values are only applied where the presenter still has nothing, so a repeated call
     * never overwrites received state. When user is null the profile is loaded in the background
     * instead.
     */
    fun initFromSavedStateOrLoad(user: UserModel?, gameInfo: GameInfoModel?) {
        if (this.gameInfo == null) {
            this.gameInfo = gameInfo
            if (gameInfo != null) {
                hintsState.one = gameInfo.hints.firstOrNull()
                hintsState.two = gameInfo.hints.getOrNull(1)
                viewState.showHints(hintsState)
            }

            // Guards against opening the connection twice from this instance.
            if (!connectLaunched) {
                connectLaunched = true
                presenterScope.launchHere {
                    connection.connect()
                }
            }
        }

        if (this.user == null) {
            this.user = user

            if (user == null) loadProfile()
            else initUser(user)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels the connection so no more events arrive once the presenter is gone.
        connection.cancel()
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Writes the flow directly, bypassing the gameInfo setter, so connection.gameId is left
        // untouched.
        gameActiveFlow.value = false
        viewState.showHints(hintsState)
        viewState.showPlayers(PlayersModel(lobbyId = lobbyId, isInvited = isInvited))

        startFriendTimeoutIfNeeded()
    }

    private fun onEventReceive(text: String) {
        // Text that FromEvent cannot read is ignored.
        val event = FromEvent.read(text) ?: return

        when (event.type) {
            EventType.PING -> {
                // PING echoes its payload back inside a PONG event. Nothing is sent if
                // serialization yields null.
                val data = event.data?.let {
                    (Serializers.registry[Deserializer::class] as Deserializer?)?.read(it, AnyResultTypeToken().superType)
                }
                val pong = ToEvent(EventType.PONG, data).write()
                if (pong != null) connection.send(pong)
            }
            EventType.GAME_READY -> {
                val data = event.data?.let {
                    (Serializers.registry[Deserializer::class] as Deserializer?)?.read(it, GameInfoTypeToken().superType)
                }
                // Each branch here decodes the payload with the registered Deserializer and the
                // type token for that event. A missing payload, a missing deserializer or a null
                // result drops the event.
                val model = data as GameInfoModel?
                onGameInfoReceived(model ?: return)
            }
            EventType.NEW_QUESTION -> {
                val data = event.data?.let {
                    (Serializers.registry[Deserializer::class] as Deserializer?)?.read(it, QuestionGameTypeToken().superType)
                }
                val model = data as QuestionGameModel?
                onNewQuestion(model ?: return)
            }
            EventType.ANSWER -> {
                val data = event.data?.let {
                    (Serializers.registry[Deserializer::class] as Deserializer?)?.read(it, GameResultArrayTypeToken().superType)
                }
                // The array cast is unchecked, so the element type is trusted from the token.
                val model = data as Array<GameResultModel>?
                onAnswer(model ?: return)
            }
            EventType.PAUSE -> onPause()
            EventType.RESUME -> onResume()
            EventType.END_GAME -> {
                val data = event.data?.let {
                    (Serializers.registry[Deserializer::class] as Deserializer?)?.read(it, EndGameArrayTypeToken().superType)
                }
                val result = data as Array<EndGameModel>?
                onEndGame(result ?: return)
            }
            EventType.GET_HINT -> {
                val data = event.data?.let {
                    (Serializers.registry[Deserializer::class] as Deserializer?)?.read(it, GameHintResultTypeToken().superType)
                }
                val model = data as GameHintResultModel?
                onGetHint(model ?: return)
            }
            else -> {
            }
        }
    }

    /**
     * The players view is redrawn only before game info exists, so the real players are never
     * replaced by the placeholder.
     */
    internal fun initUser(user: UserModel) {
        this.user = user

        if (gameInfo == null) {
            viewState.showPlayers(PlayersModel(listOf(user, placeholderUser), lobbyId = lobbyId, isInvited = isInvited))
        }
    }

    private fun loadProfile() = presenterScope.launchHere(LoadProfileCoroutine(this))

    private fun onAnswer(answers: Array<GameResultModel>) {
        fun getAnswerBy(predicate: (GameResultModel) -> Boolean): GameResultModel? {
            for (a in answers) {
                if (predicate(a)) return a
            }
            return null
        }

        // Without the signed-in user's result nothing else happens. Counting and analytics still
        // run even if the rival's result is missing below.
        val userAnswer: GameResultModel = getAnswerBy { it.userId == Settings.user?.id } ?: return

        if (!userAnswer.isCorrect) incorrectAnswersCount += 1
        Analytics.logEvent("battleQuestionAnswer",
            bundle("questionId" to currentQuestion?.id?.toString(), "isCorrect" to userAnswer.isCorrect.toString()))

        // The rival's result is the first entry that is not the same object as the user's,
        // compared by identity rather than by id.
        val rivalAnswer: GameResultModel = getAnswerBy { it !== userAnswer } ?: return

        val question = currentQuestion ?: return
        playerAnswers[question.id] = userAnswer.answerId
        rivalAnswers[question.id] = rivalAnswer.answerId

        // Each option takes the correctness of the result that picked it. For example, if the user
        // picked 3 wrongly and the rival picked 5 correctly, option 3 becomes INCORRECT, option 5
        // becomes CORRECT and the rest become NORMAL. All options are locked.
        question.answers.forEach { answerModel ->
            answerModel.state = when (answers.firstOrNull { it.answerId == answerModel.id }?.isCorrect) {
                true -> AnswerState.CORRECT
                false -> AnswerState.INCORRECT
                null -> AnswerState.NORMAL
            }

            answerModel.rivalAnswer = answerModel.id == rivalAnswer.answerId

            answerModel.lockAnswers = true
        }

        // The score update below needs both players present in gameInfo; otherwise the method
        // stops before redrawing.
        val gameUsers = gameInfo?.users ?: return
        val userFromGame = gameUsers.firstOrNull { it.id == Settings.user?.id } ?: return
        val rivalUser = gameUsers.firstOrNull { it !== userFromGame } ?: return

        // Hints stay disabled until the next question.
        hintsState.clickable = false

        viewState.completeProgress()
        viewState.showQuestion(question)
        viewState.showHints(hintsState)

        // changePoints fires only when the score actually changed, separately for each player.
        if (userFromGame.points != userAnswer.points) {
            userFromGame.points = userAnswer.points
            viewState.changePoints(userFromGame.id, userAnswer.points)
        }

        if (rivalUser.points != rivalAnswer.points) {
            rivalUser.points = rivalAnswer.points
            viewState.changePoints(rivalUser.id, rivalAnswer.points)
        }
    }

    private fun onConnectionClosed(code: Int?, error: Throwable?) {
        // A close with code 1000 before any end results counts as a loss. The early return needs a
        // game id.
        if (code == 1000 && endGameResults == null) {
            viewState.endGame(gameInfo?.id ?: return, UserGameState.LOST)
        }
        // Any close that carries a code stops here. Only a close without a code, such as a
        // failure, goes on to reconnect handling.
        if (code != null) return

        if (!ConnectionObserver.hasConnection) {
            viewState.updateSearchErrorState(true)
        }

        // A countdown runs only once a game exists. If it reaches zero, the game ends as LOST.
        if (gameInfo != null) {
            reconnectJob?.cancel()
            reconnectJob = startReconnectViewTimer(UserGameState.LOST)
        }
    }

    private fun onEndGame(endGame: Array<out EndGameModel>) {
        // Stored before anything else, so a later close with code 1000 is not reported as a loss.
        endGameResults = endGame

        val userGameResult = endGame.firstOrNull { it.userId == Settings.user?.id } ?: return
        val userGameState = userGameResult.state ?: return

        Analytics.logEvent("battleResultsEnter",
            bundle("winState" to userGameState.name.lowercase(Locale.getDefault())))

        stopReconnectionViewTimer()
        // Without game users the method returns here, so neither endGame nor the notification
        // happens.
        viewState.showPlayers(PlayersModel(gameInfo?.users ?: return, true, lobbyId, isInvited))
        viewState.endGame(gameInfo?.id ?: 0, userGameState)

        // Bonus points for hints are announced at the head of the notification queue. For example,
        // 50 points uses the single-hint text and the 50 icon, while 150 uses the other text and
        // the 100 icon. The timestamp is in seconds.
        if (userGameResult.hintPoints > 0) {
            NotificationQueue.addCustomToHead(NotificationModel(-1,
                plural(R.plurals.plus_points_template, userGameResult.hintPoints, userGameResult.hintPoints),
                string(
                    if (userGameResult.hintPoints < 100) R.string.hint_extra_points_template else R.string.hints_extra_points_template,
                    plural(R.plurals.points_template, userGameResult.hintPoints, userGameResult.hintPoints)
                ),
                (if (userGameResult.hintPoints < 100) R.drawable.ic_hint_50_circle else R.drawable.ic_hint_100_circle).toString(),
                System.currentTimeMillis() / 1000L
            ))
        }
    }

    private fun onPause() {
        // PAUSE means the rival left, so this countdown ends in WON for the user.
        isRivalLeftGame = true
        viewState.pauseProgress()
        reconnectJob?.cancel()
        reconnectJob = startReconnectViewTimer(UserGameState.WON)
    }

    private fun onResume() {
        // Clearing the start makes the next countdown begin a fresh 20 seconds.
        reconnectStartMillis = null
        isRivalLeftGame = false
        viewState.resumeProgress()
        stopReconnectionViewTimer()
    }

    private fun onNewQuestion(question: QuestionGameModel) {
        Analytics.logEvent("battleQuestionEnter")

        // Counts questions shown, not questions answered.
        questionCount += 1
        currentQuestion = question
        // Hints become usable again for the new question.
        hintsState.clickable = true

        // A new question shows that play continues, so any reconnect overlay is removed.
        stopReconnectionViewTimer()
        viewState.showQuestion(question)
        viewState.startProgress(question.start, question.end)
        viewState.showHints(hintsState)
    }

    private fun onGetHint(result: GameHintResultModel) {
        // The rival used a hint. The user's own hint of the same type is shown as the rival's.
        if (result.userId != Settings.user?.id) {
            val selfHint = gameInfo?.hints ?: return

            selfHint.firstOrNull { it.type == result.type }?.let {
                viewState.showRivalHint(it)
            }

            return
        }

        when (result.type) {
            // fifty-fifty: hide every answer the server did not keep
            2 -> {
                // Ids of the answers the server kept. Every other option is hidden.
                val selectedAnswerIds = result.answers.map { it.id }

                currentQuestion?.answers?.forEach { answer ->
                    if (!selectedAnswerIds.contains(answer.id)) {
                        answer.state = AnswerState.GONE
                    }
                }

                viewState.showQuestion(currentQuestion ?: return)
            }
            // bot help: mark the suggested answers
            1 -> {
                result.answers.forEach { answer ->
                    currentQuestion?.answers?.firstOrNull { it.id == answer.id }?.state = AnswerState.HINT
                }

                viewState.showQuestion(currentQuestion ?: return)
            }
        }
    }

    private fun onGameInfoReceived(info: GameInfoModel) {
        // Logged only for the lobby creator, that is, a friend lobby the user was not invited to.
        if (lobbyId != null && !isInvited) Analytics.logEvent("inviteFriendSuccess")

        gameInfo = info
        hintsState.one = info.hints.firstOrNull()
        hintsState.two = info.hints.getOrNull(1)

        viewState.showHints(hintsState)
        viewState.showPlayers(PlayersModel(info.users, lobbyId = lobbyId, isInvited = isInvited))

        // The search animation is cancelled one second after the game info arrives.
        presenterScope.launchUI {
            delay(1000)
            viewState.cancelSearchAnim()
        }
    }

    /**
     * The countdown keeps the first start time across restarts, so a second drop continues the old
     * count. For example, 7.5 s elapsed gives 20 - 7 = 13 through integer division, clamped at 0.
     */
    private fun startReconnectViewTimer(autoState: UserGameState) = presenterScope.launchHere {
        if (reconnectStartMillis == null) reconnectStartMillis = System.currentTimeMillis()

        // Any end-game already scheduled is dropped; the loop schedules a new one at zero.
        delayEndGameJob?.cancel()

        while (true) {
            val start = reconnectStartMillis ?: break
            val reconnectTime = max(0L, 20 - (System.currentTimeMillis() - start) / 1000)

            viewState.showReconnectView(string(
                if (autoState == UserGameState.WON) R.string.battle_rival_reconnect else R.string.battle_reconnect,
                reconnectTime))

            // Only one end-game job is scheduled per zero crossing, and the label is refreshed
            // every 200 ms.
            if (delayEndGameJob?.isActive != true && reconnectTime == 0L) {
                delayEndGameJob = delayEndGame(autoState)
            }

            delay(200)
        }
    }

    /**
     * Cancelling the job and clearing the start time each stop the loop, and the overlay is
     * removed.
     */
    private fun stopReconnectionViewTimer() {
        reconnectJob?.cancel()
        reconnectStartMillis = null
        viewState.dismissReconnectView()
    }

    /**
     * One second after the countdown hits zero, the game ends with the given state, using id 0 if
     * no game info exists.
     */
    private fun delayEndGame(state: UserGameState) = presenterScope.launchUI {
        delay(1000)
        viewState.endGame(gameInfo?.id ?: 0, state)
        stopReconnectionViewTimer()
        delayEndGameJob?.cancel()
    }

    fun selectAnswer(answer: BattleAnswerModel) {
        val question = currentQuestion ?: return

        // Options already hidden by fifty-fifty stay hidden. The picked option becomes SELECTED,
        // every other visible one NORMAL, and all are locked.
        question.answers.forEach { a ->
            if (a.state != AnswerState.GONE) a.state = if (a.id == answer.id) AnswerState.SELECTED else AnswerState.NORMAL
            a.lockAnswers = true
        }

        hintsState.clickable = false

        val model = ToEvent(EventType.QUESTION_ANSWER, QuestionAnswerModel(question.id, answer.id))
        // If the event cannot be serialized, nothing is sent or redrawn, although the option
        // states were already changed.
        val text = model.write() ?: return

        connection.send(text)
        viewState.showQuestion(question)
        viewState.showHints(hintsState)
    }

    fun applyHint(hintType: Int) {
        // Unknown hint types are logged with an empty name.
        val hintTypeName =
            when (hintType) {
                1 -> "botHelp"
                2 -> "fiftyFifty"
                else -> ""
            }

        Analytics.logEvent("battleQuestionHint",
            bundle("questionId" to currentQuestion?.id?.toString(), "hintType" to hintTypeName))

        // Marks the game hint as applied before any reply comes from the server. The GET_HINT
        // result then changes the options.
        gameInfo?.hints?.firstOrNull { it.type == hintType }?.applied = true

        viewState.showHints(hintsState)

        // With no current question, id 0 is sent.
        val model = ToEvent(EventType.HINT, GameUseHintModel(hintType, currentQuestion?.id ?: 0))
        val text = model.write() ?: return

        connection.send(text)
    }

    fun shareInviteUrlIfNeeded() {
        // Only the lobby creator shares a link; an invited user never does.
        if (!isInvited) getShareUrl()?.let { viewState.shareInviteUrl(it) }
    }

    private fun getShareUrl(): String? {
        // A link needs both a lobby and a loaded user.
        if (lobbyId == null || this.user == null) return null

        val user = user
        return string(R.string.invite_template,
            user?.name ?: "",
            InviteLinks.buildInviteUrl(InviteModel(lobbyId, user?.name, user?.avatar)) ?: "")
    }

    fun startFriendTimeoutIfNeeded() {
        // Calling this again restarts the timeout, and none is started once a game exists.
        friendTimeoutJob?.cancel()

        if (gameInfo != null) return

        friendTimeoutJob = presenterScope.launchUI {
            // For an invited friend, "gone" is shown after 10 seconds. The creator waits 10
            // minutes. A random game (no lobby) has no timeout.
            if (lobbyId == null || isInvited) {
                if (lobbyId != null) {
                    delay(10000)
                    viewState.showFriendIsGone()
                }
            } else {
                delay(10L * 60L * 1000L)
                viewState.showFriendAwaitingTimeout()
            }
        }
    }
}
