package com.briletec.ui.utils

import android.animation.Animator
import android.app.Dialog
import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.Window
import android.view.animation.Animation
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.widget.TextViewCompat
import androidx.viewpager.widget.ViewPager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import java.util.WeakHashMap

/**
 * Light (white) status bar icons when [light], dark icons otherwise.
 */
fun Window.setLightStatusBarIconsCompat(light: Boolean) {
    WindowCompat.getInsetsController(this, decorView).isAppearanceLightStatusBars = !light
}

@JvmName("setLightStatusBarIconsCompatOf")
fun setLightStatusBarIconsCompat(window: Window, light: Boolean) = window.setLightStatusBarIconsCompat(light)

fun View.setPaddingTopCompat(top: Int) {
    if (paddingTop != top) setPaddingRelative(paddingStart, top, paddingEnd, paddingBottom)
}

fun View.setPaddingBottomCompat(bottom: Int) {
    if (paddingBottom != bottom) setPaddingRelative(paddingStart, paddingTop, paddingEnd, bottom)
}

fun View.setElevationCompat(elevation: Float) = ViewCompat.setElevation(this, elevation)

fun View.getElevationCompat(): Float = ViewCompat.getElevation(this)

/** Same scale on both axes. */
fun View.setScale(scale: Float) {
    scaleX = scale
    scaleY = scale
}

fun View.getScale(): Float = scaleX

fun TextView.setDrawableTintCompat(tint: ColorStateList?) = TextViewCompat.setCompoundDrawableTintList(this, tint)

fun TextView.getDrawableTintCompat(): ColorStateList? = TextViewCompat.getCompoundDrawableTintList(this)

fun TextView.setDrawableTintModeCompat(mode: PorterDuff.Mode?) = TextViewCompat.setCompoundDrawableTintMode(this, mode)

/** Force dark (API 29+); always false below. */
var View.forceDarkAllowedCompat: Boolean
    @JvmName("isForceDarkAllowedCompatProperty") get() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && isForceDarkAllowed
    @JvmName("setForceDarkAllowedCompatProperty") set(value) = setForceDarkAllowedCompat(value)

fun View.setForceDarkAllowedCompat(allowed: Boolean) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) isForceDarkAllowed = allowed
}

fun Context.getDarkThemeEnabled(): Boolean =
    (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES

/** The sheet view of a material BottomSheetDialog, or null. */
fun Dialog.getBottomSheet(): View? = findViewById(com.google.android.material.R.id.design_bottom_sheet)

fun Animator.addCallbacks(
    onStart: ((Animator) -> Unit)? = null,
    onEnd: ((Animator) -> Unit)? = null,
    onCancel: ((Animator) -> Unit)? = null,
    onRepeat: ((Animator) -> Unit)? = null
): Animator.AnimatorListener = object : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) { onStart?.invoke(animation) }
    override fun onAnimationEnd(animation: Animator) { onEnd?.invoke(animation) }
    override fun onAnimationCancel(animation: Animator) { onCancel?.invoke(animation) }
    override fun onAnimationRepeat(animation: Animator) { onRepeat?.invoke(animation) }
}.also { addListener(it) }

fun Animation.addCallbacks(
    onStart: ((Animation) -> Unit)? = null,
    onEnd: ((Animation) -> Unit)? = null,
    onRepeat: ((Animation) -> Unit)? = null
): Animation.AnimationListener = object : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation) { onStart?.invoke(animation) }
    override fun onAnimationEnd(animation: Animation) { onEnd?.invoke(animation) }
    override fun onAnimationRepeat(animation: Animation) { onRepeat?.invoke(animation) }
}.also { setAnimationListener(it) }

fun ViewPager.addOnPageChangeCallbacks(
    onPageSelected: ((Int) -> Unit)? = null,
    onPageScrolled: ((position: Int, positionOffset: Float, positionOffsetPixels: Int) -> Unit)? = null,
    onPageScrollStateChanged: ((Int) -> Unit)? = null
): ViewPager.OnPageChangeListener = object : ViewPager.OnPageChangeListener {
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        onPageScrolled?.invoke(position, positionOffset, positionOffsetPixels)
    }
    override fun onPageSelected(position: Int) { onPageSelected?.invoke(position) }
    override fun onPageScrollStateChanged(state: Int) { onPageScrollStateChanged?.invoke(state) }
}.also { addOnPageChangeListener(it) }

/**
 * Calls [callback] each time the view's size changes, with the new bounds in the view's own
 * coordinates, so right and bottom are the new width and height.
 */
fun View.addOnSizeChangedCallback(callback: (left: Int, top: Int, right: Int, bottom: Int) -> Unit): View.OnLayoutChangeListener =
    View.OnLayoutChangeListener { _, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
        if (right - left != oldRight - oldLeft || bottom - top != oldBottom - oldTop) callback(0, 0, right - left, bottom - top)
    }.also { addOnLayoutChangeListener(it) }

fun TextView.addTextChangedCallbacks(
    beforeTextChanged: ((text: CharSequence?, start: Int, count: Int, after: Int) -> Unit)? = null,
    onTextChanged: ((text: CharSequence?, start: Int, before: Int, count: Int) -> Unit)? = null,
    afterTextChanged: (Editable?) -> Unit
): TextWatcher = object : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { beforeTextChanged?.invoke(s, start, count, after) }
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { onTextChanged?.invoke(s, start, before, count) }
    override fun afterTextChanged(s: Editable?) = afterTextChanged(s)
}.also { addTextChangedListener(it) }

/** Callbacks kept alive here: a drawable holds its callback only weakly. */
private val invalidateCallbacks = WeakHashMap<Drawable, Drawable.Callback>()

/**
 * Sets a callback on [drawable] that calls [block] each time the drawable invalidates itself.
 */
fun onInvalidate(drawable: Drawable, block: (Drawable) -> Unit) {
    val callback = object : Drawable.Callback {
        private val handler = android.os.Handler(android.os.Looper.getMainLooper())
        override fun invalidateDrawable(who: Drawable) = block(who)
        override fun scheduleDrawable(who: Drawable, what: Runnable, `when`: Long) {
            handler.postAtTime(what, who, `when`)
        }
        override fun unscheduleDrawable(who: Drawable, what: Runnable) {
            handler.removeCallbacks(what, who)
        }
    }
    invalidateCallbacks[drawable] = callback
    drawable.callback = callback
}

/** Delay on the main dispatcher. */
suspend fun uiDelay(timeMillis: Long) = withContext(Dispatchers.Main) { delay(timeMillis) }

/**
 * Adds a bottom sheet callback made of the given lambdas and returns it, for a later
 * removeBottomSheetCallback.
 */
fun BottomSheetBehavior<*>.addCallback(
    onSlide: ((bottomSheet: View, slideOffset: Float) -> Unit)? = null,
    onStateChanged: ((bottomSheet: View, newState: Int) -> Unit)? = null
): BottomSheetBehavior.BottomSheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
    override fun onSlide(bottomSheet: View, slideOffset: Float) {
        onSlide?.invoke(bottomSheet, slideOffset)
    }

    override fun onStateChanged(bottomSheet: View, newState: Int) {
        onStateChanged?.invoke(bottomSheet, newState)
    }
}.also { addBottomSheetCallback(it) }
