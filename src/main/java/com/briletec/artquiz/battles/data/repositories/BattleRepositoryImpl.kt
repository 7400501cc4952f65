/*
 * Implements the battle repository by sending live game traffic to the remote data source and
 * saved answers to the local one. The connection state flow is translated into domain BattleState
 * values, and event flows are passed through unchanged. Each remote command's ConnectionResult is
 * reduced to a Boolean that is true only for Success. Local answer storage is keyed by game id.
 */
package com.briletec.artquiz.battles.data.repositories

import com.briletec.artquiz.battles.data.datasources.local.BattleLocalDataSource
import com.briletec.artquiz.battles.data.datasources.remote.BattleRemoteDataSource
import com.briletec.artquiz.battles.data.datasources.remote.ConnectionState
import com.briletec.artquiz.battles.data.models.ConnectionResult
import com.briletec.artquiz.battles.domain.models.AllAnswers
import com.briletec.artquiz.battles.domain.models.BattleState
import com.briletec.artquiz.battles.domain.models.info.GameInfoModel
import com.briletec.artquiz.battles.domain.models.question.GameUseHintModel
import com.briletec.artquiz.battles.domain.models.question.QuestionGameModel
import com.briletec.artquiz.battles.domain.models.result.EndGameModel
import com.briletec.artquiz.battles.domain.models.result.GameHintResultModel
import com.briletec.artquiz.battles.domain.models.result.GameResultModel
import com.briletec.artquiz.battles.domain.repositroies.BattleRepository
import com.briletec.artquiz.model.battles.QuestionAnswerModel
import com.briletec.mvp.BaseRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class BattleRepositoryImpl @Inject constructor(
  private val battleRemoteDataSource: BattleRemoteDataSource,
  private val battleLocalDataSource: BattleLocalDataSource
) : BaseRepository(), BattleRepository {

  /**
   * The when is exhaustive over the enum, so adding a ConnectionState value stops compilation here
   * until that value is mapped.
   */
  override fun state(): Flow<BattleState> = battleRemoteDataSource.state.map {
    when (it) {
      ConnectionState.IDLE -> BattleState.IDLE
      ConnectionState.CONNECTING -> BattleState.CONNECTING
      ConnectionState.CONNECTED -> BattleState.CONNECTED
      ConnectionState.LOST_CONNECTION -> BattleState.LOST_CONNECTION
    }
  }

  /**
   * Any Error result yields false and its throwable is discarded, so callers cannot see why
   * starting failed.
   */
  override suspend fun start(gameId: Int?, lobbyId: String?, isTraining: Boolean?) = battleRemoteDataSource
    .start(gameId, lobbyId, isTraining) is ConnectionResult.Success

  /**
   * These getters read the remote source's flows again on each access rather than caching them.
   */
  override val gameInfo: Flow<GameInfoModel> get() = battleRemoteDataSource.gameInfoFlow
  override val questionInfo: Flow<QuestionGameModel> get() = battleRemoteDataSource.questionInfoFlow
  override val eventResult: Flow<Array<GameResultModel>> get() = battleRemoteDataSource.eventResultFlow
  override val pause: Flow<Any> get() = battleRemoteDataSource.pauseFlow
  override val resume: Flow<Any> get() = battleRemoteDataSource.resumeFlow
  override val endGame: Flow<Array<EndGameModel>> get() = battleRemoteDataSource.endGameFlow
  override val getHint: Flow<GameHintResultModel> get() = battleRemoteDataSource.getHintFlow

  /**
   * Answer and hint submissions report only success as a Boolean, in the same way as start.
   */
  override suspend fun putQuestionAnswer(model: QuestionAnswerModel) = battleRemoteDataSource
    .putQuestionAnswer(model) is ConnectionResult.Success

  override suspend fun putHint(model: GameUseHintModel) = battleRemoteDataSource
    .putHint(model) is ConnectionResult.Success

  /**
   * Stopping reports success the same way, so a failed stop still returns normally, with false.
   */
  override suspend fun stop() = battleRemoteDataSource.stop() is ConnectionResult.Success

  /**
   * Local answers are saved and read per game id, separately from the remote connection state.
   */
  override suspend fun getLocalAnswers(gameId: Int): AllAnswers? = battleLocalDataSource.getAnswers(gameId)
  override suspend fun putLocalAnswers(gameId: Int, allAnswers: AllAnswers): Boolean =
    battleLocalDataSource.putAnswers(gameId, allAnswers)

  override suspend fun clearLocalBattleStates(): Boolean = battleLocalDataSource.clearAllBattleStates()
}
