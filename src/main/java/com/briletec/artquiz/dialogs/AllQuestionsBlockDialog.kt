/*
 * Shows a layout inside a fully expanded bottom-sheet dialog that draws edge to edge. A bottom
 * spacer is padded by the navigation-bar inset, and the status-bar icon style is set once the root
 * view's queued runnable runs. The close button dismisses the sheet.
 */
package com.briletec.artquiz.dialogs

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.briletec.artquiz.R
import com.briletec.artquiz.databinding.DialogAllQuestionsBlockBinding
import com.briletec.ui.utils.navigationBars
import com.briletec.ui.utils.setLightStatusBarIconsCompat
import com.briletec.ui.utils.setOnGroupSingleTap
import com.briletec.ui.utils.setPaddingBottomCompat
import com.briletec.ui.utils.setupEdgeToEdge
import com.briletec.ui.utils.useShortCutoutEdges

class AllQuestionsBlockDialog : BaseDialog() {

    /**
     * Assigned in onCreateDialog, so it must not be read before the dialog is created.
     */
    private lateinit var binding: DialogAllQuestionsBlockBinding

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireActivity(), R.style.BottomSheetDialog)
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.dialog_all_questions_block,
            null,
            false
        )
        dialog.setContentView(binding.root)
        dialog.window?.useShortCutoutEdges()
        dialog.setupEdgeToEdge {
            // Padding by the navigation-bar bottom inset keeps the sheet's content above the
            // system bar.
            binding.bottomSpace.setPaddingBottomCompat(it.navigationBars().bottom)
        }

        // Posting defers the call until after setContentView and the edge-to-edge setup have run.
        binding.root.post {
            dialog.window?.setLightStatusBarIconsCompat(true)
        }

        binding.btnClose.setOnGroupSingleTap(500L) {
            // Dismisses even if the fragment state has already been saved, instead of throwing.
            dismissAllowingStateLoss()
        }

        // Opens the sheet fully instead of at its peek height.
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        return dialog
    }
}
