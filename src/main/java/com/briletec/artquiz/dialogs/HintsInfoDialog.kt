/*
 * Shows the hints info as a bottom sheet. onCreateDialog builds a solid BottomSheetDialog from a
 * data-bound layout, pads it for the navigation bar, opens it fully expanded, and wires up the
 * list and the OK button. The presenter is built from the arguments bundle through HintsInfoIn and
 * drives the view through showProgress, dismissProgress and init; init pushes a HintsInfoViewModel
 * into the binding. When the dialog is dismissed it clears the hints-info flag in Settings. If the
 * arguments ask for it, it then sends a start-auth-and-play event carrying the next action after a
 * short delay.
 */
package com.briletec.artquiz.dialogs

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import androidx.databinding.DataBindingUtil
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.briletec.artquiz.R
import com.briletec.artquiz.adapters.HintInfosAdapter
import com.briletec.artquiz.databinding.DialogHintsInfoBinding
import com.briletec.artquiz.model.Settings
import com.briletec.artquiz.presenters.HintsInfoPresenter
import com.briletec.artquiz.utils.addMaterialScrollController
import com.briletec.artquiz.viewmodels.HintsInfoViewModel
import com.briletec.artquiz.views.HintsInfoView
import com.briletec.databinding.setElevationAnimate
import com.briletec.ui.controls.ProgressMode
import com.briletec.ui.controls.ProgressView
import com.briletec.ui.utils.color
import com.briletec.ui.utils.navigationBars
import com.briletec.ui.utils.sendEvent
import com.briletec.ui.utils.setLightStatusBarIconsCompat
import com.briletec.ui.utils.setOnGroupSingleTap
import com.briletec.ui.utils.setPaddingBottomCompat
import com.briletec.ui.utils.setupEdgeToEdge
import com.briletec.ui.utils.useShortCutoutEdges
import com.briletec.utils.getDp
import com.briletec.utils.launchUI
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import moxy.ktx.moxyPresenter

class HintsInfoDialog : BaseDialog(), HintsInfoView {

    /**
     * Built lazily from the fragment arguments. fromBundle throws if the arguments hold no
     * HintsInfoIn under "model", so the dialog must be opened with HintsInfoIn.toBundle().
     */
    private val presenter by moxyPresenter {
        HintsInfoPresenter(HintsInfoIn.fromBundle(arguments))
    }

    /**
     * Assigned in onCreateDialog. The view methods below read it, so calling them before the
     * dialog is created would throw.
     */
    private lateinit var binding: DialogHintsInfoBinding

    override fun onCreateDialog(inState: Bundle?): Dialog {
        val dialog =
            BottomSheetDialog(requireActivity(), R.style.BottomSheetDialog_Solid)
        val inflater = LayoutInflater.from(context)
        // Inflated without a parent, so the bottom sheet container supplies the layout params.
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_hints_info, null, false)
        dialog.setContentView(binding.root)

        // Edges
        dialog.window?.useShortCutoutEdges()
        // Each insets pass adds the navigation bar height to the list's bottom padding and to the
        // OK button's base margin. This keeps the last items and the button above the bar.
        dialog.setupEdgeToEdge { insets ->
            binding.rvItems.setPaddingBottomCompat(insets.navigationBars().bottom)
            binding.btnOk.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                bottomMargin = getDp(30) + insets.navigationBars().bottom
            }
        }
        // Posted so it runs after the rest of this setup on the main thread.
        binding.root.post {
            dialog.window?.setLightStatusBarIconsCompat(true)
        }

        dialog.behavior.apply {
            // Starts fully expanded instead of at the peek height.
            state = BottomSheetBehavior.STATE_EXPANDED
        }

        // List
        binding.rvItems.adapter = HintInfosAdapter()
        // The title's elevation follows the list scroll. The first lambda reports the current
        // elevation, and the second animates the title to the new value.
        binding.rvItems.addMaterialScrollController(elevation = {
            binding.tvTitle.elevation
        }) {
            binding.tvTitle.setElevationAnimate(it, null, null)
        }

        // Buttons
        binding.btnOk.apply {
            setColor1(color(R.color.gradient_pt1))
            setColor2(color(R.color.gradient_pt2))
            // dismissAllowingStateLoss still works after state is saved, and it still leads to
            // onDismiss below.
            setOnGroupSingleTap {
                dismissAllowingStateLoss()
            }
        }

        return dialog
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        // Runs for every dismissal path, not only the OK button, and save persists the cleared
        // flag.
        Settings.apply {
            showHintsInfo = false
            save()
        }

        if (presenter.args.startBattleAfterDismiss) {
            // GlobalScope lets the event fire after this dialog is gone, 200 ms after the
            // dismissal.
            GlobalScope.launchUI {
                delay(200)

                GlobalScope.sendEvent(
                    "com.briletec.artquiz.ACTION_START_AUTH_AND_PLAY",
                    mapOf("action" to presenter.args.nextAction)
                )
            }
        }
    }

    //region HintsInfoView

    override fun showProgress(mode: ProgressMode) {
        // INVISIBLE keeps the button's space, so the layout does not shift while the progress view
        // shows.
        binding.btnOk.visibility = View.INVISIBLE
        ProgressView.show(this, mode, progressView = binding.progressView)
    }

    override fun dismissProgress() {
        binding.btnOk.visibility = View.VISIBLE
        ProgressView.dismiss(this, progressView = binding.progressView)
    }

    override fun init(model: HintsInfoViewModel) {
        // Applies the model immediately rather than on the next frame.
        binding.model = model
        binding.executePendingBindings()
    }

    //endregion
}
