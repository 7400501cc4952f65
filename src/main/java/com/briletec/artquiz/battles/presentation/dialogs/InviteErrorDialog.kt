/*
 * Full-screen dialog that reports an invite error and is driven by a Moxy presenter built from the
 * dialog's arguments. onCreateDialog inflates the data-bound layout and prepares the window. The
 * presenter then calls init with a view model, and later exit or exitFromBattle. Only
 * exitFromBattle posts a fragment result, which setInviteErrorResult turns into an InviteErrorOut
 * for the caller.
 */
package com.briletec.artquiz.battles.presentation.dialogs

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.WindowCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.briletec.artquiz.R
import com.briletec.artquiz.databinding.DialogInviteErrorBinding
import com.briletec.artquiz.dialogs.BaseDialog
import com.briletec.artquiz.presenters.InviteErrorPresenter
import com.briletec.artquiz.utils.AppUtils
import com.briletec.artquiz.viewmodels.InviteErrorViewModel
import com.briletec.artquiz.views.InviteErrorView
import com.briletec.ui.utils.setLightStatusBarIconsCompat
import com.briletec.utils.launchUI
import moxy.ktx.moxyPresenter

class InviteErrorDialog : BaseDialog(), InviteErrorView {
    private val presenter by moxyPresenter { InviteErrorPresenter(InviteErrorIn.from(arguments)) }
    /**
     * Assigned in onCreateDialog; init reads it, so init must not run before the dialog is
     * created.
     */
    private lateinit var binding: DialogInviteErrorBinding

    override fun onCreateDialog(inState: Bundle?): Dialog {
        val dialog =
            Dialog(requireContext(), 2132083048)
        // The window fills the screen, and further down it is also set to draw behind the system
        // bars.
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        val inflater = LayoutInflater.from(context)
        // Inflated with no parent, because the root is handed to setContentView below.
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_invite_error, null, false)
        binding.btnWait.background = AppUtils.buildTextButtonBackground()
        binding.btnCancel.background = AppUtils.buildTextButtonBackground()
        dialog.setContentView(binding.root)
        dialog.window?.setLightStatusBarIconsCompat(true)
        dialog.window?.let { WindowCompat.setDecorFitsSystemWindows(it, false) }
        return dialog
    }

    override fun init(model: InviteErrorViewModel) {
        binding.model = model
        binding.executePendingBindings()
        // A new layout pass is requested from a later UI coroutine, after the bindings have been
        // applied.
        lifecycleScope.launchUI {
            binding.root.requestLayout()
        }
    }

    override fun exit() {
        // Allowing state loss lets the dialog close even after its host has saved state.
        dismissAllowingStateLoss()
    }

    override fun exitFromBattle() {
        setFragmentResult(REQ_INVITE_ERROR, InviteErrorOut(InviteErrorOut.Action.EXIT_FROM_BATTLE).toBundle())
        dismissAllowingStateLoss()
    }

    companion object {
        fun FragmentManager.setInviteErrorResult(owner: LifecycleOwner, onResult: (InviteErrorOut) -> Unit) {
            setFragmentResultListener(REQ_INVITE_ERROR, owner) { _, bundle ->
                val result = InviteErrorOut.from(bundle)
                // A bundle that cannot be parsed is reported as NOTHING, so the listener is always
                // called.
                if (result != null) onResult(result)
                else onResult(InviteErrorOut(InviteErrorOut.Action.NOTHING))
            }
        }

        /**
         * Key that links the result posted in exitFromBattle with the listener registered in
         * setInviteErrorResult.
         */
        private const val REQ_INVITE_ERROR = "REQ_INVITE_ERROR"
    }
}
