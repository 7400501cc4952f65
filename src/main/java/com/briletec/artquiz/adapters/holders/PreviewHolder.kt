/*
 * Binds a PreviewViewModel into a list card that shows a wallpaper preview, apply, play and help
 * buttons, progress indicators and a pulsing music icon. A full bind goes through updateAll, while
 * payload updates run only the matching step: progress, or starting or stopping the live
 * wallpaper. start and stop each cancel the other's job and return early if their own job is still
 * active. onSwipe fades the text and apply button and shifts the card by half the gap between its
 * margin-bounded maximum width and its height-derived width.
 */
package com.briletec.artquiz.adapters.holders

import android.animation.Animator
import android.animation.ValueAnimator
import android.graphics.drawable.Animatable
import android.text.Spannable
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.MarginLayoutParamsCompat
import androidx.lifecycle.lifecycleScope
import com.briletec.artquiz.R
import com.briletec.artquiz.controls.showHelp
import com.briletec.artquiz.databinding.ItemPreviewBinding
import com.briletec.artquiz.drawables.Initializable
import com.briletec.artquiz.drawables.Touchable
import com.briletec.artquiz.screens.Payload
import com.briletec.artquiz.utils.AppUtils
import com.briletec.artquiz.utils.SwipeHandler
import com.briletec.artquiz.utils.typefaceOf
import com.briletec.artquiz.viewmodels.PreviewViewModel
import com.briletec.databinding.BindingHolder
import com.briletec.databinding.setFadeVisibility
import com.briletec.ui.controls.ProgressDrawable
import com.briletec.ui.utils.setOnGroupSingleTap
import com.briletec.ui.utils.string
import com.briletec.utils.asActivity
import com.briletec.utils.getDp
import com.briletec.utils.launchUI
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

class PreviewHolder(
    parent: ViewGroup,
    onItemClick: (PreviewViewModel) -> Unit,
    private val onPreviewClick: (PreviewViewModel) -> Unit,
    onPlayClick: (PreviewViewModel) -> Unit
) : BindingHolder<ItemPreviewBinding>(parent, R.layout.item_preview), SwipeHandler {

	init {
		// Apply taps are grouped with a 500 ms window, and the closure gets both the callback and
		// this holder.
		binding.btnApply.setOnGroupSingleTap(500L, PreviewHolderClosure(onItemClick, this))

		binding.ivProgress.setImageDrawable(ProgressDrawable(binding.ivPreview))

		// Each layout change recomputes the card's max width from its current height, then repeats
		// the same update in a posted runnable, after the current layout pass.
		binding.cardPreview.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
			(binding.cardPreview.layoutParams as ConstraintLayout.LayoutParams).let {
				it.matchConstraintMaxWidth = getActualCardWidth()
				binding.cardPreview.requestLayout()
			}

			binding.cardPreview.post {
				(binding.cardPreview.layoutParams as ConstraintLayout.LayoutParams).let {
					it.matchConstraintMaxWidth = getActualCardWidth()
					binding.cardPreview.requestLayout()
				}
			}
		}

		binding.btnPlay.setOnGroupSingleTap(block = PreviewHolderClosure3(onPlayClick, this))

		binding.btnHelp.setOnGroupSingleTap { onMusicClick() }
		binding.tvMusic.setOnGroupSingleTap { onMusicClick() }

		// Both the font and colour span and the underline cover the whole label, from index 0 to
		// its length.
		binding.tvMusic.text = SpannableString(string(R.string.music_wallpaper)).apply {
			setSpan(
				typefaceOf(R.font.roboto_medium, 14f, R.color.picton_blue),
				0,
				length,
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
			)
			setSpan(
				UnderlineSpan(),
				0,
				length,
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
			)
		}
	}

	/**
	 * The help icon switches to its active image while help is shown and is restored in the
	 * callback passed to showHelp; a null helpText shows as an empty string.
	 */
	private fun onMusicClick() {
		AppUtils.logEvent("musicHelpEnter")
		binding.btnHelp.setImageResource(R.drawable.ic_question_act)
		binding.btnHelp.showHelp(model.helpText ?: "") {
			binding.btnHelp.setImageResource(R.drawable.ic_question)
		}
	}

	/**
	 * Screen width minus the card's start and end margins, each counted as 0 without margin
	 * params; a 1080 px screen with 24 px margins gives 1032.
	 */
	private fun getMaxCardWidth(): Int {
		val screenWidth = context.resources.displayMetrics.widthPixels
		val params = binding.cardPreview.layoutParams
		val paddingStart = if (params is ViewGroup.MarginLayoutParams) MarginLayoutParamsCompat.getMarginStart(params) else 0
		val paddingEnd = if (params is ViewGroup.MarginLayoutParams) MarginLayoutParamsCompat.getMarginEnd(params) else 0
		return screenWidth - paddingStart - paddingEnd
	}

	// Card width follows the preview's aspect ratio relative to its height
	private fun getActualCardWidth(): Int {
		// A 1000 px tall card gives 547.8, truncated to 547 by toInt.
		val width = binding.cardPreview.height * 0.5478f
		return width.toInt()
	}

	/**
	 * The cast throws if the bound item is not a PreviewViewModel.
	 */
	val model: PreviewViewModel
		get() = item as PreviewViewModel

	override fun update(item: Any) {
		super.update(item)
		updateAll()
	}

	/**
	 * Payloads are checked independently, so START and STOP in one list run start and then stop.
	 */
	override fun update(item: Any, payloads: List<Any?>) {
		super.update(item, payloads)

		if (payloads.contains(Payload.ALL)) updateAll()

		if (payloads.contains(Payload.START)) start()
		if (payloads.contains(Payload.STOP)) stop()

		if (payloads.contains(Payload.PROGRESS)) updateProgress()
	}

	override fun onSwipe(fraction: Float, position: Float) {
		binding.tvAuthor.alpha = fraction
		binding.tvName.alpha = fraction
		binding.btnApply.alpha = fraction
		// With max 1032 and actual 547, position 1 moves the card left by 242.5 px and position 0
		// leaves it unshifted.
		binding.cardPreview.translationX =  -position * (getMaxCardWidth() - getActualCardWidth()) / 2f
	}

	private fun updateAll() {
		binding.model = model
		binding.executePendingBindings()

		updateProgress()

		updateBreathe()

		// Only a change of state acts: a new spinning ProgressDrawable is made when progress must
		// show, and the current one is stopped and dropped when it must hide.
		when {
			binding.ivActionProgress.visibility != View.VISIBLE && model.showActionProgress -> {
				binding.ivActionProgress.visibility = View.VISIBLE
				binding.ivActionProgress.setImageDrawable(ProgressDrawable(binding.ivActionProgress).apply {
					colorIds = R.color.white
					start()
				})
			}
			binding.ivActionProgress.visibility == View.VISIBLE && !model.showActionProgress -> {
				((binding.ivActionProgress.drawable) as? Animatable)?.stop()
				binding.ivActionProgress.visibility = View.GONE
				binding.ivActionProgress.setImageDrawable(null)
			}
		}

		// Exactly one handler stays on the card, raw touch forwarding for Touchable wallpapers or
		// a 500 ms grouped tap otherwise, because each branch clears the other listener.
		if (model.isTouchableWallpaper) {
			binding.cardPreview.setOnClickListener(null)

			binding.cardPreview.setOnTouchListener { _, event ->
				(model.wallpaper as? Touchable)?.offsetX = -binding.cardPreview.left.toFloat()
				(model.wallpaper as? Touchable)?.offsetY = -binding.cardPreview.top.toFloat() - getDp(22f)

				(model.wallpaper as? Touchable)?.onTouchEvent(event)

				// Returning true consumes every touch event on the card.
				true
			}
		} else {
			binding.cardPreview.setOnTouchListener(null)

			binding.cardPreview.setOnGroupSingleTap(500L) { onPreviewClick(model) }
		}
	}

	private fun updateProgress() {
		// This relies on ivProgress still holding the ProgressDrawable set in init.
		if (model.showProgress) {
			(binding.ivProgress.drawable as ProgressDrawable).progress = model.progressPercent
		}
	}

	private var breatheAnim: ValueAnimator? = null

	private fun updateBreathe() {

		if (model.musicIsRunning) {

			val anim = breatheAnim

			// A new animator is built only when none is running, so rebinds during playback don't
			// restart the pulse.
			if (null == anim || !anim.isRunning) {

				// Scale runs 1, 1.1, 0.9, 1 over 2 s, linearly and repeating indefinitely.
				breatheAnim = ValueAnimator.ofFloat(1f, 1.1f, 0.9f, 1f)
					.apply {
						duration = 2000
						addUpdateListener { anim ->
							val x = anim.animatedValue as Float
							binding.ivMusic.scaleY = x
							binding.ivMusic.scaleX = x
						}
						addListener(object : Animator.AnimatorListener {
							override fun onAnimationRepeat(animation: Animator) {

							}

							override fun onAnimationEnd(animation: Animator) {

							}

							// Cancelling resets the icon to normal scale rather than leaving it
							// mid-pulse.
							override fun onAnimationCancel(animation: Animator) {
								binding.ivMusic.scaleY = 1.0f
								binding.ivMusic.scaleX = 1.0f
							}

							override fun onAnimationStart(animation: Animator) {

							}
						})
						repeatCount = ValueAnimator.INFINITE
						interpolator = LinearInterpolator()
					}

				breatheAnim?.start()
			}
		} else if (!model.musicIsRunning && (breatheAnim?.isRunning == true)) {
			breatheAnim?.cancel()
			breatheAnim = null
		}
	}

	private var startJob: Job? = null

	fun start() {
		stopJob?.cancel()

		if (startJob?.isActive == true) return

		startJob = context.asActivity()?.lifecycleScope?.launchUI {

			// Nothing happens unless the wallpaper is Initializable and the model is downloaded.
			val wallpaper = model.wallpaper as? Initializable ?: return@launchUI

			if (!model.downloaded) return@launchUI

			// A wallpaper without async init starts at once and hides the static image; otherwise
			// it is shown in ivPreview, initialized after 400 ms, and the static image fades out.
			if (!wallpaper.hasAsync) {
				binding.ivPreviewStatic.alpha = 0f
				wallpaper.init()
				return@launchUI
			}

			binding.ivPreview.setImageDrawable(model.wallpaper)

			delay(400L)

			wallpaper.initAsync()

			binding.ivPreviewStatic.setFadeVisibility(false, null, null, null, null)
		}
	}

	private var stopJob: Job? = null

	fun stop() {
		startJob?.cancel()

		if (stopJob?.isActive == true) return

		// Unlike start, this job runs in GlobalScope rather than the activity's lifecycleScope.
		stopJob = GlobalScope.launchUI {

			val wallpaper = model.wallpaper as? Initializable ?: return@launchUI

			if (!model.downloaded) return@launchUI

			if (!wallpaper.hasAsync) {
				binding.ivPreviewStatic.alpha = 0f
				wallpaper.release()
				return@launchUI
			}

			// This reverses start: the static image fades back in, then after 400 ms the wallpaper
			// is released and removed from ivPreview.
			binding.ivPreviewStatic.setFadeVisibility(true, null, null, null, null)

			delay(400L)

			(model.wallpaper as? Initializable)?.release()

			binding.ivPreview.setImageDrawable(null)
		}
	}
}
