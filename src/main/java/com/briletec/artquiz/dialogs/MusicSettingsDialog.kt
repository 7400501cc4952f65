package com.briletec.artquiz.dialogs

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.briletec.artquiz.R
import com.briletec.artquiz.databinding.DialogMusicSettingsBinding
import com.briletec.artquiz.presenters.MusicSettingsPresenter
import com.briletec.artquiz.viewmodels.MusicSettingsViewModel
import com.briletec.artquiz.views.MusicSettingsView
import com.briletec.ui.utils.setOnGroupSingleTap
import moxy.ktx.moxyPresenter

class MusicSettingsDialog : BaseDialog(), MusicSettingsView {
    private lateinit var binding: DialogMusicSettingsBinding

    private val presenter by moxyPresenter { MusicSettingsPresenter() }

    override fun onCreateDialog(inState: Bundle?) = BottomSheetDialog(
        requireActivity(),
        R.style.BottomSheetDialog
    ).apply {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(this@MusicSettingsDialog.context),
            R.layout.dialog_music_settings,
            null,
            false
        )
        setContentView(binding.root)
        behavior.state = BottomSheetBehavior.STATE_EXPANDED

        binding.btnClose.setOnGroupSingleTap { dismissAllowingStateLoss() }
        binding.swPuzzleMusic.setOnCheckedChangeListener { _, isChecked ->
            // The switch is also set from the model on init; only a change is stored.
            if (binding.model?.puzzleMusicOn != isChecked) presenter.changePuzzleMusicSetting(isChecked)
        }
    } as Dialog

    override fun init(model: MusicSettingsViewModel) {
        binding.model = model
        binding.swPuzzleMusic.isChecked = model.puzzleMusicOn
    }
}
