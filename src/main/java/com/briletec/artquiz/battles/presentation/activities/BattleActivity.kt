package com.briletec.artquiz.battles.presentation.activities

import android.app.Activity
import android.content.DialogInterface
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.HapticFeedbackConstants
import androidx.activity.addCallback
import androidx.lifecycle.lifecycleScope
import com.briletec.artquiz.R
import com.briletec.artquiz.battles.presentation.dialogs.PauseDialog
import com.briletec.artquiz.battles.presentation.models.BattleAnswerViewModel
import com.briletec.artquiz.battles.presentation.models.BattleQuestionViewModel
import com.briletec.artquiz.battles.presentation.models.BattleViewModel
import com.briletec.artquiz.battles.presentation.presenters.BattlePresenter
import com.briletec.artquiz.battles.presentation.ui.BattleFieldAnimator
import com.briletec.artquiz.battles.presentation.ui.IncreaseHintAnimator
import com.briletec.artquiz.battles.presentation.views.BattleView
import com.briletec.artquiz.databinding.ActivityBattleBinding
import com.briletec.databinding.adapterlayout.Adapter
import com.briletec.databinding.adapterlayout.AdapterLayoutGlobalSettings
import com.briletec.databinding.adapterlayout.HolderBuilder
import com.briletec.databinding.adapterlayout.viewTypeOf
import com.briletec.artquiz.utils.observeAndGetCurrent
import com.briletec.ui.dialogs.AlertFragment
import com.briletec.ui.dialogs.setAlertResultListener
import com.briletec.ui.utils.color
import com.briletec.ui.utils.setupEdgeToEdgeAsGeneral
import com.briletec.ui.utils.showDialog
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import javax.inject.Provider
import moxy.ktx.moxyPresenter

/**
 * The one-vs-one battle screen: question pager, answers, both players' cards and hints. Started by
 * SearchRivalActivity through BattleContract; its result is a BattleOut.
 */
@AndroidEntryPoint
class BattleActivity :
    Hilt_BattleActivity<ActivityBattleBinding>(R.layout.activity_battle),
    BattleView {

    @Inject
    lateinit var provider: Provider<BattlePresenter>

    private val presenter: BattlePresenter
            by moxyPresenter { provider.get() }

    /**
     * Registered as a field because result launchers must be registered before the activity
     * reaches STARTED.
     */
    private val endGameLauncher = registerForActivityResult(EndGameContract()) {
        presenter.onEndGameResult(it)
    }

    private lateinit var fieldAnimator: BattleFieldAnimator
    private lateinit var rivalHintAnimator: IncreaseHintAnimator

    override fun onCreate(inState: Bundle?) {
        super.onCreate(inState)
        // Card background color with an almost fully transparent alpha
        window.setupEdgeToEdgeAsGeneral(
            binding.root,
            binding.toolbar,
            binding.bottomPadding,
            color(R.color.card_background) and 0x01_FF_FF_FF
        )

        binding.vpQuestions.adapter = Adapter {
            holders[viewTypeOf(BattleQuestionViewModel::class)] =
                HolderBuilder.of(R.layout.item_battle_question, AdapterLayoutGlobalSettings.viewModelVariableId)
        }
        binding.vpQuestions.isUserInputEnabled = false
        binding.rvAnswers.adapter = Adapter {
            holders[viewTypeOf(BattleAnswerViewModel::class)] =
                HolderBuilder.of(R.layout.item_battle_answer, AdapterLayoutGlobalSettings.viewModelVariableId)
        }

        fieldAnimator = BattleFieldAnimator(
            scope = lifecycleScope,
            answers = binding.rvAnswers,
            questionProgressView = binding.progress,
            leftHintView = binding.ivHintOne,
            rightHintView = binding.ivHintTwo,
            hintTargetView = binding.ivUserHint
        )
        rivalHintAnimator = IncreaseHintAnimator(binding.ivRivalHint)

        // Only the positive button of the leave dialog ends the battle.
        setAlertResultListener(REQ_LEAVE) {
            if (it.id == DialogInterface.BUTTON_POSITIVE) presenter.onLeaveClick()
        }
    }

    override fun init(viewModel: BattleViewModel) {
        binding.viewModel = viewModel
        binding.executePendingBindings()
        fieldAnimator.observeAll(viewModel.answers, viewModel.leftHintApplied, viewModel.rightHintApplied)
        PauseDialog(this).bind(viewModel.pause)

        // Back goes through the presenter while the battle runs; otherwise the screen just closes.
        val callback = onBackPressedDispatcher.addCallback(this) { presenter.onBackPressed() }
        viewModel.onBackPressedCallbackEnabled.observeAndGetCurrent(lifecycleScope) {
            callback.isEnabled = it == true
        }
    }

    override fun showRivalHintUse(hintIcon: Drawable) {
        rivalHintAnimator.start(hintIcon)
    }

    override fun tick() {
        binding.root.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
    }

    override fun askLeave() {
        showDialog(
            AlertFragment::class,
            AlertFragment.args(
                messageId = R.string.do_you_sure_to_want_exit_from_battle,
                positiveTextId = R.string.yes,
                negativeTextId = R.string.no,
                hasNegative = true,
                canceledOnTouchOutside = true,
                requestKey = REQ_LEAVE
            ),
            REQ_LEAVE
        )
    }

    /**
     * Only sets the result; exit() is what finishes the activity.
     */
    override fun setBattleResult(out: BattleOut) {
        setResult(Activity.RESULT_OK, out.toIntent())
    }

    override fun showEndGame(input: EndGameIn) {
        endGameLauncher.launch(input)
    }

    override fun exit() {
        finish()
    }

    companion object {
        private const val REQ_LEAVE = "com.briletec.artquiz.battles.presentation.activities.LEAVE"
    }
}
