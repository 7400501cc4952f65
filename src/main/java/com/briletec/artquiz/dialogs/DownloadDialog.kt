/*
 * Shows a bottom sheet where the user downloads a quiz category, follows its progress, or deletes
 * it after confirming. The presenter is built from a CategoryDetails stored in the fragment
 * arguments under "model". It drives the sheet through the DownloadView callbacks: init binds the
 * view model, and the progress calls swap and update the buttons. Those callbacks use the binding
 * that onCreateDialog creates, so it must exist before they run. Deletion is confirmed through an
 * AlertFragment tagged TAG_DELETE, whose result reaches the listener registered in onCreate.
 */
package com.briletec.artquiz.dialogs

import android.app.Dialog
import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.briletec.artquiz.R
import com.briletec.artquiz.databinding.DialogDownloadBinding
import com.briletec.artquiz.model.CategoryDetails
import com.briletec.artquiz.presenters.DownloadPresenter
import com.briletec.artquiz.viewmodels.DownloadViewModel
import com.briletec.artquiz.views.DownloadView
import com.briletec.databinding.setFadeVisibility
import com.briletec.ui.dialogs.AlertFragment
import com.briletec.ui.dialogs.AlertResult
import com.briletec.ui.dialogs.setAlertResultListener
import com.briletec.ui.utils.navigationBars
import com.briletec.ui.utils.setLightStatusBarIconsCompat
import com.briletec.ui.utils.setOnGroupSingleTap
import com.briletec.ui.utils.setPaddingBottomCompat
import com.briletec.ui.utils.setupEdgeToEdge
import com.briletec.ui.utils.showDialog
import com.briletec.ui.utils.useShortCutoutEdges
import moxy.ktx.moxyPresenter

class DownloadDialog : BaseDialog(), DownloadView {

    @Suppress("DEPRECATION")
    private val presenter by moxyPresenter {
        // On API 33 and above the typed getSerializable overload is used; older versions use the
        // untyped call with a safe cast, so a value of another type gives null.
        val model = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getSerializable("model", CategoryDetails::class.java)
        } else {
            arguments?.getSerializable("model") as? CategoryDetails
        }
        // If the "model" argument is missing or has the wrong type, the !! throws when the
        // presenter is first created.
        DownloadPresenter(model!!)
    }

    private lateinit var binding: DialogDownloadBinding

    override fun onCreate(inState: Bundle?) {
        super.onCreate(inState)
        // Registered in onCreate, before any alert can be shown, so the delete confirmation's
        // answer is delivered to onAlertResult.
        setAlertResultListener {
            onAlertResult(it)
        }
    }

    override fun onCreateDialog(inState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext(), R.style.BottomSheetDialog_Solid)
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_download, null, false)
        dialog.setContentView(binding.root)

        dialog.window?.useShortCutoutEdges()
        // The helper skips the bottom inset; instead the navigation bar height becomes bottom
        // padding on the content, keeping it above the bar.
        dialog.setupEdgeToEdge(setupBottomInset = false) {
            binding.content.setPaddingBottomCompat(it.navigationBars().bottom)
        }
        // Posted to the view's queue, so it runs after this setup returns rather than during it.
        binding.root.post { dialog.window?.setLightStatusBarIconsCompat(true) }
        // Opens fully expanded rather than at peek height.
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED

        binding.btnClose.setOnGroupSingleTap(500L) { dismissAllowingStateLoss() }
        binding.btnDownload.setOnGroupSingleTap(500L) { onDownloadClick() }
        // Tapping the progress button only dismisses the sheet, the same as the close button.
        binding.btnProgress.setOnGroupSingleTap(500L) { dismissAllowingStateLoss() }
        return dialog
    }

    // region Implementation of: DownloadView

    override fun init(model: DownloadViewModel) {
        binding.model = model
    }

    override fun updateProgress(progress: Float) {
        binding.btnProgress.progress = progress
    }

    override fun showDownloadProgress() {
        // The two buttons swap by fading, one out and one in, so only one is visible at a time.
        binding.btnDownload.setFadeVisibility(false, null, null, null, null)
        binding.btnProgress.setFadeVisibility(true, null, null, null, null)
    }

    override fun dismissDownloadProgress() {
        binding.btnDownload.setFadeVisibility(true, null, null, null, null)
        binding.btnProgress.setFadeVisibility(false, null, null, null, null)
    }

    // endregion

    private fun onDownloadClick() {
        // One button serves both actions: an already downloaded category asks for deletion,
        // otherwise a download starts.
        if (presenter.downloaded) {
            showDeleteAlert()
        } else {
            presenter.download()
        }
    }

    private fun onAlertResult(result: AlertResult) {
        when {
            // Only the positive button of the delete alert deletes; other tags or buttons are
            // ignored.
            result.tag == TAG_DELETE && result.id == DialogInterface.BUTTON_POSITIVE -> presenter.delete()
        }
    }

    private fun showDeleteAlert() {
        val dialogBundle = AlertFragment.args(
            title = "",
            messageId = R.string.delete_the_category,
            positiveTextId = R.string.delete,
            negativeTextId = R.string.cancel,
            hasNegative = true,
            canceledOnTouchOutside = true,
        )

        // The tag is what onAlertResult matches to recognize this alert's answer.
        showDialog(AlertFragment::class, dialogBundle, TAG_DELETE)
    }

    companion object {
        private const val TAG_DELETE = "TAG_DELETE"
    }

}
