/*
 * Runs the app info screen: the Moxy presenter supplies the view model through init, and the
 * screen binds it to the layout. Taps on list items go to the presenter. The rate and contact
 * buttons are handled locally. Contact opens an email chooser whose body describes the device, the
 * user and the profile.
 */
package com.briletec.artquiz.screens

import android.os.Build
import android.os.Bundle
import androidx.core.text.HtmlCompat
import com.briletec.artquiz.R
import com.briletec.artquiz.adapters.AppsAdapter
import com.briletec.artquiz.databinding.ActivityAppInfoBinding
import com.briletec.artquiz.model.Settings
import com.briletec.artquiz.presenters.AppInfoPresenter
import com.briletec.artquiz.utils.AppUtils
import com.briletec.artquiz.utils.setArrowColor2
import com.briletec.artquiz.viewmodels.AppInfoViewModel
import com.briletec.artquiz.views.AppInfoView
import com.briletec.ui.utils.color
import com.briletec.ui.utils.setOnGroupSingleTap
import com.briletec.ui.utils.string
import com.briletec.utils.Utils
import moxy.ktx.moxyPresenter

class AppInfoActivity: ToolbarActivity<ActivityAppInfoBinding>(R.layout.activity_app_info), AppInfoView {
    private val presenter: AppInfoPresenter by moxyPresenter { AppInfoPresenter() }

    override fun onCreate(inState: Bundle?) {
        super.onCreate(inState)
        setupEdgeToEdgeAsGeneral(binding.content)
        binding.toolbar.setArrowColor2(color(R.color.picton_blue))
        // Each tapped item is handed to the presenter, so the response to a tap is decided there
        // rather than in the activity.
        binding.rvItems.adapter = AppsAdapter {
            presenter.onItemClick(it)
        }
        binding.btnRateUs.setOnGroupSingleTap {
            onRateUsClick()
        }
        binding.btnContactUs.setOnGroupSingleTap {
            onContactUsClick()
        }
    }

    override fun init(model: AppInfoViewModel) {
        // Running the pending bindings at once makes the views show the new model right away
        // instead of on the next frame.
        binding.model = model
        binding.executePendingBindings()
    }

    override fun openUrl(url: String) {
        Utils.openUrl(this, url)
    }

    private fun onRateUsClick() {
        AppUtils.logEvent("rateUsEnter")
        Utils.openApp(this)
    }

    private fun onContactUsClick() {
        AppUtils.logEvent("contactUsEnter")
        val subject = string(R.string.review_from_app_template, string(R.string.app_name))
        // The body template gets the OS release, the device model, a fixed version string, the
        // user id and the profile name. With no user, the id becomes the text "null", because
        // toString is called on a nullable value. A missing profile gives an empty name.
        val body = string(R.string.email_body_template, Build.VERSION.RELEASE, Build.MODEL,
            "5.8.6", Settings.user?.id.toString(), presenter.profile?.name.orEmpty())

        Utils.email(this, "info@quizmaker.example", subject,
            HtmlCompat.fromHtml(body, HtmlCompat.FROM_HTML_MODE_COMPACT), null,
            string(R.string.select_email_client))
    }
}
