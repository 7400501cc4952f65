/*
 * Runs the screen for a one-versus-one painting quiz battle by keeping one BattleViewModel in step
 * with a shared mutable gameState. On first attach it hands the model to the view, wires hint and
 * favorite callbacks, fills the model, and starts collecting game state from
 * getOneVsOneGameStateUseCase in presenterScope. updateViewModel and playSoundsIfNeeded read
 * gameState each time they run, and soundsState keeps the previous sound decision so a sound plays
 * only when something changes. Answer and hint clicks start use-case coroutines. Leaving or ending
 * the game passes a BattleResult derived from gameState.endGame to the view before exit.
 */
package com.briletec.artquiz.battles.presentation.presenters

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.widget.ImageView
import com.briletec.artquiz.R
import com.briletec.artquiz.battles.domain.models.PauseModel
import com.briletec.artquiz.battles.domain.models.onevsone.state.OneVsOneAnswer
import com.briletec.artquiz.battles.domain.models.onevsone.state.OneVsOneGameResult
import com.briletec.artquiz.battles.domain.models.onevsone.state.OneVsOneGameState
import com.briletec.artquiz.battles.domain.models.onevsone.state.OneVsOneQuestionState
import com.briletec.artquiz.battles.domain.models.result.BattleResult
import com.briletec.artquiz.battles.domain.models.sounds.SoundsState
import com.briletec.artquiz.battles.domain.usecases.GetBattleSoundStateUseCase
import com.briletec.artquiz.battles.domain.usecases.GetFormattedStepUseCase
import com.briletec.artquiz.battles.domain.usecases.PutUserAnswerUseCase
import com.briletec.artquiz.battles.domain.usecases.UseHintUseCase
import com.briletec.artquiz.battles.domain.usecases.format.answer.GetAnswerAvatarUseCase
import com.briletec.artquiz.battles.domain.usecases.format.answer.GetAnswerEnabledUseCase
import com.briletec.artquiz.battles.domain.usecases.format.answer.GetAnswerStateUseCase
import com.briletec.artquiz.battles.domain.usecases.format.answer.GetAnswerTextColorUseCase
import com.briletec.artquiz.battles.domain.usecases.onevsone.state.AccumulateAnswersUseCase
import com.briletec.artquiz.battles.domain.usecases.onevsone.state.GetAccumulatedAnswersUseCase
import com.briletec.artquiz.battles.domain.usecases.onevsone.state.GetOneVsOneGameStateUseCase
import com.briletec.artquiz.battles.presentation.activities.BattleIn
import com.briletec.artquiz.battles.presentation.activities.BattleOut
import com.briletec.artquiz.battles.presentation.activities.EndGameOut
import com.briletec.artquiz.battles.presentation.models.BattleAnswerViewModel
import com.briletec.artquiz.battles.presentation.models.BattleQuestionViewModel
import com.briletec.artquiz.battles.presentation.models.BattleViewModel
import com.briletec.artquiz.battles.presentation.models.PauseViewModel
import com.briletec.artquiz.battles.presentation.ui.ObservableMutableField2
import com.briletec.artquiz.battles.presentation.ui.observeWithLock
import com.briletec.artquiz.battles.presentation.views.BattleView
import com.briletec.artquiz.core.domain.models.HintType
import com.briletec.artquiz.model.FavoriteManager
import com.briletec.artquiz.music.SoundsPlayer
import com.briletec.artquiz.presenters.AppPresenter
import com.briletec.artquiz.utils.AppUtils
import com.briletec.databinding.observable.getValue
import com.briletec.databinding.observable.setValue
import com.briletec.ui.controls.ProgressMode
import com.briletec.utils.launchHere
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import moxy.presenterScope
import javax.inject.Inject

class BattlePresenter @Inject constructor(
    internal val args: BattleIn,
    private val getOneVsOneGameStateUseCase: GetOneVsOneGameStateUseCase,
    private val putUserAnswerUseCase: PutUserAnswerUseCase,
    internal val useHintUseCase: UseHintUseCase,
    internal val accumulateAnswersUseCase: AccumulateAnswersUseCase,
    private val getAccumulatedAnswersUseCase: GetAccumulatedAnswersUseCase,
    private val getBattleSoundsStateUseCase: GetBattleSoundStateUseCase,
    private val getAnswerStateUseCase: GetAnswerStateUseCase,
    private val getAnswerTextColorUseCase: GetAnswerTextColorUseCase,
    private val getAnswerAvatarUseCase: GetAnswerAvatarUseCase,
    private val getAnswerEnabledUseCase: GetAnswerEnabledUseCase,
    private val getFormattedStepUseCase: GetFormattedStepUseCase
) : AppPresenter<BattleView>() {
    /**
     * The view gets this one instance in init, and later updates change its fields instead of
     * replacing it, so bindings made by the view stay valid.
     */
    private val viewModel = BattleViewModel()
    /**
     * Internal and mutable, so code outside this class in the module can reassign it; mapping,
     * hint, favorite and answer calls all read whatever value it holds at call time.
     */
    internal var gameState = OneVsOneGameState()
    /**
     * The baseline is a null correctness and zero hints, so a first state with a non-null
     * isCorrectAnswer or at least one applied hint plays a sound.
     */
    private var soundsState = SoundsState(null, 0)
    internal var endGameProcessed = false

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // The view gets the model before it is wired and filled, and collection starts last, so
        // incoming states update an already bound model.
        viewState.init(viewModel)
        setupViewModel()
        updateViewModel()
        getGameState()
        // Sets a result from the initial gameState with replay false, so a result exists even if
        // the screen closes before the game ends.
        viewState.setBattleResult(BattleOut(currentGameResult(), false))
    }

    fun onBackPressed() {
        // Back only asks for confirmation; leaving happens in onLeaveClick or
        // onDisconnectLeaveClick.
        viewState.askLeave()
    }

    /** Пользователь нажал на кнопку выйти бой */
    fun onLeaveClick(): Job = withProgress(presenterScope.launchHere {
        // collectLatest returns only when the flow completes, so exit runs only after that.
        BattlePresenterOnLeaveClickInvokeSuspendInlinedMapNotNullClosure1x1(getAccumulatedAnswersUseCase(args.gameId))
            .collectLatest(BattlePresenterOnLeaveClickClosure1x2())

        viewState.exit()
    }, ProgressMode.ACTION)

    /** Нажатие на выйти бой при дисконекте */

    private fun onDisconnectLeaveClick() {
        // Unlike onLeaveClick, this path collects no accumulated answers; it only logs and exits.
        AppUtils.logEvent("battleDisconnectLeave")

        viewState.exit()
    }

    /** Результат окончания завершения игры*/
    fun onEndGameResult(result: EndGameOut) {
        // With replay the result is sent again with the replay flag set; otherwise the result set
        // earlier stays in place.
        if (result.replay) {
            viewState.setBattleResult(BattleOut(currentGameResult(), true))
        }

        viewState.exit()
    }

    /** Получение состояния игры */
    private fun getGameState() = presenterScope.launchHere {
        // collectLatest cancels any handling still running for the previous state when a newer
        // state arrives.
        getOneVsOneGameStateUseCase(args.mode).collectLatest(BattlePresenterGetGameStateClosure1x1(this@BattlePresenter))
    }

    /** Проигрывание звуков */
    internal fun playSoundsIfNeeded() {
        // The old state must be kept before it is replaced, because both checks below compare old
        // against new.
        val oldSoundsState = soundsState

        soundsState = getBattleSoundsStateUseCase(gameState)

        // Plays only on a change, for example null to true plays the correct sound, true to true
        // plays nothing, and a change to null plays nothing.
        if (oldSoundsState.isCorrectAnswer != soundsState.isCorrectAnswer) {
            when (soundsState.isCorrectAnswer) {
                true -> SoundsPlayer.play(R.raw.correct_answer)
                false -> SoundsPlayer.play(R.raw.incorrect_answer)
                else -> {}
            }
        }

        // Only a strict increase counts, so 0 to 1 plays the hint sound once, and an unchanged or
        // lower count is silent.
        if (oldSoundsState.hintAppliedCount < soundsState.hintAppliedCount) {
            SoundsPlayer.play(R.raw.use_hint)
        }
    }

    /** Получение текущего результата игры */
    internal fun currentGameResult(): BattleResult = when (gameState.endGame?.result) {
        OneVsOneGameResult.VICTORY -> BattleResult.Victory
        OneVsOneGameResult.DEFEAT -> BattleResult.Defeat
        OneVsOneGameResult.DRAW -> BattleResult.Draw
        else -> BattleResult.Leave
    }

    /** Пользователь нажал на ответ */
    private fun putUserAnswer(answerId: Int) = presenterScope.launchHere {
        // The view's tick comes before the answer is sent, at the moment of the click.
        viewState.tick()

        // The answer is checked against the gameState held at launch, not any state that arrives
        // later.
        putUserAnswerUseCase(gameState, answerId).collectLatest(BattlePresenterPutUserAnswerClosure1x1(this@BattlePresenter))
    }

    /** Пользователь применил подсказку */
    private fun useHint(type: HintType) = presenterScope.launchHere(BattlePresenterUseHintClosure(type, this))

    /** Пользователь добавил / убрал картину из любимых */
    private fun changeFavorite(isFavorite: Boolean) {
        // The painting of the question shown now is toggled, so a toggle right after a question
        // change applies to the new one.
        val painting = gameState.gameQuestion.painting

        if (isFavorite) {
            FavoriteManager.add(painting.id)
        }
        else {
            FavoriteManager.delete(painting.id)
        }

        // Asks for user data to reload on resume so other screens see the changed favorites.
        AppUtils.reloadUsersDataWhenResume()
    }

    /** Инициализация viewModel */
    private fun setupViewModel() {
        // left hint
        viewModel.onLeftHintClick.setValue { gameState.user.hintOne.type?.let { useHint(it) } }
        // A hint slot with a null type ignores the click.
        viewModel.onRightHintClick.setValue { gameState.user.hintTwo.type?.let { useHint(it) } }

        // A null value counts as false, so only true adds the painting.
        viewModel.isFavorite.observeWithLock(presenterScope) { changeFavorite(it == true) }
    }

    /** Обновление viewModel */
    internal fun updateViewModel() {
        // When the question id changes, the flag is reset without notifying the observer, so
        // changeFavorite does not run and the new painting is not removed from favorites.
        if (viewModel.question.getValue()?.id != gameState.gameQuestion.id) {
            with(ObservableMutableField2) { viewModel.isFavorite.setObserverLessValue(false) }
        }

        // Использование подсказок соперником
        if (viewModel.hasLeftRivalHint.getValue() == true && gameState.rival.hintOne.applied) {
            gameState.rival.hintOne.icon?.let { viewState.showRivalHintUse(it) }
        }

        if (viewModel.hasRightRivalHint.getValue() == true && gameState.rival.hintTwo.applied) {
            gameState.rival.hintTwo.icon?.let { viewState.showRivalHintUse(it) }
        }

        viewModel.userAvatar.setValue(gameState.user.avatar)
        viewModel.userName.setValue(gameState.user.name)
        viewModel.rivalAvatar.setValue(gameState.rival.avatar)
        viewModel.rivalName.setValue(gameState.rival.name)

        viewModel.leftHintIcon.setValue(gameState.user.hintOne.icon)
        // A hint can be used only while it is unapplied and the user has not answered.
        viewModel.leftHintEnabled.setValue(!gameState.user.hintOne.applied && gameState.user.answerId == null)
        viewModel.leftHintApplied.setValue(gameState.user.hintOne.applied)
        // Both hint buttons dim to 0.5 once the user has answered.
        viewModel.leftHintAlpha.setValue(if (gameState.user.answerId != null) 0.5f else 1.0f)

        viewModel.rightHintIcon.setValue(gameState.user.hintTwo.icon)
        viewModel.rightHintEnabled.setValue(!gameState.user.hintTwo.applied && gameState.user.answerId == null)
        viewModel.rightHintApplied.setValue(gameState.user.hintTwo.applied)
        viewModel.rightHintAlpha.setValue(if (gameState.user.answerId == null) 1.0f else 0.5f)

        viewModel.leftRivalHintIcon.setValue(gameState.rival.hintOne.icon)
        viewModel.hasLeftRivalHint.setValue(!gameState.rival.hintOne.applied)

        viewModel.rightRivalHintIcon.setValue(gameState.rival.hintTwo.icon)
        viewModel.hasRightRivalHint.setValue(!gameState.rival.hintTwo.applied)

        viewModel.userPoints.setValue(gameState.user.points)
        viewModel.rivalPoints.setValue(gameState.rival.points)

        // The step number is turned into display text by getFormattedStepUseCase.
        viewModel.step.setValue(getFormattedStepUseCase(gameState.gameQuestion.step))
        viewModel.question.setValue(mapToViewModel(gameState.gameQuestion))
        // Question times are in seconds and are scaled to milliseconds, so 12 becomes 12000.
        viewModel.startTime.setValue(gameState.gameQuestion.start * 1000L)
        viewModel.endTime.setValue(gameState.gameQuestion.end * 1000L)

        // The timer flashes once any answer has its correctness set.
        viewModel.flashTimer.setValue(gameState.gameQuestion.answers.any { it.isCorrect != null })

        viewModel.answers.setValue(gameState.gameQuestion.answers.map { mapToViewModel(it) })

        // The back callback stays enabled until endGame is set.
        viewModel.onBackPressedCallbackEnabled.setValue(gameState.endGame == null)

        // логи показа экрана восстановления соединения
        if (viewModel.pause.getValue() == null && gameState.pause != null) {
            AppUtils.logEvent("battleDisconnectEnter")

            viewModel.pause.setValue(gameState.pause?.let { mapToPauseViewModel(it) })
        }
        else if (viewModel.pause.getValue() != null && gameState.pause == null) {
            AppUtils.logEvent("battleDisconnectCancel")

            viewModel.pause.setValue(null)
        }
    }


    /** Преобразование данных в viewModel */
    private fun mapToPauseViewModel(pauseModel: PauseModel) = PauseViewModel().also {
        it.onLeaveClick.setValue { onDisconnectLeaveClick() }

        it.cause.setValue(pauseModel.cause)
        it.timeOutDate.setValue(pauseModel.endDate)
    }

    /** Преобразование данных в viewModel */
    private fun mapToViewModel(question: OneVsOneQuestionState) =
        BattleQuestionViewModel(question.id).also {
            it.question.setValue(question.question)
            // A question with id 0 shows a transparent drawable instead of a painting.
            it.painting.setValue(if (question.id != 0) question.painting.image else ColorDrawable(Color.TRANSPARENT))
            // With no image, CENTER is used in place of FIT_CENTER, and the appear animation is
            // turned off below.
            it.scaleType.setValue(if (question.painting.image != null) ImageView.ScaleType.FIT_CENTER else ImageView.ScaleType.CENTER)
            it.paintingWithAnim = question.painting.image != null
            it.onZoomed.setValue(BattlePresenterMapToViewModelClosure1x1)
        }

    /** Преобразование данных в viewModel */
    private fun mapToViewModel(answer: OneVsOneAnswer) = BattleAnswerViewModel(answer.id).also {
        it.answer.setValue(answer.answer)
        // Color, state, avatar and enabled flag each come from a use case given both the full
        // gameState and this answer.
        it.answerColor.setValue(getAnswerTextColorUseCase(gameState, answer))
        it.state.setValue(getAnswerStateUseCase(gameState, answer))
        it.avatar.setValue(getAnswerAvatarUseCase(gameState, answer))
        // The animation flag and the visible flag both follow whether an avatar was set just
        // above.
        it.hasAvatarWithAnim = it.avatar.getValue() != null
        it.hasAvatar.setValue(it.avatar.getValue() != null)
        it.enabled.setValue(getAnswerEnabledUseCase(gameState, answer))

        // Each row's click sends that answer's id to putUserAnswer.
        it.onItemClick.setValue { putUserAnswer(answer.id) }
    }
}
