/*
 * Runs one quiz game screen: a non-swipeable question pager, a row of dots and an answer list, all
 * driven by a Moxy presenter through the SingleGameView callbacks. The presenter is built from the
 * launch intent plus inState and writes its own state into the saved bundle. onCreate wires the
 * adapters and three listeners: the answer description fragment's result calls processNext, the
 * quit dialog's result calls processQuit or processQuitCancel, and back presses call onBack. The
 * presenter then calls back into this screen to bind the model, show descriptions, advance pages,
 * set the result or exit.
 */
package com.briletec.artquiz.screens

import android.animation.Animator
import android.animation.ValueAnimator
import android.app.Activity
import android.content.DialogInterface
import android.os.Bundle
import android.view.animation.DecelerateInterpolator
import androidx.activity.addCallback
import androidx.lifecycle.lifecycleScope
import com.briletec.artquiz.R
import com.briletec.artquiz.databinding.ActivitySingleGameBinding
import com.briletec.artquiz.decorations.AnswerDividerDecoration
import com.briletec.artquiz.dialogs.InfoDialog
import com.briletec.artquiz.fragments.AnswerDescrFragment
import com.briletec.artquiz.fragments.AnswerDescrIn
import com.briletec.artquiz.model.CategoryDetails
import com.briletec.artquiz.model.DialogType
import com.briletec.artquiz.model.Question
import com.briletec.artquiz.presenters.SingleGamePresenter
import com.briletec.artquiz.utils.AppUtils
import com.briletec.artquiz.utils.FakeDragDir
import com.briletec.artquiz.utils.fakeDrag
import com.briletec.artquiz.viewmodels.SingleGameAnswerViewModel
import com.briletec.artquiz.viewmodels.DotViewModel
import com.briletec.artquiz.viewmodels.SingleGameQuestionViewModel
import com.briletec.artquiz.viewmodels.SingleGameViewModel
import com.briletec.artquiz.views.SingleGameView
import com.briletec.databinding.adapterlayout.Adapter
import com.briletec.databinding.adapterlayout.AdapterLayoutGlobalSettings
import com.briletec.databinding.adapterlayout.HolderBuilder
import com.briletec.databinding.adapterlayout.viewTypeOf
import com.briletec.ui.dialogs.AlertResult
import com.briletec.ui.dialogs.setAlertResultListener
import com.briletec.ui.utils.cColor
import com.briletec.ui.utils.color
import com.briletec.ui.utils.setupEdgeToEdgeAsGeneral
import com.briletec.ui.utils.showDialog
import com.briletec.utils.bundle
import com.briletec.utils.launchHere
import kotlinx.coroutines.delay
import moxy.ktx.moxyPresenter

class SingleGameActivity : ToolbarActivity<ActivitySingleGameBinding>(R.layout.activity_single_game),
    SingleGameView {

    companion object {
        /**
         * Passed to AnswerDescrFragment inside AnswerDescrIn, so the fragment's result reaches the
         * listener registered in onCreate.
         */
        private const val REQ_ANSWER = "REQ_ANSWER"
        private const val REQ_QUIT = "quit"
    }

    //region presenter

    private val presenter by moxyPresenter {
        SingleGamePresenter(SingleGameIn.fromIntent(intent), inState)
    }

    //endregion

    //region overrides

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The mask keeps the RGB bytes and forces alpha to 0x01, for example 0xFFFAFAFA becomes
        // 0x01FAFAFA, a nearly transparent version of the card color.
        window.setupEdgeToEdgeAsGeneral(binding.root, binding.toolbar, binding.bottomPadding,
            color(R.color.card_background) and 0x01FFFFFF)

        // Resolves the divider color from resources and hands it to the presenter as a
        // SingleGameTheme.
        presenter.theme = theme()

        // Each adapter maps exactly one view model class to one item layout, bound through the
        // shared view model variable id.
        binding.vpQuestions.adapter = Adapter {
            holders[viewTypeOf(SingleGameQuestionViewModel::class)] =
                HolderBuilder.of(R.layout.item_single_game_question, AdapterLayoutGlobalSettings.viewModelVariableId)
        }
        binding.rvDots.adapter = Adapter {
            holders[viewTypeOf(DotViewModel::class)] =
                HolderBuilder.of(R.layout.item_dot, AdapterLayoutGlobalSettings.viewModelVariableId)
        }
        binding.rvAnswers.adapter = Adapter {
            holders[viewTypeOf(SingleGameAnswerViewModel::class)] =
                HolderBuilder.of(R.layout.item_single_game_answer, AdapterLayoutGlobalSettings.viewModelVariableId)
        }
        // Swiping is disabled, so pages change only through fakeDrag in dragNext.
        binding.vpQuestions.isUserInputEnabled = false
        binding.rvAnswers.addItemDecoration(AnswerDividerDecoration())

        // The result bundle is ignored; any result under this key advances the game.
        supportFragmentManager.setFragmentResultListener(REQ_ANSWER, this) { _, _ -> presenter.processNext() }
        setAlertResultListener(REQ_QUIT) { onQuitResult(it) }
        // Back presses never finish directly; the presenter decides, for example by calling
        // showQuitLevel.
        onBackPressedDispatcher.addCallback(this) { presenter.onBack() }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Called after super so the presenter's entries go into the same bundle the activity
        // saves.
        presenter.saveState(outState)
    }

    //endregion

    //region view

    override fun init(model: SingleGameViewModel) {
        binding.model = model
        // Applies the bindings now instead of on the next frame, so views show the model at once.
        binding.executePendingBindings()
    }

    override fun showAnswerDescr(category: CategoryDetails, question: Question, correct: Boolean) {
        AppUtils.logEvent("answerOpen", bundle("isCorrect" to correct, "questionId" to question.id,
            "categoryId" to category.id))

        supportFragmentManager.beginTransaction().also {
            it.setCustomAnimations(R.anim.slide_in, 0)
            it.add(R.id.frame_answer, AnswerDescrFragment().apply {
                arguments = AnswerDescrIn(category, question, correct, REQ_ANSWER).toBundle()
            })
            // Allows committing after state was saved; in that case the fragment may be missing
            // after a restore.
            it.commitAllowingStateLoss()
        }
    }

    /**
     * Timeline: wait 400 ms, drag the pager forward, slide the answers down over 600 ms, wait 200
     * ms, then slide them back up over 600 ms.
     */
    override fun dragNext() {
        lifecycleScope.launchHere {
            delay(400)
            binding.vpQuestions.fakeDrag(FakeDragDir.FORWARD)

            hideAnswers {
                delay(200)
                showAnswers()
            }
        }
    }

    override fun setResult(data: SingleGameOut) {
        setResult(Activity.RESULT_OK, data.toIntent())
    }

    override fun exit() {
        finishAfterTransition()
    }

    override fun showQuitLevel(category: CategoryDetails) {
        showDialog<InfoDialog>(bundle("type" to DialogType.QUIT_LEVEL, "category" to category,
            "requestKey" to REQ_QUIT))
    }

    //endregion

    //region implementation

    private fun onQuitResult(result: AlertResult) {
        // Only the positive button quits; any other button id counts as a cancel.
        if (result.id == DialogInterface.BUTTON_POSITIVE) presenter.processQuit()
        else presenter.processQuitCancel()
    }

    private fun hideAnswers(onEnd: suspend () -> Unit) {
        // Runs from the current offset to the list's full height, moving it entirely below its
        // resting place; the shadow follows the same value.
        val anim = ValueAnimator.ofFloat(binding.rvAnswers.translationY, binding.rvAnswers.height.toFloat())
        anim.addUpdateListener {
            binding.rvAnswers.translationY = it.animatedValue as Float
            binding.shadowAnswers.translationY = it.animatedValue as Float
        }
        anim.interpolator = DecelerateInterpolator()
        anim.duration = 600L
        anim.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) { }
            override fun onAnimationCancel(animation: Animator) { }
            override fun onAnimationStart(animation: Animator) { }
            // onEnd is a suspend function, so it runs in a coroutine tied to the activity
            // lifecycle; a cancelled animation also reaches onAnimationEnd.
            override fun onAnimationEnd(animation: Animator) { lifecycleScope.launchHere { onEnd() } }
        })
        anim.start()
    }

    fun showAnswers() {
        // Starts from wherever the list currently is, so it also works if called mid-slide.
        val anim = ValueAnimator.ofFloat(binding.rvAnswers.translationY, 0f)
        anim.addUpdateListener {
            binding.rvAnswers.translationY = it.animatedValue as Float
            binding.shadowAnswers.translationY = it.animatedValue as Float
        }
        anim.interpolator = DecelerateInterpolator()
        anim.duration = 600L
        anim.start()
    }

    private fun theme() = SingleGameTheme(cColor(R.color.divider))

    //endregion
}
