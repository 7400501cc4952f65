/*
 * Shows a full-height bottom sheet where the user gets more energy by buying with Fabergé (the
 * SECTORS type), buying gold status, or watching an ad. A Moxy presenter, built from the "mode"
 * argument, drives the dialog through the EnergyView callbacks. A buy tap asks the presenter for a
 * confirmation. The presenter shows an InfoDialog, and that dialog's positive result, carried back
 * in the alert result, triggers the purchase. App-wide events keep the sheet in step: profile
 * updates reload it, and a dismissal broadcasts a cancellation unless the last action was started.
 */
package com.briletec.artquiz.dialogs

import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.briletec.artquiz.R
import com.briletec.artquiz.ads.AdsProvider
import com.briletec.artquiz.databinding.DialogEnergyBinding
import com.briletec.artquiz.model.DialogType
import com.briletec.artquiz.presenters.EnergyPresenter
import com.briletec.artquiz.screens.FabergeWriteOffActivity
import com.briletec.artquiz.utils.AppUtils
import com.briletec.artquiz.viewmodels.EnergyViewModel
import com.briletec.artquiz.views.EnergyView
import com.briletec.ui.dialogs.AlertResult
import com.briletec.ui.dialogs.setAlertResultListener
import com.briletec.ui.utils.collectEvents
import com.briletec.ui.utils.navigationBars
import com.briletec.ui.utils.sendEvent
import com.briletec.ui.utils.setLightStatusBarIconsCompat
import com.briletec.ui.utils.setOnGroupSingleTap
import com.briletec.ui.utils.setPaddingBottomCompat
import com.briletec.ui.utils.setupEdgeToEdge
import com.briletec.ui.utils.showActivity
import com.briletec.ui.utils.showDialog
import com.briletec.ui.utils.useShortCutoutEdges
import com.briletec.utils.bundle
import java.io.Serializable
import kotlinx.coroutines.GlobalScope
import moxy.ktx.moxyPresenter

class EnergyDialog : BaseDialog(), EnergyView {

    companion object {
        /**
         * Tags the buy confirmation so that onAlertResult handles only results coming from that
         * dialog.
         */
        private const val TAG_BUY_CONFIRMATION = "TAG_BUY_CONFIRMATION"
    }

    private lateinit var binding: DialogEnergyBinding

    /**
     * A missing or wrongly typed "mode" argument falls back to NORMAL; API 33 and above use the
     * typed getSerializable overload.
     */
    private val presenter by moxyPresenter {
        val args = arguments
        val mode = (if (Build.VERSION.SDK_INT >= 33) {
            args?.getSerializable("mode", Mode::class.java)
        } else {
            @Suppress("DEPRECATION")
            args?.getSerializable("mode") as? Mode
        }) ?: Mode.NORMAL
        EnergyPresenter(mode)
    }

    /**
     * Starts true, so every dismissal counts as a cancel; only sendStartLastAction clears it.
     */
    private var isCancelled = true

    override fun onCreate(inState: Bundle?) {
        super.onCreate(inState)

        // This is the same action that sendUpdate broadcasts, so purchases made here also reload
        // this dialog's data.
        collectEvents({ presenter.reloadCurrent() }, "com.briletec.artquiz.ACTION_UPDATE_PROFILE")
        setAlertResultListener { onAlertResult(it) }
    }

    override fun onCreateDialog(inState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireActivity(), R.style.BottomSheetDialog)
        val root = LayoutInflater.from(context)

        // Inflated without a parent because the dialog sets it as content below; binding must
        // exist before init can assign the model.
        binding = DataBindingUtil.inflate(root, R.layout.dialog_energy, null, false)

        // The Fabergé card maps to SECTORS and the month card to GOLD; the presenter supplies the
        // coin price and calls showBuyConfirmation back.
        binding.cardFaberge.setOnGroupSingleTap(500) {
            presenter.showBuyConfirmation(EnergyPresenter.BuyType.SECTORS)
        }

        binding.cardMonth.setOnGroupSingleTap(500) {
            presenter.showBuyConfirmation(EnergyPresenter.BuyType.GOLD)
        }

        binding.cardAd.setOnGroupSingleTap(500) {
            AppUtils.logEvent(
                "moreEnergyItemSelected",
                bundle(
                    "moreEnergyItem" to "ad"
                )
            )
            onShowAdClick()
        }

        binding.btnClose.setOnGroupSingleTap(500) {
            dismissAllowingStateLoss()
        }

        binding.btnFaberge.setOnGroupSingleTap(500) {
            activity?.showDialog<FabergesDialog>()
        }

        dialog.setContentView(binding.root)
        dialog.window?.useShortCutoutEdges()

        // The top inset is skipped, and the bottom navigation-bar inset becomes the content's
        // bottom padding, so controls stay above the navigation bar.
        dialog.setupEdgeToEdge(setupTopInset = false) { insets ->
            binding.content.setPaddingBottomCompat(navigationBars(insets).bottom)
        }

        // Posted so that the status-bar styling runs after the view is laid out, not during dialog
        // creation.
        binding.root.post {
            dialog.window?.setLightStatusBarIconsCompat(true)
        }

        // Opens fully expanded instead of at the sheet's peek height.
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED

        return dialog
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        // Skipped once sendStartLastAction has run, so starting the action is not reported as a
        // cancel.
        if (isCancelled) {
            GlobalScope.sendEvent("com.briletec.artquiz.ACTION_ENERGY_CANCELLED")
        }
    }

    override fun init(model: EnergyViewModel) {
        binding.model = model
    }

    override fun exit() {
        dismissAllowingStateLoss()
    }

    override fun showBuyFaberge() {
        activity?.showDialog<FabergesDialog>()
    }

    override fun sendUpdate() {
        GlobalScope.sendEvent("com.briletec.artquiz.ACTION_UPDATE_BATTLE")
        GlobalScope.sendEvent("com.briletec.artquiz.ACTION_UPDATE_PROFILE")
    }

    override fun sendStartLastAction() {
        isCancelled = false
        GlobalScope.sendEvent("com.briletec.artquiz.ACTION_START_LAST_ACTION")
    }

    override fun showWriteOffAnim(count: Int) {
        // The Fabergé count travels under the "model" key; FLAG_ACTIVITY_CLEAR_TOP reuses an
        // existing instance in the task.
        val bundle = bundle("model" to count)
        showActivity<FabergeWriteOffActivity>(extras = bundle, flags = Intent.FLAG_ACTIVITY_CLEAR_TOP)
    }

    override fun showBuyConfirmation(type: EnergyPresenter.BuyType, coins: Int) {
        // The buy type under "model" comes back in the result extras, where onAlertResult reads it
        // to choose the purchase.
        val bundle = bundle(
            "type" to DialogType.BUY_PRODUCT,
            "coins" to coins,
            "model" to type
        )
        showDialog<InfoDialog>(bundle, TAG_BUY_CONFIRMATION)
    }

    private fun onShowAdClick() {
        AppUtils.logEvent("adEnter")
        // Reports failure when the activity is not an AdsProvider or has no ads controller.
        presenter.handleAdsDisplaying(
            successDisplay = (activity as? AdsProvider)?.adsController?.showAd() ?: false
        )
    }

    /**
     * Only the positive button of the buy confirmation acts; a missing or unknown type does
     * nothing.
     */
    private fun onAlertResult(result: AlertResult): Unit = with(result) {
        when (tag) {
            TAG_BUY_CONFIRMATION -> {
                when (id) {
                    DialogInterface.BUTTON_POSITIVE -> {
                        val type = if (Build.VERSION.SDK_INT >= 33) {
                            extras?.getSerializable("model", EnergyPresenter.BuyType::class.java)
                        } else {
                            @Suppress("DEPRECATION")
                            extras?.getSerializable("model") as? EnergyPresenter.BuyType
                        }
                        when (type) {
                            EnergyPresenter.BuyType.SECTORS -> presenter.buyAllSectors()
                            EnergyPresenter.BuyType.GOLD -> presenter.buyGoldStatus()
                            else -> {}
                        }
                    }
                }
            }
        }
    }

    enum class Type : Serializable {
        START_BATTLE,
        INVITE,
        INFO,
        START_TRAINING
    }

    /**
     * Read by the presenter factory above; NORMAL is the default when the argument is absent.
     */
    enum class Mode : Serializable {
        NORMAL,
        GOLD_ONLY,
        DAILY_PICTURE
    }
}
