package com.briletec.artquiz.dialogs

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.briletec.artquiz.R
import com.briletec.artquiz.databinding.DialogMusicBinding
import com.briletec.artquiz.screens.UiConstants
import com.briletec.ui.utils.sendEvent
import com.briletec.ui.utils.setOnGroupSingleTap
import kotlinx.coroutines.GlobalScope

/**
 * Explains music wallpapers; its button asks the previews screen (by the "id" argument) to get
 * the microphone permission and go on with that wallpaper.
 */
class MusicDialog : BaseDialog() {
    private lateinit var binding: DialogMusicBinding

    private val wallpaperId: Int
        get() = arguments?.getInt("id", -1) ?: -1

    override fun onCreateDialog(inState: Bundle?) = BottomSheetDialog(
        requireActivity(),
        R.style.BottomSheetDialog
    ).apply {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(this@MusicDialog.context),
            R.layout.dialog_music,
            null,
            false
        )
        setContentView(binding.root)
        behavior.state = BottomSheetBehavior.STATE_EXPANDED

        binding.btnPlaySample.setOnGroupSingleTap {
            GlobalScope.sendEvent(UiConstants.ACTION_PERMISSION, mapOf("type" to -1, "id" to wallpaperId))
            dismissAllowingStateLoss()
        }
    } as Dialog
}
