/*
 * Shows a bottom sheet for buying a puzzle story, passing button taps to a Moxy presenter and
 * showing its replies in a data-bound layout. The presenter is built from the serialized model in
 * the fragment arguments. Buy and top-up taps go to the presenter or open another dialog, and the
 * presenter answers through the view methods to toggle progress, show coins, start the write-off
 * animation or close. The lateinit binding is set in onCreateDialog, and any view method that runs
 * before that throws.
 */
package com.briletec.artquiz.dialogs

import android.app.Dialog
import android.content.Intent
import android.graphics.drawable.Animatable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.briletec.artquiz.R
import com.briletec.artquiz.databinding.DialogBuyPuzzleBinding
import com.briletec.artquiz.model.puzzle.PuzzleStoryDetailsModel
import com.briletec.artquiz.presenters.BuyPuzzlePresenter
import com.briletec.artquiz.screens.FabergeWriteOffActivity
import com.briletec.artquiz.viewmodels.BuyPuzzleViewModel
import com.briletec.artquiz.views.BuyPuzzleView
import com.briletec.ui.controls.ProgressDrawable
import com.briletec.ui.controls.ProgressMode
import com.briletec.ui.utils.buildTag
import com.briletec.ui.utils.sendEvent
import com.briletec.ui.utils.navigationBars
import com.briletec.ui.utils.setLightStatusBarIconsCompat
import com.briletec.ui.utils.setupEdgeToEdge
import com.briletec.ui.utils.useShortCutoutEdges
import com.briletec.ui.utils.showActivity
import com.briletec.ui.utils.setOnGroupSingleTap
import com.briletec.ui.utils.setPaddingBottomCompat
import com.briletec.ui.utils.showDialog
import com.briletec.utils.bundle
import kotlinx.coroutines.GlobalScope
import moxy.ktx.moxyPresenter

class BuyPuzzleDialog : BaseDialog(), BuyPuzzleView {
    private lateinit var binding: DialogBuyPuzzleBinding

    private val presenter by moxyPresenter {
        // The typed getSerializable overload exists only from API 33
        val model = arguments?.let {
            if (Build.VERSION.SDK_INT >= 33) it.getSerializable("model", PuzzleStoryDetailsModel::class.java)
            else it.getSerializable("model") as? PuzzleStoryDetailsModel
        }
        // Throws NullPointerException when the arguments lack a "model" entry of the expected
        // type, so callers must always supply it.
        BuyPuzzlePresenter(model!!)
    }

    override fun onCreateDialog(inState: Bundle?) = BottomSheetDialog(
        requireActivity(),
        R.style.BottomSheetDialog
    ).apply {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(this@BuyPuzzleDialog.context),
            R.layout.dialog_buy_puzzle,
            null,
            false
        )
        setContentView(binding.root)

        window?.useShortCutoutEdges()

        // Pads the content by the navigation bar inset so the buttons stay clear of the system bar
        // when drawing edge to edge.
        setupEdgeToEdge { insets ->
            binding.content.setPaddingBottomCompat(insets.navigationBars().bottom)
        }

        // Posting defers the status bar change until after the view is queued on the UI thread,
        // rather than doing it while the dialog is still being built.
        binding.root.post {
            window?.setLightStatusBarIconsCompat(true)
        }

        // Opens the sheet fully expanded instead of at its peek height.
        behavior.state = BottomSheetBehavior.STATE_EXPANDED

        binding.btnClose.setOnGroupSingleTap { dismissAllowingStateLoss() }
        binding.btnFaberge.setOnGroupSingleTap(500) { showBuyFaberge() }
        binding.btnBuy.setOnGroupSingleTap(500) { presenter.buy() }
    } as Dialog

    override fun showProgress(mode: ProgressMode) {
        // Only ACTION progress is drawn inside the dialog; every other mode falls back to the
        // interface's default handling.
        if (mode == ProgressMode.ACTION) {
            with(binding) {
                // invalidateAll forces the binding to re-evaluate now with the new flag, and
                // disabling the button blocks a second buy while one is running.
                model?.actionInProgress = true
                invalidateAll()
                btnBuy.isEnabled = false
                progressAction.setImageDrawable(ProgressDrawable(progressAction).apply {
                    setColorIds(R.color.white)
                    start()
                })
            }
        } else super<BuyPuzzleView>.showProgress(mode)
    }

    /**
     * Undoes showProgress in reverse: clears the flag, rebinds, re-enables buying, then stops the
     * spinner and drops its drawable.
     */
    override fun dismissProgress() {
        super<BuyPuzzleView>.dismissProgress()

        with(binding) {
            model?.actionInProgress = false
            invalidateAll()
            btnBuy.isEnabled = true
            (progressAction.drawable as? Animatable)?.stop()
            progressAction.setImageDrawable(null)
        }
    }

    override fun init(model: BuyPuzzleViewModel) {
        binding.model = model
    }

    override fun showCoins(text: String) {
        binding.tvMyFaberge.text = text
    }

    override fun showWriteOffAnim(count: Int) {
        // The write-off count is passed under the "model" key.
        val args = bundle("model" to count)

        showActivity(
            FabergeWriteOffActivity::class,
            args,
            Intent.FLAG_ACTIVITY_CLEAR_TOP,
            null
        )
    }

    override fun exitWithResult() {
        // Sent on GlobalScope so delivery is not tied to this dialog, which is dismissed right
        // after.
        GlobalScope.sendEvent("com.briletec.artquiz.ACTION_UPDATE_STORY")
        dismissAllowingStateLoss()
    }

    /**
     * When the dialog has no activity nothing opens and Unit is returned.
     */
    override fun showBuyFaberge() = activity?.let {
        it.showDialog(
            FabergesDialog::class,
            null,
            buildTag(FabergesDialog::class)
        )
    } ?: Unit
}
