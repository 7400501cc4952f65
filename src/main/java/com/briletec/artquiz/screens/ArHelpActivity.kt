/*
 * Shows an AR introduction screen with a Lottie animation and a start button. Start first asks for
 * the camera permission. Only a granted result calls startAr, which asks ARCore to be installed or
 * confirmed. When ARCore reports INSTALLED, the help flag is cleared and saved, then ArActivity
 * opens with this activity's extras and this screen closes. An UnavailableException from ARCore is
 * shown as an error instead.
 */
package com.briletec.artquiz.screens

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.core.view.updateLayoutParams
import com.airbnb.lottie.LottieDrawable
import com.google.ar.core.ArCoreApk
import com.google.ar.core.exceptions.UnavailableException
import com.briletec.artquiz.R
import com.briletec.artquiz.databinding.ActivityArHelpBinding
import com.briletec.artquiz.model.Settings
import com.briletec.artquiz.presenters.ArHelpPresenter
import com.briletec.artquiz.utils.AppUtils
import com.briletec.artquiz.views.ArHelpView
import com.briletec.ui.utils.PermissionIn
import com.briletec.ui.utils.PermissionState
import com.briletec.ui.utils.SinglePermissionContract
import com.briletec.ui.utils.addDefaultCallbacks
import com.briletec.ui.utils.launch
import com.briletec.ui.utils.navigationBars
import com.briletec.ui.utils.setOnGroupSingleTap
import com.briletec.ui.utils.showActivity
import com.briletec.ui.utils.statusBar
import com.briletec.ui.utils.string
import com.briletec.utils.dp
import moxy.presenter.InjectPresenter

class ArHelpActivity: ToolbarActivity<ActivityArHelpBinding>(R.layout.activity_ar_help), ArHelpView {
    @InjectPresenter
    lateinit var presenter: ArHelpPresenter

    /**
     * Registered as a field initializer, so registration happens before the activity starts, as
     * the result API requires. On denial the contract is given the camera_denied text, and any
     * state other than GRANTED does nothing here.
     */
    private val startArPermissionLauncher: ActivityResultLauncher<PermissionIn> = registerForActivityResult(SinglePermissionContract(
        this, deniedMsg = string(R.string.camera_denied))) { output ->
        if (output.state == PermissionState.GRANTED) {
            startAr()
        }
    }.addDefaultCallbacks(this)

    override fun onCreate(inState: Bundle?) {
        super.onCreate(inState)
        // Moves the close frame below the status bar. It places the start button 46.dp above the
        // bottom navigation inset, so with a 48 px bar the margin becomes 46.dp plus 48 px.
        setupEdgeToEdge { insets, _ ->
            binding.frameClose.setPadding(0, insets.statusBar().top, 0, 0)
            binding.btnStart.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                bottomMargin = 46.dp + insets.navigationBars().bottom
            }
            insets
        }

        binding.ivAnim.apply {
            val animDrawable = AppUtils.buildLottieDrawable("ar_help.json").apply {
                // The animation plays once. A tap restarts it only when it has stopped, so tapping
                // during playback does not jump back to the start.
                repeatCount = 0
                start()
            }
            setImageDrawable(animDrawable)
            setOnGroupSingleTap {
                val currentDrawable = drawable as? LottieDrawable ?: return@setOnGroupSingleTap
                if (currentDrawable.isRunning.not()) {
                    currentDrawable.start()
                }
            }
        }
        binding.btnClose.setOnGroupSingleTap(1000L) {
            finish()
        }
        binding.btnStart.setOnGroupSingleTap(1000L) {
            onStartClick()
        }
    }

    private fun onStartClick() {
        startArPermissionLauncher.launch(Manifest.permission.CAMERA, true)
    }

    private fun startAr() {
        try {
            // With userRequestedInstall true, ARCore may return INSTALL_REQUESTED and start its
            // own install flow. That case falls into the empty branch, and nothing here retries
            // afterwards.
            val installStatus = ArCoreApk.getInstance().requestInstall(this, true)
            when (installStatus) {
                ArCoreApk.InstallStatus.INSTALLED -> {
                    // The flag is cleared and saved before navigating, so this screen is skipped
                    // next time even though it finishes right away.
                    Settings.showArHelp = false
                    Settings.save()
                    showActivity(ArActivity::class, intent.extras, Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    finish()
                }
                else -> {
                }
            }
        } catch (e: UnavailableException) {
            // Raised when ARCore cannot be used or installed, for example on an unsupported device
            // or when the install is declined.
            showError(string(R.string.ar_core_install_error))
        }
    }
}
