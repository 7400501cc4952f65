/*
 * Shows the system splash screen while SplashPresenter loads, and keeps it up until the presenter
 * calls startApp or shows a non-empty warning. On create, it records whether the device has
 * gravity and gyroscope sensors as analytics user properties. It asks the presenter to retry when
 * the network returns and on every resume. It also reads any dynamic link from the launch intent:
 * install links log a one-time appInstall event with their campaign, and invite links cancel
 * MainPresenter's pending invite job and hand the URL to InviteScanner.
 */
package com.briletec.artquiz.screens

import android.annotation.SuppressLint
import android.content.Intent
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Bundle

import androidx.core.content.getSystemService
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen

import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.dynamiclinks.ktx.dynamicLinks
import com.google.firebase.ktx.Firebase
import com.briletec.artquiz.R
import com.briletec.artquiz.databinding.ActivitySplashBinding
import com.briletec.artquiz.managers.InviteScanner
import com.briletec.artquiz.model.Settings
import com.briletec.artquiz.presenters.MainPresenter
import com.briletec.artquiz.presenters.SplashPresenter
import com.briletec.artquiz.utils.AppUtils
import com.briletec.artquiz.views.SplashView
import com.briletec.ui.controls.ProgressMode
import com.briletec.ui.utils.showActivity
import com.briletec.utils.ConnectionObserver
import com.briletec.utils.NetworkType
import com.briletec.utils.bundle

import moxy.presenter.InjectPresenter

class SplashActivity : ToolbarActivity<ActivitySplashBinding>(R.layout.activity_splash),
    SplashView {

    @InjectPresenter
    lateinit var presenter: SplashPresenter

    private var loaded = false

    override fun onCreate(inState: Bundle?) {
        // The splash screen is installed before super.onCreate, as the splash screen library
        // expects; the handle is used at the end to hold the splash.
        val screen = installSplashScreen()
        super.onCreate(inState)

        setupEdgeToEdgeAsGeneral(binding.content)

        Firebase.analytics.setUserProperty(
            "hasGravity",
            (getSystemService<SensorManager>()?.getDefaultSensor(Sensor.TYPE_GRAVITY) != null).toString()
        )

        Firebase.analytics.setUserProperty(
            "hasGyroscope",
            (getSystemService<SensorManager>()?.getDefaultSensor(Sensor.TYPE_GYROSCOPE) != null).toString()
        )

        // Inside the callback, this is the new NetworkType; any value other than NONE triggers a
        // retry.
        ConnectionObserver(this) {
            if (this != NetworkType.NONE) presenter.retryIfNeeded()
        }

        //обработка ссылки на установку
        Firebase.dynamicLinks
            .getDynamicLink(intent)
            .addOnSuccessListener(this) { pdld ->
                pdld?.link?.let { link ->
                    if (link.path.toString().contains("install")) {
                        //сообщили, что приложение было установлено, по-блжайшему запуску
                        link.getQueryParameter("campaign")?.let { campaign ->
                            if (!Settings.appInstallSent) {
                                AppUtils.logEvent(
                                    "appInstall",
                                    bundle("campaign" to campaign)
                                )
                                // Setting and saving the flag at once stops later launches from
                                // logging the install again.
                                Settings.appInstallSent = true
                                Settings.save()
                            }
                        }
                    } else if (link.path.toString().contains("invite")) {
                        //сразу же замечаем наличие приглашения
                        MainPresenter.inviteJob?.cancel()
                        InviteScanner.initByInviteUrl(link.toString())
                    }
                }
            }.addOnFailureListener(this) { e -> }

        // The splash library polls this condition, so the splash stays visible while loaded is
        // false; only startApp and a non-empty showMessage set it to true.
        screen.setKeepOnScreenCondition { !loaded }
    }

    override fun onResume() {
        super.onResume()
        presenter.retryIfNeeded()
    }

    override fun showProgress(mode: ProgressMode) {
    }

    override fun dismissProgress() {
    }

    override fun startApp() {
        loaded = true
        showActivity(
            this,
            MainActivity::class,
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        )
        finish()
        // Passing zero for both animations turns off the transition from the splash to
        // MainActivity.
        overridePendingTransition(0, 0)
    }

    @SuppressLint("SetTextI18n")
    override fun showMessage(message: String?) {
        binding.tvWarning.text = message
        // A null or empty message leaves the splash up, while a real warning releases it so
        // tvWarning can be seen.
        if (!message.isNullOrEmpty()) {
            loaded = true
        }
    }
}
