/*
 * Shows the help chat as a full-height bottom sheet and then hands control back to the play flow
 * once it closes. The presenter is built from the fragment arguments and pushes a view model into
 * the layout binding through init. Both buttons only dismiss the sheet. onDismiss then saves the
 * "do not show" choice and broadcasts the start event that resumes play.
 */
package com.briletec.artquiz.dialogs

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.briletec.artquiz.R
import com.briletec.artquiz.adapters.HelpChatMessagesAdapter
import com.briletec.artquiz.databinding.DialogHelpChatBinding
import com.briletec.artquiz.model.Settings
import com.briletec.artquiz.model.battles.HelpChatType
import com.briletec.artquiz.presenters.HelpChatPresenter
import com.briletec.artquiz.viewmodels.HelpChatViewModel
import com.briletec.artquiz.views.HelpChatView
import com.briletec.ui.utils.sendEvent
import com.briletec.ui.utils.setLightStatusBarIconsCompat
import com.briletec.ui.utils.setOnGroupSingleTap
import com.briletec.ui.utils.setPaddingBottomCompat
import com.briletec.ui.utils.setupEdgeToEdge
import com.briletec.ui.utils.useShortCutoutEdges
import com.briletec.ui.utils.statusBar
import com.briletec.ui.utils.navigationBars
import com.briletec.utils.dp
import com.briletec.utils.launchUI
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import moxy.ktx.moxyPresenter
import kotlin.math.pow

class HelpChatDialog: BaseDialog(), HelpChatView {
    /**
     * Built from the fragment arguments through HelpChatIn.fromBundle, which throws if the
     * arguments are missing or hold no HelpChatIn under "model".
     */
    private val presenter by moxyPresenter { HelpChatPresenter(HelpChatIn.fromBundle(arguments)) }

    /**
     * Assigned in onCreateDialog. init and onDismiss read it, so they depend on onCreateDialog
     * having run first.
     */
    private lateinit var binding: DialogHelpChatBinding

    @Suppress("DEPRECATION")
    override fun onCreateDialog(inState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireActivity(), R.style.BottomSheetDialog)
        val inflater = LayoutInflater.from(context)
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_help_chat, null, false)
        dialog.setContentView(binding.root)
        dialog.window?.useShortCutoutEdges()
        dialog.window?.setLightStatusBarIconsCompat(true)

        // Cubing the fraction keeps the spacer small until the sheet is nearly full. For example,
        // f=0.5 becomes 0.125, so a 48px status bar gives a 6px spacer and a 14dp corner radius.
        // The guard skips relayout when the height is unchanged.
        dialog.setupEdgeToEdge(onSlideInsets = { insets, f ->
            // Scale the status bar spacer and the top corner radius with the inset fraction
            val f = f.pow(3)
            val height = (insets.statusBar().top * f).toInt()
            if(height != binding.statusSpace.height) {
                // Assigning layoutParams back is what requests the relayout.
                binding.statusSpace.layoutParams = binding.statusSpace.layoutParams.apply { this.height = height }
                // The radius goes from 16dp when f is 0 down to 0 when f is 1, so a fully expanded
                // sheet has square corners.
                binding.content.leftTopRadius = 16f.dp * (1 - f)
                binding.content.rightTopRadius = binding.content.leftTopRadius
            }
        }, onInsetsChanged = {
            binding.content.setPaddingBottomCompat(it.navigationBars().bottom)
        })
        // Opens fully expanded instead of at the peek height.
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED

        binding.rvItems.adapter = HelpChatMessagesAdapter()

        // Both buttons only dismiss, so the follow-up work in onDismiss runs for either button.
        binding.btnClose.setOnGroupSingleTap { dismissAllowingStateLoss() }
        binding.btnStart.setOnGroupSingleTap { dismissAllowingStateLoss() }

        return dialog
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        // Clears only the flag for this chat type: TRAINING clears the training flag and any other
        // type clears the live flag. The change is saved right away.
        if(binding.cbDoNotShow.isChecked) {
            if (presenter.args.type == HelpChatType.TRAINING) Settings.showHelpChatTraining = false
            else Settings.showHelpChatLive = false
            Settings.save()
        }

        // GlobalScope lets the event outlive the dismissed dialog. It fires after 200ms and
        // carries nextAction with skip=1.
        GlobalScope.launchUI {
            delay(200)
            GlobalScope.sendEvent(
                "com.briletec.artquiz.ACTION_START_AUTH_AND_PLAY",
                mapOf("action" to presenter.args.nextAction,
                    "skip" to 1))
        }
    }

    /**
     * Gives the presenter's model to the layout for data binding.
     */
    override fun init(model: HelpChatViewModel) {
        binding.model = model
    }
}
