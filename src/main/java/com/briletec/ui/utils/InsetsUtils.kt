/*
 * Extension functions that put activities, fragments and bottom sheet dialogs into edge-to-edge
 * layout and keep padding and system bar colors in step with window insets. The Window setup
 * functions make the window draw behind the system bars, pick the navigation bar color and icon
 * shade from whether the insets have a tappable bottom element, and then hand the root view to
 * View.setupEdgeToEdge. View.setupEdgeToEdge installs one insets listener and one insets animation
 * callback that share an isAnimationRunning flag, so callers can tell animated frames from settled
 * dispatches. The "AsGeneral" variants pad views on every dispatch, while the "WithImeAnim"
 * variants pad during IME animation frames and again once the animation ends. The remaining
 * helpers read typed insets, toggle bar appearance, set cutout modes and wrap the androidx
 * listener APIs.
 */
package com.briletec.ui.utils

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsAnimationCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.color.MaterialColors
import com.briletec.ui.R
import com.briletec.ui.controls.ProgressViewInsetsType
import com.briletec.utils.asActivity
import com.briletec.utils.launchHere
import com.briletec.utils.onResume
import kotlinx.coroutines.delay
import kotlin.math.max

// Optionally hides the system bars several times in a row, half a second apart
fun AppCompatActivity.toFullScreenMode(useWindowTransparentFix: Boolean = false) = lifecycleScope.launchHere {
	// Each pass fetches the controller again, hides the bars and suspends for 500 ms, so the six
	// passes span about three seconds; cancelling lifecycleScope during a delay ends the loop
	// early.
	if (useWindowTransparentFix) repeat(6) {
		val windowInsetsController = window.insetsControllerCompat()
		windowInsetsController.hide(WindowInsetsCompat.Type.systemBars())
		windowInsetsController.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
		delay(500)
	} else with(window.insetsControllerCompat()) {
		hide(WindowInsetsCompat.Type.systemBars())
		systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
	}
}

/**
 * The bar appearance and visibility set through this controller belong to the window, which is why
 * the property extensions below call this again on every read and write instead of keeping a
 * controller.
 */
fun Window.insetsControllerCompat(): WindowInsetsControllerCompat = WindowCompat.getInsetsController(this, decorView)

fun Window.rootInsets(): WindowInsetsCompat? = decorView.rootInsets()

/**
 * On API 29 and below the window resizes for the keyboard; on newer versions it does not, and the
 * IME bottom inset is applied as padding by the setupEdgeToEdge variants.
 */
fun Window.adjustNothingOrResize() {
	setSoftInputMode(
		if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
		else WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING
	)
}

/**
 * Gives null while the view is not attached to a window.
 */
fun View.rootInsets(): WindowInsetsCompat? = ViewCompat.getRootWindowInsets(this)

// Waits for posted frames until the view has root insets
suspend fun View.awaitRootInsets(): WindowInsetsCompat {
	// The loop has no limit and keeps suspending until insets appear or the coroutine is
	// cancelled.
	while (true) {
		rootInsets()?.let { return it }
		awaitPost()
	}
}

/**
 * These getters return insets only for bars that are currently visible, so a hidden bar yields
 * zero on every side.
 */
fun WindowInsetsCompat.statusBar(): Insets = getInsets(WindowInsetsCompat.Type.statusBars())

fun WindowInsetsCompat.navigationBars(): Insets = getInsets(WindowInsetsCompat.Type.navigationBars())

fun WindowInsetsCompat.captionBar(): Insets = getInsets(WindowInsetsCompat.Type.captionBar())

fun WindowInsetsCompat.ime(): Insets = getInsets(WindowInsetsCompat.Type.ime())

fun WindowInsetsCompat.systemGestures(): Insets = getInsets(WindowInsetsCompat.Type.systemGestures())

fun WindowInsetsCompat.mandatorySystemGestures(): Insets = getInsets(WindowInsetsCompat.Type.mandatorySystemGestures())

fun WindowInsetsCompat.tappableElement(): Insets = getInsets(WindowInsetsCompat.Type.tappableElement())

fun WindowInsetsCompat.displayCutout(): Insets = getInsets(WindowInsetsCompat.Type.displayCutout())

fun WindowInsetsCompat.systemBars(): Insets = getInsets(WindowInsetsCompat.Type.systemBars())

/**
 * Space still needed for the navigation bar above whatever the keyboard covers: with a 48 px bar
 * and no keyboard this is 48, and with a 300 px keyboard it is max(0, 48 - 300) = 0.
 */
fun WindowInsetsCompat.navIme(): Int = (navigationBars().bottom - ime().bottom).coerceAtLeast(0)

/**
 * The stable getters report bar sizes even while the bars are hidden, for example in full screen
 * mode.
 */
fun WindowInsetsCompat.stableStatusBar(): Insets = getInsetsIgnoringVisibility(WindowInsetsCompat.Type.statusBars())

fun WindowInsetsCompat.stableNavigationBars(): Insets = getInsetsIgnoringVisibility(WindowInsetsCompat.Type.navigationBars())

fun WindowInsetsCompat.stableCaptionBar(): Insets = getInsetsIgnoringVisibility(WindowInsetsCompat.Type.captionBar())

fun WindowInsetsCompat.stableIme(): Insets = getInsetsIgnoringVisibility(WindowInsetsCompat.Type.ime())

fun WindowInsetsCompat.stableSystemGestures(): Insets = getInsetsIgnoringVisibility(WindowInsetsCompat.Type.systemGestures())

fun WindowInsetsCompat.stableMandatorySystemGestures(): Insets = getInsetsIgnoringVisibility(WindowInsetsCompat.Type.mandatorySystemGestures())

fun WindowInsetsCompat.stableTappableElement(): Insets = getInsetsIgnoringVisibility(WindowInsetsCompat.Type.tappableElement())

fun WindowInsetsCompat.stableDisplayCutout(): Insets = getInsetsIgnoringVisibility(WindowInsetsCompat.Type.displayCutout())

fun WindowInsetsCompat.stableSystemBars(): Insets = getInsetsIgnoringVisibility(WindowInsetsCompat.Type.systemBars())

fun WindowInsetsCompat.stableNavIme(): Int = (stableNavigationBars().bottom - stableIme().bottom).coerceAtLeast(0)

// On Android 11 without a tappable bottom element the gesture area is used as the bottom inset
fun WindowInsetsCompat.patchingBottomFullScreenInsetForAndroid11() =
	if (Build.VERSION.SDK_INT == Build.VERSION_CODES.R && tappableElement().bottom == 0)
		/**
		 * For example, on API 30 with tappable bottom 0 and a 60 px mandatory gesture bottom this
		 * returns 60; on any other version, or with a tappable bottom, it returns 0.
		 */
		mandatorySystemGestures().bottom
	else
		0

/**
 * Reads the tappable bottom ignoring visibility, so hiding the bars does not flip the result; the
 * setup functions use it to choose between navBarColor and gestureBarColor.
 */
val WindowInsetsCompat.hasTappableElement: Boolean
	get() = stableTappableElement().bottom > 0

/**
 * Reads the insets from the window manager's current metrics, which exist only from API 30 onward;
 * null means unknown, either an older API or an exception thrown by the lookup.
 */
private val Window.hasTappableElement: Boolean?
	get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) try {
		WindowInsetsCompat.toWindowInsetsCompat(windowManager.currentWindowMetrics.windowInsets).hasTappableElement
	}
	catch (exception: Exception) {
		exception.printStackTrace()
		null
	} else
		null

fun Window.updateNavigationBarColor(color: Int) {
	// The write is skipped when the color is unchanged, so the repeated calls made on every insets
	// dispatch leave the window alone.
	if (navigationBarColor != color) {
		navigationBarColor = color
		// A dark color gets light icons and a light one gets dark icons.
		isLightNavigationBarIconsCompat = !MaterialColors.isColorLight(color)
	}
}

/**
 * Below API 28 this does nothing.
 */
fun Window.useNeverCutoutEdges() {
	if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) attributes?.layoutInDisplayCutoutMode =
		WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_NEVER
}

fun Window.useShortCutoutEdges() {
	if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) attributes?.layoutInDisplayCutoutMode =
		WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
}

/**
 * LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS is only used from API 30, so below that this does nothing.
 */
fun Window.useAlwaysCutoutEdges() {
	if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) attributes?.layoutInDisplayCutoutMode =
		WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS
}

/**
 * Below API 29 the getter reports false and the setter does nothing.
 */
var Window.isNavigationBarContrastEnforcedCompat: Boolean
	get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) isNavigationBarContrastEnforced else false
	set(value) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) isNavigationBarContrastEnforced = value
	}

// Light icons correspond to a non-light system bars appearance
var Window.isLightStatusBarIconsCompat: Boolean
	get() = !insetsControllerCompat().isAppearanceLightStatusBars
	set(value) {
		// The setter writes the inverse, so true maps to isAppearanceLightStatusBars = false.
		insetsControllerCompat().isAppearanceLightStatusBars = !value
	}

var Window.isLightNavigationBarIconsCompat: Boolean
	get() = !insetsControllerCompat().isAppearanceLightNavigationBars
	set(value) {
		insetsControllerCompat().isAppearanceLightNavigationBars = !value
	}

fun Window.setupEdgeToEdge(root: View, navBarColor: Int? = null, gestureBarColor: Int? = null,
                           progressViewInsets: Set<ProgressViewInsetsType>? = setOf(ProgressViewInsetsType.NAVIGATION_BARS), onInsetsChangedAnimated: ((WindowInsetsCompat) -> WindowInsetsCompat?)? = null,
                           onInsetsChanged: (WindowInsetsCompat, Boolean) -> WindowInsetsCompat?) {
	// A null or empty set writes no tag, so any tag already on the decor view is kept.
	if (!progressViewInsets.isNullOrEmpty())
		decorView.setTag(R.string.list_of_progress_view_insets, progressViewInsets)
	adjustNothingOrResize()
	// With the decor no longer fitting system windows, content draws under the bars and the
	// listeners installed below get the full insets to apply as padding.
	WindowCompat.setDecorFitsSystemWindows(this, false)
	// This flag is needed for the transparent statusBarColor and navigationBarColor set below to
	// take effect.
	addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
	if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
	statusBarColor = Color.TRANSPARENT
	navigationBarColor = Color.TRANSPARENT
	// When no navigation bar color is given, a fixed fallback color is used.
	val navBarColorSafe = navBarColor ?: -0x56000000
	val gestureBarColorSafe = gestureBarColor ?: Color.TRANSPARENT
	// Only an explicit false counts; when hasTappableElement is null the navigation bar color
	// decides the icon shade.
	val doNavigationBarColorsNeedsCorrect = hasTappableElement == false
	// Sets the icon shade once up front, before any insets arrive; from then on
	// updateNavigationBarColor updates both color and icons.
	isLightNavigationBarIconsCompat = !MaterialColors.isColorLight(if (doNavigationBarColorsNeedsCorrect) gestureBarColorSafe else navBarColorSafe)
	// The value returned by onInsetsChanged is dropped and the unchanged insets are passed on.
	root.setupEdgeToEdge(onInsetsChangedAnimated = onInsetsChangedAnimated) { insets, isAnimationRunning ->
		updateNavigationBarColor(if (insets.hasTappableElement) navBarColorSafe else gestureBarColorSafe)
		onInsetsChanged(insets, isAnimationRunning)
		insets
	}
}

@SuppressLint("RestrictedApi")
fun View.setupEdgeToEdge(updateOnResume: Boolean = true, onInsetsChangedAnimated: ((WindowInsetsCompat) -> WindowInsetsCompat?)? = null,
                         onInsetsChanged: (WindowInsetsCompat, Boolean) -> WindowInsetsCompat) {
	// Shared by both callbacks below: set true in onPrepare, set false in onEnd, and passed to
	// onInsetsChanged with each dispatch.
	var isAnimationRunning = false
	// Only applies on API 30 and below, and only when the view's context resolves to an activity.
	if (updateOnResume && Build.VERSION.SDK_INT <= Build.VERSION_CODES.R)
		context.asActivity()?.lifecycle?.onResume {
			context.asActivity()?.lifecycleScope?.launchHere(InsetsUtilsSetupEdgeToEdgeClosure2x1(onInsetsChanged, this@setupEdgeToEdge))
		}
	// During an insets animation this listener still fires, with isAnimationRunning true, so
	// callers can skip padding that the animated callback is already setting.
	setInsetsChangedCallbackCompat { _, insets -> onInsetsChanged(insets, isAnimationRunning) }
	// onEnd calls requestApplyInsets so one more dispatch arrives with isAnimationRunning false,
	// letting listeners apply the final padding they skipped while animating.
	setInsetsAnimationCallbackCompat(onPrepare = { isAnimationRunning = true }, onEnd = {
		isAnimationRunning = false
		requestApplyInsets()
	}) { insets, _ -> onInsetsChangedAnimated?.invoke(insets) ?: insets }
}

fun Window.setupEdgeToEdgeAsGeneral(root: View, topBar: View?, content: View?, navBarColor: Int? = null, gestureBarColor: Int? = null,
                                    collapser: AppBarImeCollapser? = (topBar as? AppBarLayout)?.let { AppBarImeCollapser(it, root) },
                                    onInsetsChanged: ((WindowInsetsCompat, Boolean) -> WindowInsetsCompat?)? = null) {
	// Padding is set on every dispatch, animated or not; with a 48 px navigation bar and a 300 px
	// keyboard the content gets 0 bottom padding and the root gets 300, while with the keyboard
	// hidden they get 48 and 0.
	setupEdgeToEdge(root, navBarColor, gestureBarColor) { insets, isAnimationRunning ->
		collapser?.onInsetsChanged(insets.ime().bottom)
		topBar?.setPaddingTopCompat(insets.statusBar().top)
		content?.setPaddingBottomCompat(insets.navIme())
		root.setPaddingBottomCompat(insets.ime().bottom)
		onInsetsChanged?.invoke(insets, isAnimationRunning) ?: insets
	}
}

/** Argument form of [Window.setupEdgeToEdgeAsGeneral]. */
fun setupEdgeToEdgeAsGeneral(window: Window, root: View, topBar: View?, content: View?, navBarColor: Int? = null, gestureBarColor: Int? = null) =
	window.setupEdgeToEdgeAsGeneral(root, topBar, content, navBarColor, gestureBarColor)

fun Window.setupEdgeToEdgeWithImeAnim(root: View, topBar: View?, content: View?, navBarColor: Int? = null, gestureBarColor: Int? = null,
                                      collapser: AppBarImeCollapser? = (topBar as? AppBarLayout)?.let { AppBarImeCollapser(it, root) },
                                      onInsetsChangedAnimated: ((WindowInsetsCompat) -> WindowInsetsCompat?)? = null,
                                      onInsetsChanged: ((WindowInsetsCompat, Boolean) -> WindowInsetsCompat?)? = null) {
	// Each animation frame sets the bottom padding from the interpolated insets, so the layout
	// follows the keyboard as it moves.
	setupEdgeToEdge(root, navBarColor, gestureBarColor, onInsetsChangedAnimated = { insets ->
		content?.setPaddingBottomCompat(insets.navIme())
		root.setPaddingBottomCompat(insets.ime().bottom)
		onInsetsChangedAnimated?.invoke(insets) ?: insets
	}) { insets, isAnimationRunning ->
		collapser?.onInsetsChanged(insets.ime().bottom)
		topBar?.setPaddingTopCompat(insets.statusBar().top)
		// While the animation runs, the frame callback owns the bottom padding; the dispatch that
		// follows onEnd writes the settled values here.
		if (!isAnimationRunning) {
			content?.setPaddingBottomCompat(insets.navIme())
			root.setPaddingBottomCompat(insets.ime().bottom)
		}
		onInsetsChanged?.invoke(insets, isAnimationRunning) ?: insets
	}
}

/**
 * Yields 0 when the fragment has no activity; for example, a 2400 px decor view and a totalBottom
 * of 2280 give 120.
 */
fun Fragment.computeBottomNavigationHeight(root: View) = activity?.window?.decorView?.height?.minus(root.totalBottom()) ?: 0

/** Argument form of [Window.setupEdgeToEdgeWithImeAnim]. */
fun setupEdgeToEdgeWithImeAnim(window: Window, root: View, topBar: View?, content: View?, navBarColor: Int? = null, gestureBarColor: Int? = null) =
	window.setupEdgeToEdgeWithImeAnim(root, topBar, content, navBarColor, gestureBarColor)

fun Fragment.setupEdgeToEdgeAsGeneral(root: View, topBar: View?,
                                      collapser: AppBarImeCollapser? = (topBar as? AppBarLayout)?.let { AppBarImeCollapser(it, root) },
                                      onInsetsChanged: ((WindowInsetsCompat, Boolean) -> WindowInsetsCompat?)? = null) {
	// The window is left alone, and the view's own listener is used, so bar colors are not touched
	// here.
	root.setupEdgeToEdge { insets, isAnimationRunning ->
		collapser?.onInsetsChanged(insets.ime().bottom)
		topBar?.setPaddingTopCompat(insets.statusBar().top)
		// Keyboard height minus the space below the root, clamped at zero: a 900 px keyboard with
		// 120 px below gives 780, and no keyboard gives max(0, -120) = 0.
		root.setPaddingBottomCompat((insets.ime().bottom - computeBottomNavigationHeight(root)).coerceAtLeast(0))
		onInsetsChanged?.invoke(insets, isAnimationRunning) ?: insets
	}
}

fun Fragment.setupEdgeToEdgeWithImeAnim(root: View, topBar: View?,
                                        collapser: AppBarImeCollapser? = (topBar as? AppBarLayout)?.let { AppBarImeCollapser(it, root) },
                                        onInsetsChangedAnimated: ((WindowInsetsCompat) -> WindowInsetsCompat?)? = null,
                                        onInsetsChanged: ((WindowInsetsCompat, Boolean) -> WindowInsetsCompat?)? = null) {
	// The root padding and the collapser update follow each animation frame, using the same
	// clamped value as the general variant.
	root.setupEdgeToEdge(onInsetsChangedAnimated = { insets ->
		root.setPaddingBottomCompat((insets.ime().bottom - computeBottomNavigationHeight(root)).coerceAtLeast(0))
		collapser?.onInsetsChanged(insets.ime().bottom)
		onInsetsChangedAnimated?.invoke(insets) ?: insets
	}) { insets, isAnimationRunning ->
		topBar?.setPaddingTopCompat(insets.statusBar().top)
		// The settled padding is written only once no animation is running, so it does not fight
		// the frame updates.
		if (!isAnimationRunning) root.setPaddingBottomCompat((insets.ime().bottom - computeBottomNavigationHeight(root)).coerceAtLeast(0))
		onInsetsChanged?.invoke(insets, isAnimationRunning) ?: insets
	}
}

fun BottomSheetDialog.setupEdgeToEdge(navBarColor: Int? = null, gestureBarColor: Int? = null, setupTopInset: Boolean = true,
                                      setupBottomInset: Boolean = true, onSlideInsets: ((WindowInsetsCompat, Float) -> Unit)? = null,
                                      onInsetsChanged: ((WindowInsetsCompat) -> Unit)? = null) {
	// Shared by the slide callback, the size change callback and the insets listener; the first
	// two do nothing until the listener has stored insets at least once.
	var lastInsets: WindowInsetsCompat? = null
	var lastOffset: Float? = null
	onSlideInsets?.let { callback ->
		behavior.addCallback({ _, offset ->
			lastOffset = offset
			val insets = lastInsets ?: return@addCallback
			callback(insets, computeFitsWindowOffset(offset))
		})
		bottomSheet?.addOnSizeChangedCallback { _, _, _, _ ->
			val offset = behavior.stateOffset() ?: 0f
			val insets = lastInsets ?: return@addOnSizeChangedCallback
			// A recorded slide offset takes precedence; only before any slide does the behavior
			// state's offset, or 0, get used.
			callback(insets, computeFitsWindowOffset(lastOffset ?: offset))
		}
	}
	if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) window?.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
	window?.navigationBarColor = Color.TRANSPARENT
	val navBarColorSafe = navBarColor ?: -0x56000000
	val gestureBarColorSafe = gestureBarColor ?: Color.TRANSPARENT
	// The icon shade uses the same rule as Window.setupEdgeToEdge, where a null result counts as
	// not needing correction.
	val doNavigationBarColorsNeedsCorrect = window?.hasTappableElement == false
	window?.isLightNavigationBarIconsCompat = !MaterialColors.isColorLight(if (doNavigationBarColorsNeedsCorrect) gestureBarColorSafe else navBarColorSafe)
	bottomSheetContainer?.setupEdgeToEdge { insets, _ ->
		if (onSlideInsets != null) {
			lastInsets = insets
			// Insets changes report the offset from the behavior state, which is 0 for any state
			// that stateOffset does not map.
			val offset = behavior.stateOffset() ?: 0f
			onSlideInsets(insets, computeFitsWindowOffset(offset))
		}
		window?.updateNavigationBarColor(if (insets.hasTappableElement) navBarColorSafe else gestureBarColorSafe)
		onInsetsChanged?.invoke(insets)
		// Children of the container get insets with the status bar top removed when setupTopInset
		// is false, and with the navigation bar bottom removed when setupBottomInset is false and
		// no keyboard is showing; for example, a 48 px bar with no keyboard loses its 48 px, and
		// with a keyboard up it is kept.
		insets.inset(0, if (setupTopInset) 0 else insets.statusBar().top, 0,
			if (setupBottomInset || insets.ime().bottom > 0) 0 else insets.navigationBars().bottom)
	}
}

/**
 * Only the three resting states map to a number: expanded is 1, collapsed is 0, hidden is -1; any
 * other state gives null, and callers fall back to 0.
 */
fun <T : View> BottomSheetBehavior<T>.stateOffset(): Float? = when (state) {
	BottomSheetBehavior.STATE_EXPANDED -> 1f
	BottomSheetBehavior.STATE_COLLAPSED -> 0f
	BottomSheetBehavior.STATE_HIDDEN -> -1f
	else -> null
}

// The offset only matters when the sheet fills the whole window
fun BottomSheetDialog.computeFitsWindowOffset(offset: Float) =
	if (bottomSheet?.height ?: 0 >= window?.decorView?.height ?: 0)
		/**
		 * When the sheet is at least as tall as the window, the offset is clamped at zero, so
		 * hidden (-1) becomes 0 and expanded stays 1; a shorter sheet always gives 0.
		 */
		max(0f, offset)
	else 0f

fun View.setInsetsChangedCallbackCompat(callback: ((View, WindowInsetsCompat) -> WindowInsetsCompat)?) {
	// Passing null removes a listener set earlier.
	if (callback == null)
		ViewCompat.setOnApplyWindowInsetsListener(this, null)
	else
		ViewCompat.setOnApplyWindowInsetsListener(this) { v, insets -> callback(v, insets) }
}

fun View.setInsetsAnimationCallbackCompat(dispatchMode: Int = WindowInsetsAnimationCompat.Callback.DISPATCH_MODE_CONTINUE_ON_SUBTREE,
                                          onStart: ((WindowInsetsAnimationCompat, WindowInsetsAnimationCompat.BoundsCompat) -> WindowInsetsAnimationCompat.BoundsCompat?)? = null,
                                          onPrepare: ((WindowInsetsAnimationCompat) -> Unit)? = null,
                                          onEnd: ((WindowInsetsAnimationCompat) -> Unit)? = null,
                                          onProgress: ((WindowInsetsCompat, List<WindowInsetsAnimationCompat>) -> WindowInsetsCompat?)?) {
	// When every callback is null, any earlier animation callback is removed instead of installing
	// one that does nothing.
	if (onStart == null && onPrepare == null && onProgress == null && onEnd == null)
		ViewCompat.setWindowInsetsAnimationCallback(this, null)
	else
		ViewCompat.setWindowInsetsAnimationCallback(this, object : WindowInsetsAnimationCompat.Callback(dispatchMode) {
			// A null onStart, or one that returns null, keeps the animation's own bounds.
			override fun onStart(animation: WindowInsetsAnimationCompat,
			                     bounds: WindowInsetsAnimationCompat.BoundsCompat): WindowInsetsAnimationCompat.BoundsCompat =
				onStart?.invoke(animation, bounds) ?: super.onStart(animation, bounds)

			override fun onPrepare(animation: WindowInsetsAnimationCompat) {
				onPrepare?.invoke(animation)
			}

			override fun onEnd(animation: WindowInsetsAnimationCompat) {
				onEnd?.invoke(animation)
			}

			// Without onProgress, or when it returns null, the insets pass through unchanged.
			override fun onProgress(insets: WindowInsetsCompat,
			                        runningAnimations: List<WindowInsetsAnimationCompat>): WindowInsetsCompat =
				onProgress?.invoke(insets, runningAnimations) ?: insets
		})
}
