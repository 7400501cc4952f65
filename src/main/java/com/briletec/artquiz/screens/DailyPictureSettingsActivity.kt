/*
 * Screen for the daily picture notification settings. onCreate logs the entry event, sets up the
 * time list and the disable button, and registers the dialog result listener. The presenter calls
 * init, possibly many times, to bind its model. User actions go to the presenter, and dialog
 * answers return through onAlertResult.
 */
package com.briletec.artquiz.screens

import android.content.DialogInterface
import android.os.Bundle
import com.briletec.artquiz.R
import com.briletec.artquiz.adapters.SmallTimesAdapter
import com.briletec.artquiz.databinding.ActivityDailyPictureSettingsBinding
import com.briletec.artquiz.dialogs.InfoDialog
import com.briletec.artquiz.model.DialogType
import com.briletec.artquiz.presenters.DailyPictureSettingsPresenter
import com.briletec.artquiz.utils.AppUtils
import com.briletec.artquiz.utils.setArrowColor2
import com.briletec.artquiz.viewmodels.DailyPictureSettingsViewModel
import com.briletec.artquiz.views.DailyPictureSettingsView
import com.briletec.ui.dialogs.AlertResult
import com.briletec.ui.dialogs.setAlertResultListener
import com.briletec.ui.utils.color
import com.briletec.ui.utils.setOnGroupSingleTap
import com.briletec.ui.utils.showDialog
import com.briletec.utils.bundle
import moxy.ktx.moxyPresenter

class DailyPictureSettingsActivity : ToolbarActivity<ActivityDailyPictureSettingsBinding>(R.layout.activity_daily_picture_settings), DailyPictureSettingsView {

    /**
     * moxyPresenter creates the presenter through the lambda, and Moxy keeps it across
     * configuration changes.
     */
    private val presenter by moxyPresenter { DailyPictureSettingsPresenter() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupEdgeToEdgeAsGeneral(binding.content)
        AppUtils.logEvent("dailyArtSettingsEnter", bundle("mode" to "regular"))
        binding.toolbar.setArrowColor2(color(R.color.picton_blue))
        // The adapter reads selectedTime from the presenter's model each time it needs it. A
        // tapped time is applied only if requestPushSubscribe returns true. The same "time" key is
        // read back from the alert extras in onAlertResult.
        binding.rvItems.adapter = SmallTimesAdapter({ presenter.model.selectedTime }, { time ->
            if (presenter.requestPushSubscribe(bundle("time" to time))) presenter.changePushTime(time)
        })
        binding.btnDisable.background = AppUtils.buildTextButtonBackground()
        binding.btnDisable.setOnGroupSingleTap(500L) {
            showDialog(InfoDialog::class, bundle("type" to DialogType.DISABLE_NOTIFICATIONS), TAG_DISABLE)
        }
        // Routes every dialog result to onAlertResult, including those from the disable dialog
        // tagged TAG_DISABLE.
        setAlertResultListener { onAlertResult(it) }
    }

    override fun init(model: DailyPictureSettingsViewModel) {
        // Detaching the listener first stops the binding's own update of the checked state from
        // starting the enable flow. The binding is applied at once, and only then is the listener
        // added back.
        binding.swNotifications.setOnCheckedChangeListener(null)
        binding.model = model
        binding.executePendingBindings()
        // Only switching on does anything. Turning notifications off goes through the disable
        // dialog instead.
        binding.swNotifications.setOnCheckedChangeListener { _, isChecked -> if (isChecked && presenter.requestPushSubscribe()) presenter.doActionOrSignIn(DailyPictureSettingsPresenter.Action.ENABLE_NOTIFS) }
    }

    private fun onAlertResult(result: AlertResult) {
        // Only the positive button of the disable dialog turns notifications off. Any other answer
        // is ignored.
        if (result.tag == TAG_DISABLE && result.id == DialogInterface.BUTTON_POSITIVE) {
            presenter.changeNotifsEnabled(false)
        } else if (result.tag == "com.briletec.artquiz.views.ENABLE_PUSH") {
            // Any button other than positive calls init again with the current model, which sets
            // the switch back to the model's state.
            when (result.id) {
                DialogInterface.BUTTON_POSITIVE -> {
                    // For example, extras holding "time" = 9 lead to doActionOrSignIn(9). Without
                    // extras, or without that key, the ENABLE_NOTIFS action is used.
                    val time = result.extras?.getIntOrNull("time")
                    if (time != null) {
                        presenter.doActionOrSignIn(time)
                    } else {
                        presenter.doActionOrSignIn(DailyPictureSettingsPresenter.Action.ENABLE_NOTIFS)
                    }
                }
                else ->
                    init(presenter.model)
            }
        }
    }

    /**
     * getInt returns 0 for an absent key, so containsKey is what tells a missing time apart from a
     * stored 0.
     */
    private fun Bundle.getIntOrNull(key: String) = if (containsKey(key)) getInt(key) else null


    companion object {
        private const val TAG_DISABLE = "TAG_DISABLE"
    }
}
