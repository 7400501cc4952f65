/*
 * Shows the end-of-game screen, driven by a Moxy presenter: onCreate builds three animators over
 * the bound views and plays the card reveal, then the activity reacts to presenter calls. The
 * presenter supplies the view model, triggers confetti, sets the result that EndGameContract later
 * parses, or opens the questions screen. Leaving, by back press or by the presenter, goes through
 * exit, which finishes only after the dismiss animation ends.
 */
package com.briletec.artquiz.battles.presentation.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.addCallback
import androidx.lifecycle.lifecycleScope
import com.briletec.artquiz.R
import com.briletec.artquiz.battles.presentation.presenters.EndGamePresenter
import com.briletec.artquiz.battles.presentation.models.EndGameViewModel
import com.briletec.artquiz.battles.presentation.ui.BattleCardsAnimator
import com.briletec.artquiz.battles.presentation.ui.ConfettiAnimator
import com.briletec.artquiz.battles.presentation.ui.TrainingCardAnimator
import com.briletec.artquiz.battles.presentation.views.EndGameView
import com.briletec.artquiz.databinding.ActivityEndGameBinding
import com.briletec.artquiz.music.SoundsPlayer
import com.briletec.artquiz.screens.QuestionsActivity
import com.briletec.artquiz.screens.QuestionsIn
import com.briletec.ui.utils.color
import com.briletec.ui.utils.setupEdgeToEdgeAsGeneral
import com.briletec.ui.utils.showActivity
import dagger.hilt.android.AndroidEntryPoint
import moxy.ktx.moxyPresenter
import javax.inject.Inject
import javax.inject.Provider

@AndroidEntryPoint
class EndGameActivity :
    Hilt_EndGameActivity<ActivityEndGameBinding>(R.layout.activity_end_game),
    EndGameView {

    @Inject
    lateinit var provider: Provider<EndGamePresenter>

    /**
     * moxyPresenter asks the injected Provider for an instance lazily, after Hilt has filled
     * provider.
     */
    private val presenter by moxyPresenter { provider.get() }

    private lateinit var confettiAnimator: ConfettiAnimator
    private lateinit var cardAnimator: BattleCardsAnimator
    private lateinit var trainingCardAnimator: TrainingCardAnimator

    override fun onCreate(inState: Bundle?) {
        super.onCreate(inState)
        window.setupEdgeToEdgeAsGeneral(
            binding.root,
            null,
            null,
            color(R.color.card_background) and 0x1FFFFFF,
        )

        // The animators are lateinit and built here, so init and exit must not run before onCreate
        // reaches this point.
        cardAnimator = BattleCardsAnimator(
            background = binding.background,
            cards = setOf(binding.cardEndGame, binding.cardTraining),
            title = binding.tvTitle
        )
        confettiAnimator = ConfettiAnimator(
            activity = this,
            frame = binding.vForeground
        )
        trainingCardAnimator = TrainingCardAnimator(
            scope = lifecycleScope,
            card = binding.cardTraining,
            trainingProgress = binding.trainingProgress
        )

        cardAnimator.startRevealAnim()

        onBackPressedDispatcher.addCallback {
            exit()
        }
    }

    override fun init(model: EndGameViewModel) {
        binding.model = model
        // Bindings are flushed at once so the views hold the model's values before the training
        // animator starts observing.
        binding.executePendingBindings()
        trainingCardAnimator.observe(model.trainingProgress)
    }

    override fun startConfetti() {
        confettiAnimator.start()
    }

    override fun setEndGameResult(out: EndGameOut) {
        setResult(Activity.RESULT_OK, out.toIntent())
    }

    override fun showBattleQuestions(input: QuestionsIn) {
        showActivity<QuestionsActivity>(
            input.toBundle(),
            Intent.FLAG_ACTIVITY_CLEAR_TOP
        )
    }

    override fun exit() {
        // Sound is cancelled and the activity finished only in the completion callback, after the
        // dismiss animation.
        cardAnimator.startDismissAnim {
            SoundsPlayer.cancelCurrent()
            finish()
        }
    }
}
