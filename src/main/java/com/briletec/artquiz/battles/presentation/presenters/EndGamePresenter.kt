/*
 * Drives the screen shown after a battle ends, filling an EndGameViewModel whose observable fields
 * the view binds to. On first attach it hands the model to the view, wires the click handlers and
 * fills the fields from a default OneVsOneGameState. It then collects game-state updates for the
 * battle mode and refills every field on each one. In training mode it also loads a remote
 * training level, which replaces the one passed in args. The two collectors write gameState and
 * trainingLevel, which updateViewModel and the click handlers then read.
 */
package com.briletec.artquiz.battles.presentation.presenters

import com.briletec.artquiz.R
import com.briletec.artquiz.battles.domain.models.BattleMode
import com.briletec.artquiz.battles.domain.models.onevsone.state.OneVsOneGameState
import com.briletec.artquiz.battles.domain.models.result.BattleResult
import com.briletec.artquiz.battles.domain.usecases.AddPointsBonusesEventUseCase
import com.briletec.artquiz.battles.domain.usecases.GetBattleRivalAvatarUrlUseCase
import com.briletec.artquiz.battles.domain.usecases.format.endgame.GetEndGameHeaderUseCase
import com.briletec.artquiz.battles.domain.usecases.format.endgame.GetEndGameSubtitleUseCase
import com.briletec.artquiz.battles.domain.usecases.format.endgame.GetEndGameTitleUseCase
import com.briletec.artquiz.battles.domain.usecases.format.endgame.GetEndGameUserPointsColorsUseCase
import com.briletec.artquiz.battles.domain.usecases.onevsone.state.GetAccumulatedAnswersIdsUseCase
import com.briletec.artquiz.battles.domain.usecases.onevsone.state.GetOneVsOneGameStateUseCase
import com.briletec.artquiz.battles.presentation.activities.EndGameIn
import com.briletec.artquiz.battles.presentation.activities.EndGameOut
import com.briletec.artquiz.battles.presentation.models.EndGameViewModel
import com.briletec.artquiz.battles.presentation.views.EndGameView
import com.briletec.artquiz.music.SoundsPlayer
import com.briletec.artquiz.presenters.AppPresenter
import com.briletec.artquiz.profile.domain.usecases.GetRemoteTrainingLevelUseCase
import com.briletec.artquiz.utils.AppUtils
import com.briletec.artquiz.model.result
import com.briletec.databinding.observable.setValue
import com.briletec.utils.launchHere
import moxy.presenterScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest

import javax.inject.Inject

class EndGamePresenter @Inject constructor(
    private val args: EndGameIn,
    private val getOneVsOneGameStateUseCase: GetOneVsOneGameStateUseCase,
    internal val getAccumulatedAnswersIdsUseCase: GetAccumulatedAnswersIdsUseCase,
    private val addPointsBonusesEventUseCase: AddPointsBonusesEventUseCase,
    private val getRemoteTrainingLevelUseCase: GetRemoteTrainingLevelUseCase,
    private val getEndGameHeaderUseCase: GetEndGameHeaderUseCase,
    private val getEndGameTitleUseCase: GetEndGameTitleUseCase,
    private val getEndGameSubtitleUseCase: GetEndGameSubtitleUseCase,
    private val getEndGameUserPointsColors: GetEndGameUserPointsColorsUseCase,
    internal val getBattleRivalAvatarUrlUseCase: GetBattleRivalAvatarUrlUseCase,
) : AppPresenter<EndGameView>() {

    /**
     * Created once per presenter, so every later setValue reaches the same model the view received
     * in init.
     */
    private val viewModel: EndGameViewModel = EndGameViewModel()

    // Points bonuses are reported only for the first end game received
    private var wasEndGame: Boolean = false
    /**
     * Stays null until the remote fetch delivers; until then updateViewModel shows
     * args.trainingLevel.
     */
    private var trainingLevel: Float? = null

    /**
     * Starts as a default state, so the first refresh shows default values until the flow emits.
     */
    private var gameState: OneVsOneGameState = OneVsOneGameState()

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // The view gets the model before any field is filled; the refreshes that follow reach it
        // through the model.
        viewState.init(viewModel)

        setupViewModel()
        updateViewModel()

        getGameState()

        // Only training mode fetches a level; other modes keep the value from args.
        if (args.mode is BattleMode.Training) getTrainingLevel()
        if (args.result is BattleResult.Victory) viewState.startConfetti()
        playSounds()
    }

    private fun playSounds() {
        // Any other result plays no sound.
        when (args.result) {
            is BattleResult.Victory -> SoundsPlayer.play(R.raw.victory)
            is BattleResult.Defeat -> SoundsPlayer.play(R.raw.defeat)
            is BattleResult.Draw -> SoundsPlayer.play(R.raw.draw)
            else -> Unit
        }
    }

    /**
     * Each emission replaces gameState and refreshes the whole model. Example: a first emission
     * with endGame null reports nothing; a second with endGame set reports bonuses and sets the
     * flag; a third with endGame still set skips reporting.
     */
    private fun getGameState(): Job = presenterScope.launchHere {
        getOneVsOneGameStateUseCase(args.mode).collectLatest {
            gameState = it
            updateViewModel()
            if (!wasEndGame) {
                val endGame = it.endGame
                if (endGame != null) {
                    addPointsBonusesEventUseCase(endGame)
                    wasEndGame = true
                }
            }
        }
    }

    private fun getTrainingLevel(): Job = presenterScope.launchHere {
        // collectLatest cancels the one-second pause below if a newer response arrives, so a value
        // is stored only after a full second with no newer one.
        getRemoteTrainingLevelUseCase().handleErrors().collectLatest { response ->
            delay(1000)
            trainingLevel = response.result()
            updateViewModel()
        }
    }

    private fun setupViewModel() {
        // Tapping outside exits without setting a result.
        viewModel.onOutsideClick.setValue { viewState.exit() }

        // The result EndGameOut(true) is set before exit, so it is in place when the screen
        // closes.
        viewModel.onReplayClick.setValue {
            AppUtils.logEvent("battleResultsPlayAgain")
            viewState.setEndGameResult(EndGameOut(true))
            viewState.exit()
        }

        viewModel.onQuestionsClick.setValue {
            // Does nothing while gameState has no gameId.
            gameState.gameId?.let {
                presenterScope.launchHere(EndGamePresenterSetupViewModelClosure3x1(this@EndGamePresenter, it))
            }
        }

        // Unlike the other handlers, this one is passed as a ready object, not a lambda.
        viewModel.onTrainingClick.setValue(EndGamePresenterSetupViewModelClosure4)
    }

    /**
     * Rewrites every field from gameState and trainingLevel, so calling it after any change brings
     * the whole screen up to date.
     */
    private fun updateViewModel() {
        viewModel.header.setValue(getEndGameHeaderUseCase(gameState))
        viewModel.title.setValue(getEndGameTitleUseCase(gameState))
        viewModel.subtitle.setValue(getEndGameSubtitleUseCase(gameState))

        viewModel.userAvatar.setValue(gameState.user.avatar)
        viewModel.userName.setValue(gameState.user.name)

        viewModel.rivalAvatar.setValue(gameState.rival.avatar)
        viewModel.rivalName.setValue(gameState.rival.name)

        // The player being coloured goes first and the opponent second; swapping them gives the
        // rival's colours.
        val userPointsColors = getEndGameUserPointsColors(gameState.user, gameState.rival)
        viewModel.userPointsBackgroundTint.setValue(userPointsColors.backgroundTint)
        viewModel.userPointsTextColor.setValue(userPointsColors.textColor)

        val rivalPointsColors = getEndGameUserPointsColors(gameState.rival, gameState.user)
        viewModel.rivalPointsBackgroundTint.setValue(rivalPointsColors.backgroundTint)
        viewModel.rivalPointsTextColor.setValue(rivalPointsColors.textColor)

        viewModel.userPoints.setValue(gameState.user.points.toString())
        viewModel.rivalPoints.setValue(gameState.rival.points.toString())

        // Once the remote level has loaded, it takes precedence over the level from args.
        viewModel.trainingProgress.setValue(trainingLevel ?: args.trainingLevel)
    }

}
