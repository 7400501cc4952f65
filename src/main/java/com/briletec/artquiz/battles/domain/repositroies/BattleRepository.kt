/*
 * Declares the battle data contract: suspend commands to start or stop a game, submit answers or
 * hints, and save, read or clear local data, plus flows that emit state, questions, results,
 * end-game data, hint outcomes, pauses and game info. Local answers are keyed by gameId.
 */
package com.briletec.artquiz.battles.domain.repositroies

import com.briletec.artquiz.battles.domain.models.AllAnswers
import com.briletec.artquiz.battles.domain.models.BattleState
import com.briletec.artquiz.battles.domain.models.info.GameInfoModel
import com.briletec.artquiz.battles.domain.models.question.GameUseHintModel
import com.briletec.artquiz.battles.domain.models.question.QuestionGameModel
import com.briletec.artquiz.battles.domain.models.result.EndGameModel
import com.briletec.artquiz.battles.domain.models.result.GameHintResultModel
import com.briletec.artquiz.battles.domain.models.result.GameResultModel
import com.briletec.artquiz.model.battles.QuestionAnswerModel

import kotlinx.coroutines.flow.Flow

interface BattleRepository {

    /**
     * All three parameters are optional and default to null, so a caller may pass any subset.
     */
    suspend fun start(gameId: Int? = null, lobbyId: String? = null, isTraining: Boolean? = null): Boolean

    suspend fun stop(): Boolean

    suspend fun putQuestionAnswer(model: QuestionAnswerModel): Boolean

    suspend fun putHint(model: GameUseHintModel): Boolean

    fun state(): Flow<BattleState>

    val getHint: Flow<GameHintResultModel>

    val questionInfo: Flow<QuestionGameModel>

    val eventResult: Flow<Array<GameResultModel>>

    val endGame: Flow<Array<EndGameModel>>

    /**
     * Pause and resume emit Any, so collectors react to the emission itself rather than its
     * content.
     */
    val pause: Flow<Any>

    val resume: Flow<Any>

    val gameInfo: Flow<GameInfoModel>

    suspend fun clearLocalBattleStates(): Boolean

    suspend fun putLocalAnswers(gameId: Int, allAnswers: AllAnswers): Boolean

    suspend fun getLocalAnswers(gameId: Int): AllAnswers?
}
