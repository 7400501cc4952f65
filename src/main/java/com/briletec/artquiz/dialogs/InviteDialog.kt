package com.briletec.artquiz.dialogs

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.briletec.artquiz.R
import com.briletec.artquiz.databinding.DialogInviteBinding
import com.briletec.artquiz.model.battles.InviteModel
import com.briletec.artquiz.presenters.InvitePresenter
import com.briletec.artquiz.utils.AppUtils
import com.briletec.artquiz.views.InviteView
import com.briletec.ui.utils.sendEvent
import com.briletec.ui.utils.setOnGroupSingleTap
import kotlinx.coroutines.GlobalScope
import moxy.ktx.moxyPresenter

/**
 * Shows a friend's invitation to a battle (the InviteModel under "model", from MainActivity). Play
 * hands the invite back to MainActivity, which signs in if needed and starts the battle as the
 * invited friend.
 */
class InviteDialog : BaseDialog(), InviteView {

    @Suppress("unused")
    private val presenter by moxyPresenter { InvitePresenter() }
    private lateinit var binding: DialogInviteBinding

    override fun onCreateDialog(inState: Bundle?): Dialog {
        val model = arguments?.getSerializable("model") as? InviteModel
        val dialog = Dialog(requireContext(), com.briletec.ui.R.style.Dialog_NoShadow)
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_invite, null, false)
        binding.model = model
        binding.executePendingBindings()
        binding.btnPlay.setOnGroupSingleTap {
            AppUtils.logEvent("inviteAccepted")
            dismissAllowingStateLoss()
            // GlobalScope, because the dialog is gone by the time the event is delivered.
            GlobalScope.sendEvent("com.briletec.artquiz.ACTION_START_AUTH_AND_PLAY", mapOf("model" to model))
        }
        binding.shadow.setOnClickListener { dismissAllowingStateLoss() }
        dialog.setContentView(binding.root)
        return dialog
    }
}
