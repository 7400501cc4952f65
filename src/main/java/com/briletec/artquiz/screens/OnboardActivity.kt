/*
 * Onboarding screen for OnboardPresenter through the OnboardView callbacks. init binds the screen
 * model, scrollPage animates the pager to a neighbouring page, and exit closes the screen with a
 * fade. onCreate must set up insets and both adapters before the callbacks fill them, and it sends
 * back presses to the presenter.
 */
package com.briletec.artquiz.screens

import android.annotation.SuppressLint
import android.animation.ValueAnimator
import android.os.Bundle
import android.view.ViewGroup
import android.view.animation.OvershootInterpolator
import androidx.activity.addCallback
import androidx.core.animation.doOnEnd
import androidx.core.view.updateLayoutParams
import com.briletec.artquiz.R
import com.briletec.artquiz.databinding.ActivityOnboardBinding
import com.briletec.artquiz.presenters.OnboardPresenter
import com.briletec.artquiz.utils.AppUtils
import com.briletec.artquiz.utils.getHolders
import com.briletec.artquiz.viewmodels.OnboardPageViewModel
import com.briletec.artquiz.viewmodels.OnboardViewModel
import com.briletec.artquiz.viewmodels.PageIndicatorViewModel
import com.briletec.artquiz.views.OnboardView
import com.briletec.databinding.adapterlayout.Adapter
import com.briletec.databinding.adapterlayout.AdapterLayoutGlobalSettings
import com.briletec.databinding.adapterlayout.HolderBuilder
import com.briletec.databinding.adapterlayout.viewTypeOf
import com.briletec.ui.utils.navigationBars
import com.briletec.ui.utils.setupEdgeToEdge
import com.briletec.ui.utils.statusBar
import moxy.ktx.moxyPresenter

class OnboardActivity : ToolbarActivity<ActivityOnboardBinding>(R.layout.activity_onboard), OnboardView {

	/**
	 * Moxy's delegate keeps the presenter when the activity is recreated.
	 */
	private val presenter: OnboardPresenter by moxyPresenter { OnboardPresenter() }

	/**
	 * Kept so a new scrollPage can cancel a page animation that is still running.
	 */
	private var pageAnim: ValueAnimator? = null

	override fun onCreate(inState: Bundle?) {
		super.onCreate(inState)

		// Logged only on a fresh start, not when the activity is restored from saved state.
		if (inState == null) AppUtils.logEvent("onboardingEnter")

		// Moves the skip button below the status bar and the next button above the navigation bar.
		window.setupEdgeToEdge(binding.root) { insets, _ ->
			binding.btnSkip.updateLayoutParams<ViewGroup.MarginLayoutParams> { topMargin = insets.statusBar().top }
			binding.btnNext.updateLayoutParams<ViewGroup.MarginLayoutParams> { bottomMargin = insets.navigationBars().bottom }

			insets
		}

		binding.vpItems.adapter = Adapter {
			holders += viewTypeOf(OnboardPageViewModel::class) to
				HolderBuilder.of(R.layout.item_onboard_page, AdapterLayoutGlobalSettings.viewModelVariableId)
		}

		binding.rvIndicators.adapter = Adapter {
			holders += viewTypeOf(PageIndicatorViewModel::class) to
				HolderBuilder.of(R.layout.item_page_indicator, AdapterLayoutGlobalSettings.viewModelVariableId)
		}

		// Keeps the neighbouring pages' holders attached, so scrollPage can find the target page's
		// view.
		binding.vpItems.offscreenPageLimit = 3

		// Back presses go to the presenter rather than finishing the activity.
		onBackPressedDispatcher.addCallback { presenter.backPage() }
	}

	override fun isLightStatusBarIcons() = true

	override fun init(model: OnboardViewModel) {
		binding.model = model

		// Applies the bindings now rather than on the next frame.
		binding.executePendingBindings()
	}

	// Scrolls to the neighbouring page with a fake drag so the transition can overshoot.
	@SuppressLint("ClickableViewAccessibility")
	override fun scrollPage(forward: Boolean) {
		binding.vpItems.isUserInputEnabled = false

		if (binding.vpItems.beginFakeDrag()) {
			var prevValue = 0f
			pageAnim?.cancel()

			// Uses the neighbour's item x as the drag distance; if no holder is found it falls
			// back to 0, and the drag then does not move.
			val targetX = binding.vpItems.getHolders()
				.find { it.bindingAdapterPosition == (binding.vpItems.currentItem + if (forward) 1 else -1) }
				?.itemView?.x ?: 0f

			pageAnim = ValueAnimator.ofFloat(0f, targetX).apply {
				duration = 600
				interpolator = OvershootInterpolator()
				addUpdateListener {
					val value = it.animatedValue as Float
					// Drags only the change since the last frame, so the deltas add up to targetX.
					// For example, values 0, 300 and 700 drag by -300 and then -400. The overshoot
					// goes past the target and drags back.
					binding.vpItems.fakeDragBy(-(value - prevValue))
					prevValue = value
				}
				// Gives input back to the user and ends the drag when the animation finishes.
				doOnEnd {
					binding.vpItems.isUserInputEnabled = true
					binding.vpItems.endFakeDrag()
				}
			}
			pageAnim?.start()
		}
	}

	override fun exit() {
		finishAfterTransition()
		// Replaces the default closing animation with a fade.
		overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
	}
}
