/*
 * Shows the details of one achievement that arrives as a serializable "model" extra in the
 * launching intent, and closes again if that extra is absent. onCreate sets the status bar icon
 * style, turns system bar insets into content padding, binds the model into the layout and logs an
 * entry event. It then wires the OK button and the root view to finish the screen with its
 * transition.
 */
package com.briletec.artquiz.screens

import android.os.Build
import android.os.Bundle
import com.briletec.artquiz.R
import com.briletec.artquiz.databinding.ActivityAwardBinding
import com.briletec.artquiz.model.AchievementModel
import com.briletec.artquiz.presenters.AwardPresenter
import com.briletec.artquiz.utils.AppUtils
import com.briletec.artquiz.views.AwardView
import com.briletec.ui.utils.navigationBars
import com.briletec.ui.utils.setLightStatusBarIconsCompat
import com.briletec.ui.utils.setOnGroupSingleTap
import com.briletec.ui.utils.statusBar
import com.briletec.utils.bundle
import moxy.presenter.InjectPresenter

class AwardActivity : ToolbarActivity<ActivityAwardBinding>(R.layout.activity_award), AwardView {

    @InjectPresenter
    lateinit var presenter: AwardPresenter

    override fun onCreate(inState: Bundle?) {
        super.onCreate(inState)

        // Posting defers the icon change until after the current main-thread work, so it runs once
        // onCreate has finished.
        binding.root.post {
            val window = this.window
            if (window != null) setLightStatusBarIconsCompat(window, true)
        }

        setupEdgeToEdge(
            0x01000000,
            onInsetsChanged = { insets, _ ->
                binding.content.setPadding(
                    0,
                    insets.statusBar().top,
                    0,
                    insets.navigationBars().bottom
                )
                insets
            }
        )

        // From API 33 the typed overload is used; below it, the safe cast turns an extra of
        // another type into null.
        val model = if (Build.VERSION.SDK_INT >= 33) {
            intent?.getSerializableExtra("model", AchievementModel::class.java)
        } else {
            intent?.getSerializableExtra("model") as? AchievementModel
        }
        // With no usable model the screen finishes and returns early, so no event is logged and no
        // tap listeners are set.
        binding.model = model ?: run {
            finish()
            return
        }
        // Forces the model values into the views now rather than on the next frame.
        binding.executePendingBindings()

        binding.model?.id?.let { id ->
            AppUtils.logEvent("awardDetailsEnter", bundle("awardId" to id.toString()))
        }

        binding.btnOk.background = AppUtils.buildTextButtonBackground()
        binding.btnOk.setOnGroupSingleTap(500L) {
            supportFinishAfterTransition()
        }

        // Tapping anywhere on the root also closes the screen, just like the OK button.
        binding.root.setOnGroupSingleTap(500L) {
            supportFinishAfterTransition()
        }
    }

}
