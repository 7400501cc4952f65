/*
 * Shows a preview of one category: a gradient header, a pager of picture cards and a buy button,
 * driven by a Moxy presenter through the CategoryPreviewView callbacks. The category comes from
 * the "model" extra and feeds the presenter, the header colours, the toolbar title and the button
 * label. A tap on the button logs an event and asks the presenter to buy. The presenter then calls
 * back here for progress, the write-off screen, the purchase dialog or exitWithResult. Page
 * changes fade and slide the description text, and a page transformer sizes each card by its
 * distance from the centre.
 */
package com.briletec.artquiz.screens

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.Animatable
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.view.View
import android.view.ViewGroup
import android.view.animation.OvershootInterpolator
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.get
import androidx.core.view.updateLayoutParams

import com.briletec.artquiz.R
import com.briletec.artquiz.adapters.CategoryPicturesAdapter
import com.briletec.artquiz.databinding.ActivityCategoryPreviewBinding
import com.briletec.artquiz.dialogs.FabergesDialog
import com.briletec.artquiz.drawables.DiagonalGradientDrawable
import com.briletec.artquiz.model.Category
import com.briletec.artquiz.presenters.CategoryPreviewPresenter
import com.briletec.artquiz.utils.AppUtils
import com.briletec.artquiz.utils.addOnPageChangeCallback
import com.briletec.artquiz.utils.imageSpan
import com.briletec.artquiz.utils.plural
import com.briletec.artquiz.utils.plusAssign
import com.briletec.artquiz.viewmodels.CategoryPictureViewModel
import com.briletec.artquiz.viewmodels.CategoryPreviewViewModel
import com.briletec.artquiz.views.CategoryPreviewView
import com.briletec.ui.controls.ProgressDrawable
import com.briletec.ui.controls.ProgressMode
import com.briletec.ui.utils.buildTag
import com.briletec.ui.utils.getOrNull
import com.briletec.ui.utils.navigationBars
import com.briletec.ui.utils.recycler
import com.briletec.ui.utils.setOnGroupSingleTap
import com.briletec.ui.utils.showActivity
import com.briletec.ui.utils.showDialog
import com.briletec.ui.utils.statusBar
import com.briletec.utils.bundle
import com.briletec.utils.getDp

import kotlin.math.abs

import moxy.ktx.moxyPresenter

class CategoryPreviewActivity : ToolbarActivity<ActivityCategoryPreviewBinding>(R.layout.activity_category_preview),
	CategoryPreviewView {

	/**
	 * Built on first access. It reads category, so it can only be used once the intent is
	 * available.
	 */
	val presenter by moxyPresenter { CategoryPreviewPresenter(category) }

	private val category by lazy {
		// API 33 and later use the typed lookup. Older releases cast the result, so a missing or
		// wrong-typed extra becomes an empty Category rather than a crash.
		val extra = if (Build.VERSION.SDK_INT >= 33)
			intent?.getSerializableExtra("model", Category::class.java)
		else
			@Suppress("DEPRECATION")
			intent?.getSerializableExtra("model") as? Category
		extra ?: Category()
	}

	override fun isLightStatusBarIcons() = true

	override fun onCreate(inState: Bundle?) {
		super.onCreate(inState)
		// The header views grow by the status bar height, so 154dp stays visible below it. The
		// button is lifted above the navigation bar.
		setupEdgeToEdge { insets, _ ->
			binding.toolbar.setPadding(0, insets.statusBar().top, 0, 0)
			binding.vHeader.updateLayoutParams { height = getDp(154) + insets.statusBar().top }
			binding.ivHeader.updateLayoutParams { height = getDp(154) + insets.statusBar().top }
			binding.btnBuy.updateLayoutParams<ViewGroup.MarginLayoutParams> { bottomMargin = getDp(37) + insets.navigationBars().bottom }
			insets
		}
		binding.vHeader.background = DiagonalGradientDrawable(
			intArrayOf(category.colorPrimary, category.colorAccent),
			floatArrayOf(0f, 1f)
		)
		toolbar?.title = category.name
		// Clears the background of the toolbar's child at index 1, if that child exists.
		binding.toolbar.getOrNull(1)?.background = ColorDrawable(Color.TRANSPARENT)
		binding.btnBuy.run {
			color1 = category.colorPrimary
			color2 = category.colorAccent
			text = buildBuyText()

			// Passes 500 ms to setOnGroupSingleTap and logs the category id before the purchase
			// starts.
			setOnGroupSingleTap(500L) {
				AppUtils.logEvent("categoryOpenSelected", bundle("categoryId" to category.id.toString()))
				presenter.buyCategory()
			}
		}
		binding.viewPager.adapter = CategoryPicturesAdapter(::onItemClick)
		// Turns off clipping so cards drawn past their page bounds stay visible.
		binding.viewPager.recycler().clipChildren = false

		binding.viewPager.setPageTransformer { page, position -> onPageTransform(page, position) }

		binding.viewPager.addOnPageChangeCallback { i ->
			binding.tvDescr.translationX = 0f
			binding.tvDescr.alpha = 1f
			anim?.cancel()
			val outAnim = ObjectAnimator.ofFloat(binding.tvDescr, "alpha", 1f, 0f).apply { duration = 200 }
			val inAlphaAnim = ObjectAnimator.ofFloat(binding.tvDescr, "alpha", 0f, 1f).apply { duration = 200 }
			val inAnim = ValueAnimator.ofFloat(0f, 1f).apply {
				duration = 200
				this.interpolator = OvershootInterpolator()
				// Moves the text from half its width to 0. For a 400px view it starts at 200px,
				// and the overshoot carries it slightly past 0.
				addUpdateListener { binding.tvDescr.translationX = (1f - it.animatedValue as Float) * binding.tvDescr.width * 0.5f }
				// The start handler gets the new index i. It runs only after the fade-out, while
				// the text is invisible.
				addListener(CategoryPreviewActivityOnCreateInvokeLambdaInlinedDoOnStartClosure5x4x1(this@CategoryPreviewActivity, i))
			}
			val inset = AnimatorSet().apply { playTogether(inAlphaAnim, inAnim) }
			// Runs a 200 ms fade-out, then 200 ms of fade-in and slide together, about 400 ms in
			// total.
			anim = AnimatorSet().apply { playSequentially(outAnim, inset) }
			anim?.start()
		}
	}

	/**
	 * Kept so the next page change can cancel an unfinished animation.
	 */
	private var anim: AnimatorSet? = null

	override fun showProgress(mode: ProgressMode) {
		// Only ACTION mode shows a spinner inside the button, clears its label and disables it.
		// Other modes go to the interface's default.
		if (mode == ProgressMode.ACTION) {
			binding.ivProgress.run {
				val drawable = ProgressDrawable(this).apply {
					setColorIds(R.color.white)
					start()
				}
				setImageDrawable(drawable)
			}
			binding.btnBuy.run {
				text = ""
				isEnabled = false
			}
		} else
			super<CategoryPreviewView>.showProgress(mode)
	}

	override fun dismissProgress() {
		// Undoes the ACTION state: stops the spinner, removes it, and restores the label and the
		// enabled state.
		super<CategoryPreviewView>.dismissProgress()
		(binding.ivProgress.drawable as? Animatable)?.stop()
		binding.ivProgress.setImageDrawable(null)
		binding.btnBuy.run {
			text = buildBuyText()
			isEnabled = true
		}
	}

	override fun init(model: CategoryPreviewViewModel) {
		binding.model = model
		binding.executePendingBindings()
		// Keeps every page attached so neighbouring cards are drawn. ViewPager2 rejects values
		// below 1, hence the floor.
		binding.viewPager.offscreenPageLimit = model.items.size.coerceAtLeast(1)
	}

	override fun scrollToLast() {
		binding.viewPager.setCurrentItem(presenter.model.items.size - 1, false)
	}


	override fun showWriteOffAnim(count: Int) {
		// Passes the count as the "model" extra.
		showActivity(FabergeWriteOffActivity::class, bundle("model" to count), Intent.FLAG_ACTIVITY_CLEAR_TOP)
	}

	override fun showBuyFaberge() {
		showDialog(FabergesDialog::class, null, buildTag(FabergesDialog::class))
	}

	override fun exitWithResult() {
		// Returns the category to the caller under "model" and replaces the exit animation with a
		// fade-out.
		setResult(Activity.RESULT_OK, Intent().apply { this += "model" to category })
		finish()
		overridePendingTransition(0, R.anim.fade_out)
	}

	// Shrinks and fades the side cards so the current page stands out
	private fun onPageTransform(page: View, position: Float) {
		// Cancels the pager's own offset, so all pages sit at the same spot and elevation decides
		// which one is drawn on top.
		page.translationX = page.width * -position
		val group = page as ViewGroup
		val cardView = group[0]
		// 4dp at the centre and 2dp at position ±1, so the current card sits above its neighbours.
		cardView.elevation = getDp(4f) / (abs(position) + 1)
		group.elevation = cardView.elevation
		// Caches the ImageView in the tag, so findViewById runs once per card instead of on every
		// frame.
		val image = cardView.tag as? ImageView ?: cardView.findViewById(R.id.iv_image)
		cardView.tag = image
		// Alpha is 1 at the centre and 0.5 at ±1 or beyond. At position 0.5 it is 0.75.
		image.alpha = (1f - abs(position.coerceIn(-1f, 1f))) * 0.5f + 0.5f
		cardView.updateLayoutParams<ConstraintLayout.LayoutParams> {
			// At position 1 the card is 25dp shorter with a 12.5dp top margin, which keeps it
			// vertically centred.
			val delta = abs(position) * getDp(25f)
			height = (group.height - delta).toInt()
			topMargin = (delta / 2f).toInt()
		}
	}

	fun onItemClick(model: CategoryPictureViewModel, toRight: Boolean) {
		// Uses model.id as the page index. Tapping another card scrolls to it. Tapping the current
		// one steps left or right, clamped so the first and last pages stay put.
		if (model.id != binding.viewPager.currentItem) {
			binding.viewPager.setCurrentItem(model.id, true)
		} else {
			binding.viewPager.setCurrentItem((model.id + if (toRight) 1 else -1).coerceIn(presenter.model.items.indices), true)
		}
	}

	private fun buildBuyText(): SpannedString {
		// The label is the icon, two spaces, then the pluralised coin count.
		val sb = SpannableStringBuilder()
		sb.append(imageSpan(presenter.fabergeIcon))
		sb.append("  ")
		sb.append(plural(R.plurals.write_off_template, category.coins, category.coins))
		return SpannedString(sb)
	}

}
