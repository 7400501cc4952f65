package com.briletec.artquiz.dialogs

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.WindowCompat
import androidx.databinding.DataBindingUtil
import com.briletec.artquiz.R
import com.briletec.artquiz.adapters.TimesAdapter
import com.briletec.artquiz.databinding.DialogDailyPictureTimeBinding
import com.briletec.artquiz.presenters.DailyPictureTimePresenter
import com.briletec.artquiz.screens.DailyPictureSettingsActivity
import com.briletec.artquiz.viewmodels.DailyPictureTimeViewModel
import com.briletec.artquiz.views.DailyPictureTimeView
import com.briletec.ui.controls.ProgressMode
import com.briletec.ui.controls.ProgressView
import com.briletec.ui.utils.setLightStatusBarIconsCompat
import com.briletec.ui.utils.setOnGroupSingleTap
import com.briletec.ui.utils.showActivity
import moxy.ktx.moxyPresenter

/**
 * Asks when the painting of the day should be announced: a tap on a time saves it (after sign-in)
 * and closes the dialog; the settings icon opens the full settings screen.
 */
class DailyPictureTimeDialog : BaseDialog(), DailyPictureTimeView {
    private val presenter by moxyPresenter { DailyPictureTimePresenter() }
    private lateinit var binding: DialogDailyPictureTimeBinding
    private val adapter = TimesAdapter { presenter.doActionOrSignIn(it) }

    override fun onCreateDialog(inState: Bundle?): Dialog {
        val dialog = Dialog(requireContext(), R.style.Dialog)
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_daily_picture_time, null, false)
        binding.rvItems.adapter = adapter
        binding.btnClose.setOnGroupSingleTap { dismissAllowingStateLoss() }
        binding.ivSettings.setOnGroupSingleTap(500L) {
            showActivity(DailyPictureSettingsActivity::class, null, Intent.FLAG_ACTIVITY_CLEAR_TOP, null)
            dismissAllowingStateLoss()
        }
        dialog.setContentView(binding.root)
        dialog.window?.setLightStatusBarIconsCompat(true)
        dialog.window?.let { WindowCompat.setDecorFitsSystemWindows(it, false) }
        return dialog
    }

    override fun showProgress(mode: ProgressMode) {
        ProgressView.show(this, mode, null, binding.progressView)
    }

    override fun dismissProgress() {
        ProgressView.dismiss(this, null, binding.progressView)
    }

    override fun init(model: DailyPictureTimeViewModel) {
        binding.model = model
        adapter.items = model.items.toMutableList()
        binding.executePendingBindings()
    }

    override fun exit() {
        dismissAllowingStateLoss()
    }
}
