/*
 * Data binding adapters that map custom "bind:" layout attributes onto views: ViewPager2 pages,
 * Toolbar menus and clicks, progress and pie controls, image cross-fades, padding and layout
 * params, counting numbers and fading text colors. The ViewPager2 page is also read back for
 * two-way binding through the inverse adapter and its change listener. Adapters that may run again
 * on every rebind keep their state in view tags, such as the page callback, the menu observe
 * scope, animation jobs, running animators and their last target, so each new bind can cancel or
 * skip what the previous one started. Most adapters take nullable values and leave a property as
 * it is when its attribute is null. applyAnimateAttr is the shared step that skips a repeated
 * target, cancels the running ValueAnimator and starts one built lazily.
 */
package com.briletec.artquiz.adapters

import android.animation.Animator
import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PointF
import android.graphics.drawable.Animatable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.BindingAdapter
import androidx.databinding.InverseBindingAdapter
import androidx.databinding.InverseBindingListener
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.briletec.artquiz.R
import com.briletec.artquiz.controls.GradientButton
import com.briletec.artquiz.controls.PieView
import com.briletec.artquiz.controls.ProgressButton
import com.briletec.artquiz.controls.ProgressView
import com.briletec.artquiz.controls.SmoothDrawableTransition2
import com.briletec.artquiz.drawables.ColorSwapperDrawable
import com.briletec.artquiz.utils.addOnPageChangeCallback
import com.briletec.artquiz.utils.changeColors
import com.briletec.artquiz.utils.setArrowColor2
import com.briletec.artquiz.utils.outlineAmbientShadowColorCompat
import com.briletec.artquiz.utils.outlineSpotShadowColorCompat
import com.briletec.databinding.observable.observe
import com.briletec.ui.controls.AsymmetricCardView
import com.briletec.ui.drawables.SmoothTransitionDrawable
import com.briletec.ui.utils.font
import com.briletec.utils.asActivity
import com.briletec.utils.launchHere
import com.briletec.utils.viewScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.plus

@BindingAdapter("bind:page")
fun setViewPager2Page(viewPager: ViewPager2, position: Int) {
    // Any exception thrown by setCurrentItem is discarded, and the pager keeps its current page.
    runCatching { viewPager.setCurrentItem(position) }
}

@InverseBindingAdapter(attribute = "bind:page")
fun getViewPager2Page(viewPager: ViewPager2): Int {
    // Data binding calls this after the pageAttrChanged listener fires, to write the pager's
    // current item back into the bound property.
    return viewPager.currentItem
}

/**
 * The callback registered here is kept under a view tag, so each rebind removes the previous one
 * first and the pager holds at most one callback from this adapter.
 */
@BindingAdapter(value = ["bind:pageAttrChanged"])
fun setViewPager2PageChangeListener(
    viewPager: ViewPager2,
    attrChange: InverseBindingListener
) {
    (viewPager.getTag(R.string.on_page_change_listener) as? ViewPager2.OnPageChangeCallback)?.let {
        // Without this removal, every rebind would add another callback and onChange would fire
        // once per stacked callback.
        viewPager.unregisterOnPageChangeCallback(it)
    }
    // The cast above relies on the stored tag being the OnPageChangeCallback that
    // addOnPageChangeCallback returns.
    viewPager.setTag(
        R.string.on_page_change_listener,
        viewPager.addOnPageChangeCallback { attrChange.onChange() }
    )
}

/**
 * Cancelling the scope kept from the previous bind stops the observers of the old item list before
 * new ones start. If the toolbar's context yields no activity, nothing is observed.
 */
@BindingAdapter("bind:menuItems")
fun setMenuItems(toolbar: Toolbar, items: List<MenuItemViewModel>) {
    (toolbar.getTag(R.string.menu_item_observe_scope) as? CoroutineScope)?.cancel()
    toolbar.context.asActivity()?.let { activity ->
        val scope = activity.lifecycleScope + Job(activity.lifecycleScope.coroutineContext[Job])
        toolbar.setTag(R.string.menu_item_observe_scope, scope)
        // The scope's Job is a child of the activity's lifecycle Job, so the observers stop with the
        // activity as well as on the next bind.
        // Models whose id has no item in the current menu are skipped, so the menu must be
        // inflated before this runs.
        items.forEach { model ->
            toolbar.menu.findItem(model.id)?.let { menuItem ->
                model.enabled.observe(scope) {
                    // A null enabled value counts as disabled.
                    menuItem.isEnabled = it == true
                }
                model.icon.observe(scope) {
                    menuItem.setIcon(it)
                }
            }
        }
    }
}

/**
 * This shares the scope tag with setMenuItems, so binding a single item also cancels observers set
 * up by an earlier list bind on the same toolbar.
 */
@BindingAdapter("bind:menuItem")
fun setMenuItem(toolbar: Toolbar, item: MenuItemViewModel) {
    setMenuItems(toolbar, listOf(item))
}

/**
 * Ambient and spot shadow colors are both set to the same value through the compat extension
 * properties.
 */
@BindingAdapter(value = ["bind:shadowColorCompat"])
fun setShadowColorCompat(view: View, color: Int) {
    view.outlineAmbientShadowColorCompat = color
    view.outlineSpotShadowColorCompat = color
}

/**
 * With requireAll = false a missing attribute arrives as null and leaves that property unchanged;
 * the maximum is assigned before the progress when both arrive in one bind.
 */
@BindingAdapter(requireAll = false, value = ["bind:maxProgress", "bind:progress"])
fun setProgressViewParams(view: ProgressView, maxProgress: Float?, progress: Float?) {
    maxProgress?.let { view.maxProgress = it }
    progress?.let { view.progress = it }
}

@BindingAdapter(
    requireAll = false, value =
        [
            "bind:onMenuItemClick",
            "bind:onMenuItemClickDelay"
        ]
)
/**
 * Clicks that come within the debounce window of the last handled click are swallowed. Example
 * with no delay given (500 ms): clicks at 1000, 1300 and 1600 ms run the first, drop the second
 * because 300 < 500, and run the third because 600 >= 500.
 */
fun setOnMenuItemClick(toolbar: Toolbar, onClick: ((menuItemId: Int) -> Unit)?, delay: Long?) {
    if (onClick == null) {
        // A null callback removes any listener this adapter set before.
        toolbar.setOnMenuItemClickListener(null)
    } else {
        val debounceDelay = delay ?: 500L
        toolbar.setOnMenuItemClickListener { item ->
            // the toolbar tag keeps the time of the last handled click
            val lastClickMillis = toolbar.getTag(2132017871) as? Long ?: 0L

            if (System.currentTimeMillis() - lastClickMillis < debounceDelay)
                // A dropped click still returns true, so it counts as consumed and is not handled
                // elsewhere.
                return@setOnMenuItemClickListener true

            // Only clicks that are handled update the time, so the window is measured from the
            // last accepted click.
            toolbar.setTag(2132017871, System.currentTimeMillis())
            onClick(item.itemId)
            true
        }
    }
}

@BindingAdapter(
    requireAll = false, value =
        [
            "bind:progressLeftColor",
            "bind:progressRightColor",
            "bind:progressBackColor",
        ]
)
fun setProgressViewColors(
    view: ProgressView,
    leftColor: Int?,
    rightColor: Int?,
    backColor: Int?,
) {
    leftColor?.let { view.colorLeft = it }
    rightColor?.let { view.colorRight = it }
    backColor?.let { view.colorBack = it }
}

@BindingAdapter("bind:progressColors")
fun setProgressBarColors(view: ProgressBar, colors: IntArray) {
    // The array is spread into changeColors as varargs.
    view.changeColors(*colors)
}

@BindingAdapter(value = ["bind:progressColor"])
fun setProgressBarColor(view: ProgressBar, color: Int) {
    // The same color is passed twice, giving a single color.
    view.changeColors(color, color)
}


@BindingAdapter(
    requireAll = false, value =
        [
            "bind:srcAnimatedAndStartAnim",
            "bind:srcScaleTypeAndStartAnim",
            "bind:srcAnimEnabledAndStartAnim",
            "bind:srcAnimDurationAndStartAnim"
        ]
)
/**
 * Cross-fades from the current drawable to the new image with a SmoothTransitionDrawable. A
 * transition still running from an earlier bind has its doOnEnd cleared and is stopped first, so
 * its end step cannot later swap in an outdated image. Only an explicit false turns the animation
 * off; null counts as enabled.
 */
fun setImageAnimatedAndStartAnim(
    view: ImageView,
    image: Drawable?,
    scaleType: ImageView.ScaleType?,
    enableAnim: Boolean?,
    durationMillis: Long?
) {
    val smoothDrawable = view.drawable as? SmoothTransitionDrawable
    val duration = durationMillis ?: 200L
    val newScaleType = scaleType ?: ImageView.ScaleType.CENTER_CROP
    smoothDrawable?.doOnEnd = null
    smoothDrawable?.stop()
    // Without animation, every Animatable that could still be playing (the current drawable and
    // both ends of an interrupted transition) is stopped before the image is set directly.
    if (enableAnim == false) {
        (view.drawable as? Animatable)?.stop()
        (smoothDrawable?.from as? Animatable)?.stop()
        (smoothDrawable?.to as? Animatable)?.stop()
        view.scaleType = newScaleType
        view.setImageDrawable(image)
        (image as? Animatable)?.start()
    } else {
        // A missing drawable on either side becomes a transparent ColorDrawable, so the transition
        // always has two ends; a first bind on an empty view fades in from transparent.
        val from = view.drawable ?: ColorDrawable(0)
        val fromScaleType = view.scaleType

        val to = image ?: ColorDrawable(0)
        val toScaleType = newScaleType

        val newSmoothDrawable =
            SmoothTransitionDrawable(
                from,
                fromScaleType,
                to,
                toScaleType,
                duration
            )
        // The transition drawable is given both scale types and is shown with FIT_XY; the
        // requested scale type is restored in doOnEnd.
        view.scaleType = ImageView.ScaleType.FIT_XY
        view.setImageDrawable(newSmoothDrawable)
        // When the fade ends, the transition is replaced by the real image, so the view stops
        // holding the transition drawable. The leftover Animatables are stopped, and the image is
        // started only if it is not already running, because it was started when the fade began.
        newSmoothDrawable.doOnEnd = {
            (smoothDrawable?.from as? Animatable)?.stop()
            (smoothDrawable?.to as? Animatable)?.stop()
            (newSmoothDrawable.from as? Animatable)?.stop()
            view.setImageDrawable(image)
            view.scaleType = newScaleType
            (image as? Animatable)?.apply {
                if (!isRunning)
                    start()
            }
        }
        // The new image is started along with the fade, so an animated image is already playing
        // while it fades in.
        newSmoothDrawable.start()
        (image as? Animatable)?.start()
    }
}

@BindingAdapter(
    requireAll = false, value =
        [
            "bind:srcAnimated2",
            "bind:srcScaleType2",
            "bind:srcAnimEnabled2",
            "bind:srcAnimDuration2",
        ]
)
/**
 * Same flow as setImageAnimatedAndStartAnim, using SmoothDrawableTransition2. The cast below
 * recognizes only that type, so a running SmoothTransitionDrawable left on the view is not stopped
 * here.
 */
fun setImageAnimated2(
    view: ImageView,
    image: Drawable?,
    scaleType: ImageView.ScaleType?,
    enableAnim: Boolean?,
    durationMillis: Long?
) {
    val smoothDrawable = view.drawable as? SmoothDrawableTransition2
    val duration = durationMillis ?: 200L
    val newScaleType = scaleType ?: ImageView.ScaleType.CENTER_CROP
    smoothDrawable?.doOnEnd = null
    smoothDrawable?.stop()
    if (enableAnim == false) {
        (view.drawable as? Animatable)?.stop()
        (smoothDrawable?.from as? Animatable)?.stop()
        (smoothDrawable?.to as? Animatable)?.stop()
        view.scaleType = newScaleType
        view.setImageDrawable(image)
        (image as? Animatable)?.start()
    } else {
        val from = view.drawable ?: ColorDrawable(0)
        val fromScaleType = view.scaleType

        val to = image ?: ColorDrawable(0)
        val toScaleType = newScaleType

        val newSmoothDrawable =
            SmoothDrawableTransition2(
                from,
                fromScaleType,
                to,
                toScaleType,
                duration
            )
        view.scaleType = ImageView.ScaleType.FIT_XY
        view.setImageDrawable(newSmoothDrawable)
        newSmoothDrawable.doOnEnd = {
            (smoothDrawable?.from as? Animatable)?.stop()
            (smoothDrawable?.to as? Animatable)?.stop()
            (newSmoothDrawable.from as? Animatable)?.stop()
            view.setImageDrawable(image)
            view.scaleType = newScaleType
            (image as? Animatable)?.apply {
                if (!isRunning)
                    start()
            }
        }
        newSmoothDrawable.start()
        (image as? Animatable)?.start()
    }
}

@BindingAdapter(
    requireAll = false, value = [
        "bind:startAnim",
        "bind:startDelayMillis",
        "bind:stopDelayMillis"
    ]
)
/**
 * Starts or stops the view's Animatable, with optional delays run as jobs on the view's scope and
 * kept in tags. Nothing happens when the drawable is not Animatable or start is null. Example:
 * true with a 300 ms start delay stores a start job; another true within 300 ms adds no job
 * because that job is still active; a false before it fires cancels it, and nothing needs stopping
 * since the animation never ran.
 */
fun startAnim(
    imageView: AppCompatImageView,
    start: Boolean?,
    startDelayMillis: Long?,
    stopDelayMillis: Long?
) {
    val animatable = imageView.drawable as? Animatable ?: return
    start?.let { shouldStart ->
        val startJob = imageView.getTag(R.string.start_anim_job) as? Job
        val stopJob = imageView.getTag(R.string.stop_anim_job) as? Job

        if (shouldStart) {
            stopJob?.cancel()
            // A new start is scheduled only when the animation is idle and no delayed start is
            // pending.
            if (!animatable.isRunning && startJob?.isActive != true) {
                stopJob?.cancel()
                
                if (startDelayMillis != null && startDelayMillis > 0) {
                    imageView.setTag(R.string.start_anim_job, imageView.viewScope.launchHere {
                        delay(startDelayMillis)
                        animatable.start()
                    })
                } else {
                    animatable.start()
                }
            }
        } else {
            startJob?.cancel()
            // Mirrors the start branch: a stop is scheduled only when the animation is running and
            // no delayed stop is pending.
            if (animatable.isRunning && stopJob?.isActive != true) {
                startJob?.cancel()
                
                if (stopDelayMillis != null && stopDelayMillis > 0) {
                    imageView.setTag(R.string.stop_anim_job, imageView.viewScope.launchHere {
                        delay(stopDelayMillis)
                        animatable.stop()
                    })
                } else {
                    animatable.stop()
                }
            }
        }

    }
}

@BindingAdapter(
    requireAll = false, value =
        [
            "bind:paddingLeft",
            "bind:paddingTop",
            "bind:paddingRight",
            "bind:paddingBottom"
        ]
)
/**
 * Each null side keeps the view's current padding; binding only paddingTop = 8 leaves left, right
 * and bottom as they were.
 */
fun setPaddingCompat(
    view: View,
    paddingLeft: Int?,
    paddingTop: Int?,
    paddingRight: Int?,
    paddingBottom: Int?
) {
    view.setPadding(
        paddingLeft ?: view.paddingLeft,
        paddingTop ?: view.paddingTop,
        paddingRight ?: view.paddingRight,
        paddingBottom ?: view.paddingBottom
    )
}

@BindingAdapter(
    value =
        [
            "bind:progressColor",
        ]
)
/**
 * This targets the ProgressView from the ui.controls package, not the one imported above; a null
 * color is ignored.
 */
fun setProgressColor(
    progressView: com.briletec.ui.controls.ProgressView,
    color: Int?
) {
    color?.let { progressView.changeProgressColor(it) }
}

@BindingAdapter(
    requireAll = false,
    value = [
        "bind:layout_width_compat",
        "bind:layout_height_compat"
    ]
)
fun setLayoutParams(
    view: View,
    width: Int?,
    height: Int?
) {
    // The params are assigned back so the view takes the new size; a null width or height keeps
    // its current value.
    view.layoutParams = view.layoutParams.apply {
        this.width = width ?: this.width
        this.height = height ?: this.height
    }
}

@BindingAdapter("bind:dimensionRatioCompat")
fun setConstraintLayoutParams(
    view: View,
    ratio: String?
) {
    // The view's layout params must be ConstraintLayout.LayoutParams, or this cast throws
    // ClassCastException.
    val params = view.layoutParams as ConstraintLayout.LayoutParams
    params.dimensionRatio = ratio
    view.layoutParams = params
}

@BindingAdapter("bind:arrowColor")
fun setArrowColor(toolbar: Toolbar, color: Int?) {
    color?.let { toolbar.setArrowColor2(it) }
}

@BindingAdapter("bind:layout_ratioCompat")
fun setDimensionRatio(view: View, ratio: String?) {
    // Unlike setConstraintLayoutParams, a view whose params are not ConstraintLayout.LayoutParams
    // is left as it is.
    val params = view.layoutParams as? ConstraintLayout.LayoutParams ?: return
    params.dimensionRatio = ratio
    view.layoutParams = params
}

@BindingAdapter(
    requireAll = false,
    value = [
        "bind:color1",
        "bind:color2",
    ]
)
/**
 * Each null color leaves that button color unchanged.
 */
fun setGradientColors(
    button: GradientButton,
    color1: Int?,
    color2: Int?
) {
    color1?.let { button.setColor1(it) }
    color2?.let { button.setColor2(it) }
}

@BindingAdapter(
    requireAll = false,
    value = [
        "bind:color1",
        "bind:color2",
        "bind:color3",
    ]
)
/**
 * Each null color leaves that button color unchanged.
 */
fun setGradientColors(
    button: ProgressButton,
    color1: Int?,
    color2: Int?,
    color3: Int?
) {
    color1?.let { button.setColor1(it) }
    color2?.let { button.setColor2(it) }
    color3?.let { button.setColor3(it) }
}

@BindingAdapter("bind:number")
fun setAnimateNumber(textView: TextView, number: Int) {
    // Binding the same number again returns here, so a count already under way keeps running
    // instead of restarting.
    if ((textView.getTag(R.string.number_animation_target) as? Int) == number) return
    textView.setTag(R.string.number_animation_target, number)

    (textView.getTag(R.string.number_animation) as? ValueAnimator)?.cancel()

    // When the current text parses as an Int the number counts up or down from it over one second.
    // Example: text "12" and number 20 show 12 through 20; text that is empty or not a number is
    // replaced by "20" at once.
    textView.text?.toString()?.toIntOrNull()?.also { currentNumber ->
        ValueAnimator.ofInt(currentNumber, number).apply {
            duration = 1000L
            addUpdateListener { textView.text = (it.animatedValue as Int).toString() }
            start()
        }.also { textView.setTag(R.string.number_animation, it) }
    } ?: run {
        textView.setText(number.toString())
    }
}

@BindingAdapter(
    value = [
        "bind:error",
    ]
)
fun setCardViewError(
    button: AsymmetricCardView,
    hasError: Boolean? = null
) {
    // A null value clears the error state.
    button.hasError = hasError ?: false
}

@BindingAdapter(
    value = [
        "bind:fontCompat",
    ]
)
fun setFontCompat(
    textView: AppCompatTextView,
    fontId: Int? = null
) {
    // A null font id leaves the typeface unchanged.
    fontId?.let { textView.typeface = font(it) }
}

@BindingAdapter(
    value = [
        "bind:maxParts",
    ]
)
fun setMaxParts(
    pie: PieView,
    count: Int? = null
) {
    // A null count is ignored.
    count?.let { pie.partsMaxCount = it }
}

@BindingAdapter(
    value = [
        "bind:parts",
    ]
)
fun setParts(
    pie: PieView,
    count: Int? = null
) {
    // A null count is ignored.
    count?.let { pie.changePartsCount(it) }
}

@BindingAdapter(
    value = [
        "bind:isGold",
    ]
)
fun setParts(
    pie: PieView,
    isGold: Boolean? = null
) {
    // A null value turns the gold style off.
    pie.isGoldPie = isGold ?: false
}

@BindingAdapter(
    value = [
        "bind:drawableRightCompat"
    ]
)
fun setDrawableRight(
    textView: TextView,
    drawable: Drawable?
) {
    // compoundDrawables is ordered left, top, right, bottom, so indices 0, 1 and 3 keep the other
    // three drawables while the right one changes.
    textView.setCompoundDrawablesWithIntrinsicBounds(
        textView.compoundDrawables[0],
        textView.compoundDrawables[1],
        drawable,
        textView.compoundDrawables[3]
    )
}

@BindingAdapter(
    value = [
        "bind:imageTintCompat"
    ]
)
fun setImageTint(
    imageView: AppCompatImageView,
    color: Any
) {
    // A ColorStateList is used as it is and an Int is wrapped into one; values of any other type
    // leave the tint unchanged.
    if(color is ColorStateList) {
        imageView.imageTintList = color
    } else if(color is Int){
        imageView.imageTintList = ColorStateList.valueOf(color)
    }
}

@BindingAdapter(
    value = [
        "bind:animateSwapBackgroundColor"
    ]
)
fun setAnimateSwapBackgroundColor(
    view: View,
    useFirst: Boolean
) {
    // This does nothing unless the background is a ColorSwapperDrawable; changeColor receives a
    // PointF at (0, 0).
    val drawable = view.background as? ColorSwapperDrawable ?: return
    drawable.changeColor(useFirst, PointF())
}

@BindingAdapter(
    requireAll = false, value = [
        "bind:fadeTextColor2",
        "bind:enableTextColorAnim2",
        "bind:textColorAnimDurationMillis2"
    ]
)
fun setFadeTextColor(textView: TextView, color: Int?, enableAnim: Boolean?, durationMillis: Long?) {
    // The color falls back to the view's current default text color and then to white; the
    // animation is on unless turned off and lasts 400 ms by default.
    val targetColor = color ?: textView.textColors?.defaultColor ?: Color.WHITE
    val duration = durationMillis ?: 400L
    val enable = enableAnim ?: true

    applyAnimateAttr(
        view = textView,
        target = targetColor,
        targetId = R.string.text_color_animation_target,
        animId = R.string.text_color_animation
    ) {
        if (!enable) {
            textView.setTextColor(targetColor)
            // Returning null makes applyAnimateAttr record the target without starting an
            // animator.
            return@applyAnimateAttr null
        }

        val argbEvaluator = ArgbEvaluator()
        // This is read after applyAnimateAttr has cancelled the previous animator, so an
        // interrupted fade continues from the color it had reached.
        val fromColor = textView.textColors?.defaultColor
        ValueAnimator.ofFloat(0f, 1f).apply {
            this.duration = duration
            interpolator = AccelerateDecelerateInterpolator()
            addUpdateListener {
                val fraction = it.animatedValue as Float
                val newTextColor = argbEvaluator.evaluate(fraction, fromColor, targetColor) as Int
                textView.setTextColor(newTextColor)
            }
        }
    }
}

/**
 * Animates a view attribute toward a target, keeping the target and the animator in two view tags.
 * The target is compared with equals, so binding the same value again does nothing. The target is
 * stored before the animator is built, and the previous animator is cancelled only if it is a
 * ValueAnimator.
 */
fun applyAnimateAttr(
    view: View,
    target: Any,
    targetId: Int,
    animId: Int,
    lazyAnimator: () -> Animator?
) {
    if (view.getTag(targetId) == target) return
    view.setTag(targetId, target)

    (view.getTag(animId) as? ValueAnimator)?.cancel()

    // When the builder returns null, the cancelled animator stays in its tag and nothing new
    // starts.
    val animator = lazyAnimator.invoke() ?: return

    // The animator is stored so the next call with a different target can cancel it.
    view.setTag(animId, animator)
    animator.start()
}
