/*
 * A bottom-sheet dialog lists purchasable items and runs each purchase through a Moxy presenter.
 * onCreateDialog builds the sheet and sends item taps to the presenter's purchase. Each resume
 * asks the presenter to query purchases. The presenter drives the view back through init,
 * progress, error, launchPurchaseFlow and exit. A launched flow reports its immediate response
 * code to processBillingFlowResult, while the Tinkoff payment form's final outcome arrives later
 * through the activity-result launcher. exit broadcasts update events and opens the refill screen
 * with the new count.
 */
package com.briletec.artquiz.dialogs

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Toast

import androidx.core.view.updateLayoutParams
import androidx.databinding.DataBindingUtil

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.briletec.artquiz.R
import com.briletec.artquiz.adapters.FabergesAdapter
import com.briletec.artquiz.billing.BasePurchaseFlowInfo
import com.briletec.artquiz.billing.google.GooglePlayPurchaseFlowInfo
import com.briletec.artquiz.billing.nativesystem.NativePurchaseFlowInfo
import com.briletec.artquiz.billing.nativesystem.NativePurchaseResult
import com.briletec.artquiz.databinding.DialogFabergesBinding
import com.briletec.artquiz.presenters.FabergesPresenter
import com.briletec.artquiz.screens.FabergeRefillActivity
import com.briletec.artquiz.utils.AppUtils
import com.briletec.artquiz.viewmodels.FabergesViewModel
import com.briletec.artquiz.views.FabergesView
import com.briletec.ui.controls.ProgressMode
import com.briletec.ui.controls.ProgressView
import com.briletec.ui.utils.navigationBars
import com.briletec.ui.utils.sendEvent
import com.briletec.ui.utils.setLightStatusBarIconsCompat
import com.briletec.ui.utils.setOnGroupSingleTap
import com.briletec.ui.utils.setPaddingBottomCompat
import com.briletec.ui.utils.setupEdgeToEdge
import com.briletec.ui.utils.showActivity
import com.briletec.ui.utils.statusBar
import com.briletec.ui.utils.useShortCutoutEdges
import com.briletec.utils.bundle
import com.briletec.utils.dp

import kotlin.math.pow

import kotlinx.coroutines.GlobalScope

import moxy.ktx.moxyPresenter

import ru.tinkoff.acquiring.sdk.redesign.mainform.MainFormLauncher

class FabergesDialog : BaseDialog(), FabergesView {

    private lateinit var binding: DialogFabergesBinding

    private val presenter by moxyPresenter { FabergesPresenter() }
    /**
     * Registered as a field initializer because activity-result registration must happen before
     * the fragment is started; each form result is wrapped in NativePurchaseResult for the
     * presenter.
     */
    private val tinkoffPayLauncher = registerForActivityResult(MainFormLauncher.Contract) { result -> presenter.processPurchaseResult(NativePurchaseResult(result)) }

    override fun onCreateDialog(inState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireActivity(), R.style.BottomSheetDialog)
        // Inflated without a parent because the dialog, not a view group, owns this root.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_faberges, null, false)
        dialog.setContentView(binding.root)

        dialog.window?.useShortCutoutEdges()
        dialog.window?.setLightStatusBarIconsCompat(true)
        // Insets are applied by hand here. With appearTransition 0.5, transform is 0.125, so a
        // 96px status bar gives a 12px spacer and the top radius shrinks from 16dp to 14dp. The
        // early return skips relayout when the spacer height is unchanged, and the list's bottom
        // padding follows the navigation bar.
        dialog.setupEdgeToEdge(setupTopInset = false, setupBottomInset = false, onSlideInsets = { insets, appearTransition ->
            // Status bar spacer and top corner radius follow the sheet's expansion (cubic easing)
            val transform = appearTransition.pow(3F)
            val transformStatusPadding = insets.statusBar.top * transform
            val statusHeight = transformStatusPadding.toInt()
            if (statusHeight == binding.statusSpace.height) return@setupEdgeToEdge
            binding.statusSpace.updateLayoutParams<ViewGroup.LayoutParams> { height = statusHeight }
            binding.content.leftTopRadius = 16F.dp * (1 - transform)
            binding.content.rightTopRadius = binding.content.leftTopRadius
        }, onInsetsChanged = { insets -> binding.rvItems.setPaddingBottomCompat(insets.navigationBars.bottom) })
        // Opens fully expanded instead of at the peek height.
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED

        binding.rvItems.adapter = FabergesAdapter {
            presenter.purchase(it)
        }
        binding.btnClose.setOnGroupSingleTap {
            dismissAllowingStateLoss()
        }
        return dialog
    }

    override fun onResume() {
        super.onResume()
        // Re-queried on every resume, including after returning from a launched billing or payment
        // screen.
        presenter.queryPurchases()
    }

    override fun showError(message: String?) {
        // A null message still shows a toast, with empty text.
        Toast.makeText(requireContext(), message ?: "", Toast.LENGTH_LONG).show()
    }

    override fun showProgress(mode: ProgressMode) {
        ProgressView.show(this, mode, progressView = binding.progressView)
    }

    override fun dismissProgress() {
        ProgressView.dismiss(this, progressView = binding.progressView)
    }

    override fun init(model: FabergesViewModel) {
        binding.model = model
    }

    override fun exit(newCount: Int) {
        AppUtils.reloadUsersDataWhenResume()
        GlobalScope.sendEvent("com.briletec.artquiz.ACTION_UPDATE_PROFILE")
        GlobalScope.sendEvent("com.briletec.artquiz.ACTION_UPDATE_BATTLE")
        // Captured before dismissing, because after dismissal the fragment can be detached and
        // activity would then read as null.
        val activity = activity
        dismissAllowingStateLoss()
        // The new count travels under the "model" key, and CLEAR_TOP reuses an existing refill
        // screen in the task.
        activity?.showActivity(FabergeRefillActivity::class, bundle("model" to newCount), Intent.FLAG_ACTIVITY_CLEAR_TOP)
        activity?.overridePendingTransition(R.anim.fade_in, 0)
    }

    override fun launchPurchaseFlow(info: BasePurchaseFlowInfo) {
        // Any flow type not matched below throws, so each new BasePurchaseFlowInfo subtype needs a
        // branch.
        val code = when (info) {
            is GooglePlayPurchaseFlowInfo -> {
                // With no activity, the method returns here and the presenter gets no code for
                // this attempt.
                info.client.launchBillingFlow(activity ?: return, info.params).responseCode
            }
            is NativePurchaseFlowInfo.Success -> {
                tinkoffPayLauncher.launch(MainFormLauncher.StartData(info.options))
                // This code is reported at once; the payment outcome comes later through
                // tinkoffPayLauncher.
                info.code
            }
            is NativePurchaseFlowInfo.Failure -> info.code
            else -> throw IllegalStateException("Has no billing flow implementation for ${info::class.simpleName}")
        }
        presenter.processBillingFlowResult(code)
    }
}
