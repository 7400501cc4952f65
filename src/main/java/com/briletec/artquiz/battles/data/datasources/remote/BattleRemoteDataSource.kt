/*
 * Keeps a single SignalR hub connection to the battle server and exposes its server events as
 * flows. start builds and opens the hub, then registers a handler per event, each tied to one
 * shared flow; the two send methods call hub methods over the same connection. stop detaches the
 * hub, removes the handlers, clears the replay caches and sets the state flow back to IDLE before
 * closing, so the next start begins with empty flows.
 */
package com.briletec.artquiz.battles.data.datasources.remote

import android.util.Log
import com.briletec.artquiz.BuildConfig
import com.briletec.artquiz.battles.data.models.ConnectionResult
import com.briletec.artquiz.battles.domain.models.info.GameInfoModel
import com.briletec.artquiz.battles.domain.models.question.GameUseHintModel
import com.briletec.artquiz.battles.domain.models.question.QuestionGameModel
import com.briletec.artquiz.battles.domain.models.result.EndGameModel
import com.briletec.artquiz.battles.domain.models.result.GameHintResultModel
import com.briletec.artquiz.battles.domain.models.result.GameResultModel
import com.briletec.artquiz.battles.domain.utils.await
import com.briletec.artquiz.model.battles.QuestionAnswerModel
import com.briletec.artquiz.server.AppRequest
import com.briletec.requests.http.HttpHelper
import com.briletec.requests.serializers.FormSerializer
import com.briletec.requests.serializers.Serializer
import com.briletec.utils.ReflectionUtils
import com.microsoft.signalr.HubConnection
import com.microsoft.signalr.HubConnectionBuilder
import com.microsoft.signalr.HubConnectionState
import java.lang.reflect.Type
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import okhttp3.CookieJar

@Singleton
class BattleRemoteDataSource @Inject constructor(
    private val cookieJar: CookieJar
) {

    /**
     * The current session's hub, or null when there is none; sendEvent refuses to send while it is
     * null, and onClosed compares against it to tell the current hub from an old one.
     */
    private var hub: HubConnection? = null
    /**
     * Event names collected so stop can call remove for each of them on the old hub.
     */
    private val observedEvents = mutableSetOf<String>()

    private val _state = MutableStateFlow(ConnectionState.IDLE)
    val state: Flow<ConnectionState> = _state

    /**
     * Replay of 1 gives a late collector the latest value, and DROP_OLDEST means emitting never
     * waits for a slow collector.
     */
    private val _gameInfoFlow =
        MutableSharedFlow<GameInfoModel>(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    val gameInfoFlow: Flow<GameInfoModel> = _gameInfoFlow

    private val _questionInfoFlow =
        MutableSharedFlow<QuestionGameModel>(
            replay = 1,
            onBufferOverflow = BufferOverflow.DROP_OLDEST
        )
    val questionInfoFlow: Flow<QuestionGameModel> = _questionInfoFlow

    private val _eventResultFlow =
        MutableSharedFlow<Array<GameResultModel>>(
            replay = 1,
            onBufferOverflow = BufferOverflow.DROP_OLDEST
        )
    val eventResultFlow: Flow<Array<GameResultModel>> = _eventResultFlow

    /**
     * No replay or buffer, so only collectors that are active when the event arrives see it.
     */
    private val _pauseFlow = MutableSharedFlow<Any>()
    val pauseFlow: Flow<Any> = _pauseFlow

    private val _resumeFlow = MutableSharedFlow<Any>()
    val resumeFlow: Flow<Any> = _resumeFlow

    private val _endGameFlow =
        MutableSharedFlow<Array<EndGameModel>>(
            replay = 1,
            onBufferOverflow = BufferOverflow.DROP_OLDEST
        )
    val endGameFlow: Flow<Array<EndGameModel>> = _endGameFlow

    /**
     * Unbounded replay keeps every hint result of the session until stop resets the cache.
     */
    private val _getHintFlow =
        MutableSharedFlow<GameHintResultModel>(replay = Int.MAX_VALUE, extraBufferCapacity = Int.MAX_VALUE)
    val getHintFlow: Flow<GameHintResultModel> = _getHintFlow

    suspend fun start(gameId: Int? = null, lobbyId: String?, isTraining: Boolean?): ConnectionResult {

        // Null arguments are removed before serializing; for example, gameId 5 with a null lobbyId
        // and isTraining true leaves only gameId and training in the query.
        val formData: String? = Serializer.get(FormSerializer::class)?.write(
            mapOf("gameId" to gameId, "lobbyId" to lobbyId, "training" to isTraining)
                .filterValues { it != null }
        )
        val queryParams = if (!formData.isNullOrEmpty()) "?$formData" else ""
        val url = "https://quiz-host.example/hubs/battle" + queryParams

        if (BuildConfig.IS_LIVE == false)
            Log.d("HubConnection", "start connecting to $url")
        _state.value = ConnectionState.CONNECTING
        val b = HubConnectionBuilder.create(url)
        // The hub's HTTP client shares the app cookie jar and server interceptor, so the handshake
        // carries the same session data as ordinary requests.
        b.setHttpClientBuilderCallback { it.cookieJar(cookieJar).addInterceptor(HttpHelper.serverInterceptor) }
        // Headers from an AppRequest are copied onto the hub handshake.
        AppRequest("").headers.forEach { (key, value) ->
            b.withHeader(key, value)
        }
        b.withHeader("User-Agent", HttpHelper.getUserAgent())
        val letHub = b.build()
        hub = letHub

        // The awaited value is treated as the failure, with null meaning success.
        val exception = letHub.start()?.await()
        // Handlers are registered only once the hub reports CONNECTED.
        if (letHub.connectionState == HubConnectionState.CONNECTED) {
            _state.value = ConnectionState.CONNECTED
            observeAllEvents()
        }
        return if (exception == null)
            ConnectionResult.Success(letHub.connectionState)
        else
            ConnectionResult.Error(exception)
    }

    suspend fun putQuestionAnswer(model: QuestionAnswerModel): ConnectionResult {
        return sendEvent("questionanswer", model)
    }

    suspend fun putHint(model: GameUseHintModel): ConnectionResult {
        return sendEvent("hint", model)
    }

    suspend fun stop(): ConnectionResult {
        // hub is cleared before anything else, so when this hub's onClosed callback fires it no
        // longer matches hub and does not report LOST_CONNECTION.
        val tempHub = hub
        hub = null
        observedEvents.forEach { tempHub?.remove(it) }
        observedEvents.clear()
        // Clearing the replay caches stops collectors of the next session from receiving this
        // session's values.
        _gameInfoFlow.resetReplayCache()
        _questionInfoFlow.resetReplayCache()
        _eventResultFlow.resetReplayCache()
        _pauseFlow.resetReplayCache()
        _resumeFlow.resetReplayCache()
        _endGameFlow.resetReplayCache()
        _getHintFlow.resetReplayCache()
        _state.value = ConnectionState.IDLE
        // With no hub, this yields null and the call returns Success(DISCONNECTED).
        val exception = tempHub?.stop()?.await()
        return if (exception == null)
            ConnectionResult.Success(HubConnectionState.DISCONNECTED)
        else
            ConnectionResult.Error(exception)
    }

    private fun observeAllEvents() {
        observeEvent<GameInfoModel>("GameInfo", _gameInfoFlow)
        observeEvent<QuestionGameModel>("Question", _questionInfoFlow)
        observeEvent<Array<GameResultModel>>("EventResult", _eventResultFlow)
        observeEvent<Any>("Pause", _pauseFlow)
        observeEvent<Any>("Resume", _resumeFlow)
        observeEvent<Array<EndGameModel>>("EndGame", _endGameFlow)
        observeEvent<GameHintResultModel>("Hint", _getHintFlow)
        // The closure captures this exact hub so it can compare it with the current one when it
        // closes.
        hub?.let { letHub ->
            letHub.onClosed {
                // ignore closing of previous hub
                if (hub == letHub) _state.value = ConnectionState.LOST_CONNECTION
            }
        }
    }

    /**
     * An anonymous TypeReference subclass captures the full generic type, such as
     * Array<GameResultModel>, which the hub needs to deserialize the event payload.
     */
    private inline fun <reified T> javaTypeOf(): Type =
        object : ReflectionUtils.TypeReference<T>() {}.superType

    private inline fun <reified T> observeEvent(
        event: String,
        flow: MutableSharedFlow<T>
    ) {
        // The name is recorded before registering, so stop removes it even when no hub was set.
        observedEvents.add(event)
        // The handler is built from the event name and its target flow.
        hub?.on(event, BattleRemoteDataSourceObserveEventClosure(event, flow), javaTypeOf<T>())
    }

    private suspend fun <T> sendEvent(
        event: String,
        model: T
    ): ConnectionResult {
        val tempHub = hub
        if (tempHub == null) {
            return ConnectionResult.Error(IllegalStateException("hub is not initialized"))
        }
        // Sent event names are recorded as well, so stop also calls remove for them.
        observedEvents.add(event)
        if (BuildConfig.IS_LIVE == false)
            Log.d("HubConnection", "send$event: $model")
        // The invocation uses the local copy, so a concurrent stop that clears hub does not affect
        // this call.
        val exception = tempHub.invoke(event, model)?.await()
        return if (exception == null)
            ConnectionResult.Success(tempHub.connectionState)
        else
            ConnectionResult.Error(exception)
    }
}
