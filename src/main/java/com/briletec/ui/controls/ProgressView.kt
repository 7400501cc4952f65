package com.briletec.ui.controls

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.res.TypedArray
import android.graphics.Color
import android.graphics.Outline
import android.graphics.drawable.Animatable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.ViewOutlineProvider
import android.view.animation.OvershootInterpolator
import android.widget.FrameLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.res.TypedArrayUtils
import androidx.core.view.children
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.google.android.material.appbar.AppBarLayout
import com.briletec.ui.R
import com.briletec.ui.utils.awaitRootInsets
import com.briletec.ui.utils.color
import com.briletec.ui.utils.cAttrColorOrNull
import com.briletec.ui.utils.ime
import com.briletec.ui.utils.navigationBars
import com.briletec.ui.utils.setElevationCompat
import com.briletec.ui.utils.setPaddingBottomCompat
import com.briletec.ui.utils.setPaddingTopCompat
import com.briletec.ui.utils.setupEdgeToEdge
import com.briletec.ui.utils.statusBar
import com.briletec.utils.dp
import com.briletec.utils.getDp
import com.briletec.utils.launchHere
import com.briletec.utils.launchUI
import com.briletec.utils.viewScope

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

/**
 * Display the overlay with the unified progress
 */
@SuppressLint("RestrictedApi")
class ProgressView : FrameLayout {
    private val progressBarOverlay: ProgressBar
    private val progressBar: View
    private var anim: ValueAnimator? = null
    private var preIsOverlay: Boolean? = null
    private var isOverlay: Boolean? = null
    private val currentDrawable: Drawable?
        get() = if (isOverlay == true) progressBarOverlay.progress else if (isOverlay == false) progress else null
    private val inactiveDrawable: Drawable?
        get() = if (isOverlay == false) progressBarOverlay.progress else if (isOverlay == true) progress else null

    /**
     * The current progress of the progress view
     */
    var percent: Float? = null
        set(value) {
            field = value

            // With no active mode there is nothing to update; the value is still stored in the
            // field.
            val drawable = currentDrawable ?: return
            // A null percent switches back to indeterminate mode by restarting the animation; a
            // numeric value is applied only when the drawable is a ProgressDrawable.
            if (value != null) {
                if (drawable is ProgressDrawable)
                    drawable.progress = value
            } else
                (drawable as? Animatable)?.start()
        }
    private var dismissJob: Job? = null
    private lateinit var progress: Drawable

    /**
     * Property which indicates is [ProgressView] was created as dynamic
     */
    var isDynamic: Boolean = false
        private set

    private var insets: Set<ProgressViewInsetsType>? = null

    constructor(context: Context) : this(context, emptySet())

    /**
     * Create the dynamic [ProgressView]
     * @param context view context
     * @param newInsets window insets which should be used to fit the view
     */
    constructor(context: Context, newInsets: Set<ProgressViewInsetsType>) : this(context, null as AttributeSet?) {
        // Only this constructor marks the view dynamic and sets insets; views inflated from XML
        // keep insets null and never get padding from applyInsets.
        isDynamic = true
        insets = newInsets
    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        // Elevation keeps the overlay drawn above sibling content in the container.
        setElevationCompat(15f.dp)
        progressBar = View(context)
        progress = ProgressDrawable(progressBar).apply {
            setStrokeWidthPx(4.dp)
        }
        progressBar.background = progress
        val lp = LayoutParams(48.dp, 48.dp)
        lp.gravity = Gravity.CENTER
        addView(progressBar, lp)
        progressBar.visibility = View.GONE

        progressBarOverlay = ProgressBar(context)
        progressBarOverlay.visibility = View.GONE
        val lpOverlay = LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
        lpOverlay.gravity = Gravity.CENTER
        addView(progressBarOverlay, lpOverlay)

        // Consumes touches so content underneath cannot be clicked while the progress is shown.
        isClickable = true

        // Starts fully hidden and GONE; show() is required to make it appear.
        hideAll()

        subscribeToInsets()

        // Only fills the background when the style or XML gave none, falling back to the theme
        // colorBackground, and to white if resolving it fails.
        if (background == null) {
            var ta: TypedArray? = null
            background = try {
                ta = context.obtainStyledAttributes(intArrayOf(
                                                        android.R.attr.colorBackground))
                val resourceId = TypedArrayUtils.getResourceId(ta, 0, 0, 0)
                ColorDrawable(resourceId.color())
            } catch (e: Throwable) {
                ColorDrawable(Color.WHITE)
            } finally {
                ta?.recycle()
            }
        }

        // Views built in code keep the drawable's default colours; only inflated views read
        // progressColor, falling back to defaultColor().
        if (attrs == null) return
        val ta = context.obtainStyledAttributes(attrs, R.styleable.ProgressView)
        val color = ta.getColor(R.styleable.ProgressView_progressColor,
            defaultColor(context))
        ta.recycle()

        changeProgressColor(color)
    }

    override fun setBackground(background: Drawable?) {
        super.setBackground(background)
        // An empty outline removes the elevation shadow the new background would otherwise cast.
        clearOutlineProvider()
    }

    private fun subscribeToInsets() {
        setupEdgeToEdge(false) { insets, isAnimationRunning ->
            // Insets are applied only when the callback flag is false.
            if (!isAnimationRunning)
                applyInsets(insets)
            insets
        }
    }

    private fun applyInsets(windowInsets: WindowInsetsCompat) {
        // Several bottom types in the set overwrite each other; the last one iterated wins.
        insets?.forEach {
            when (it) {
                ProgressViewInsetsType.STATUS_BAR       -> setPaddingTopCompat(windowInsets.statusBar().top)
                ProgressViewInsetsType.NAVIGATION_BARS  -> setPaddingBottomCompat(windowInsets.navigationBars().bottom)
                ProgressViewInsetsType.IME              -> setPaddingBottomCompat(windowInsets.ime().bottom)
                // Uses the larger of the navigation bar and keyboard so content clears whichever
                // is taller.
                ProgressViewInsetsType.NAV_IME          -> setPaddingBottomCompat(maxOf(windowInsets.navigationBars().bottom, windowInsets.ime().bottom))
            }
        }
    }

    /**
     * Update insets for an additional view padding
     * @param newInsets window insets which should be used to fit the view
     */
    fun updateInsets(newInsets: Set<ProgressViewInsetsType>?) {
        insets = newInsets
        // Waits for the root insets because they may not be dispatched yet when called right after
        // attach.
        viewScope.launchUI {
            val ins = awaitRootInsets()
            applyInsets(ins)
        }
    }

    /**
     * Custom progress drawable (by default is [ProgressDrawable]). Use this method to change the
     * appearance of the progress UI
     * @param flat primary progress view drawable
     * @param overlay additional progress drawable displaying in the center of the progress
     * layout when it is an overlay
     */
    fun changeProgressDrawable(flat: Drawable, overlay: Drawable) {
        progress = flat
        // Bounds match the 48dp progressBar, and the overlay gets 34dp, so custom drawables draw
        // at the same size as the defaults.
        flat.setBounds(0, 0, 48.dp, 48.dp)
        progressBar.background = progress

        progressBarOverlay.progress = overlay
        progressBarOverlay.progress.setBounds(0, 0, 34.dp, 34.dp)
    }

    /**
     * Changes progress color. This method of color change only applies when the [ProgressView] has
     * a simple progress bar
     * @param colorsIds array of the resource ids
     */
    fun changeProgressColorIds(vararg colorsIds: Int) {
        changeProgressColor(*colorsIds.map { it.color() }.toIntArray())
    }

    /**
     * Changes progress color. This method of color change only applies when the [ProgressView] has
     * a simple progress bar
     * @param colors array of the colors
     */
    fun changeProgressColor(vararg colors: Int) {
        (progress as? ProgressDrawable)?.setColors(*colors)

        (progressBarOverlay.progress as? ProgressDrawable)?.setColors(*colors)
    }

    /**
     * Hide all progress drawable shapes for a future using in a suited situation
     */
    internal fun hideAll() {
        alpha = 0f
        progressBarOverlay.scaleX = 0f
        progressBarOverlay.scaleY = 0f
        (progressBarOverlay.progress as? Animatable)?.stop()
        (progress as? Animatable)?.stop()
        visibility = View.GONE
    }

    /**
     * Helper method to display the progress
     * @param isOverlay set to true to use an overlay as a progress drawable
     */
    fun show(isOverlay: Boolean) {
        // A second show() while one is active is ignored; dismiss() must reset isOverlay to null
        // before the view can be shown again.
        if (this.isOverlay != null) return

        // Read before cancelling the job, since isActive turns false once cancel() is called.
        val isClosing = dismissJob?.isActive == true
        // A show() arriving while a dismiss of the same mode is still running resumes from the
        // current alpha or scale instead of restarting, so the view does not flicker back to its
        // start state.
        val startNew = !(preIsOverlay == isOverlay && isClosing)

        dismissJob?.cancel()
        this.isOverlay = isOverlay
        visibility = View.VISIBLE

        anim?.cancel()

        if (startNew) {
            // In overlay mode the background is fully transparent and only the centred bar scales
            // in; in flat mode the whole view, background included, fades in from 0.
            background.alpha = if (isOverlay) 0 else 255
            alpha = if (isOverlay) 1f else 0f
        }
        progressBarOverlay.visibility = if (isOverlay) View.VISIBLE else View.GONE
        progressBar.visibility = if (!isOverlay) View.VISIBLE else View.GONE
        (inactiveDrawable as? Animatable)?.stop()
        if (startNew)
            (currentDrawable as? Animatable)?.start()

        // The animation starts from the current scale or alpha, so a resumed show continues from
        // where the dismiss left it; for example a fade interrupted at 0.4 runs 0.4 to 1 over 200
        // ms.
        anim = ValueAnimator.ofFloat(if (isOverlay) progressBarOverlay.scaleX else alpha, 1f).apply {
            duration = 200
            if (isOverlay) {
                interpolator = OvershootInterpolator()
                addUpdateListener {
                    progressBarOverlay.scaleX = it.animatedValue as Float
                    progressBarOverlay.scaleY = progressBarOverlay.scaleX
                }
            } else {
                addUpdateListener {
                    alpha = it.animatedValue as Float
                }
            }
        }

        anim?.start()
    }

    /**
     * Dismiss the progress
     */
    fun dismiss() {
        val isOverlay = isOverlay ?: return
        // Remembered so a following show() with the same mode can tell it is interrupting this
        // dismiss rather than starting fresh.
        this.preIsOverlay = this.isOverlay
        anim?.cancel()
        val animator = ValueAnimator.ofFloat(if (isOverlay) progressBarOverlay.scaleX else alpha, 0f).apply {
            duration = 400
            if (isOverlay) {
                addUpdateListener {
                    progressBarOverlay.scaleX = it.animatedValue as Float
                    progressBarOverlay.scaleY = progressBarOverlay.scaleX
                }
            } else {
                addUpdateListener {
                    alpha = it.animatedValue as Float
                }
            }
        }
        dismissJob?.cancel()
        // Hides the view completely once the dismiss animation has finished
        dismissJob = viewScope.launchHere {
                // Waits exactly the animator duration instead of listening for the end, so a
                // show() that cancels this job before the delay ends keeps the view visible.
                delay(animator.duration)
                hideAll()
            }
        anim = animator
        animator.start()
        // Cleared after the animation starts so currentDrawable and inactiveDrawable return null
        // until the next show(), and percent updates are ignored meanwhile.
        this.isOverlay = null
    }

    private fun clearOutlineProvider() {
        outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
            }
        }
    }

    companion object {
        /**
         * Show progress view for the target provided
         * @param target lifecycle owner to show a fitted to the insets progress view
         * @param mode default mode shows the progress view but in the refresh mode shows swipe refresh layout
         * @param swipeView if swipe refresh layout already created for provided owner can be pased here
         * @param progressView provide progress view if it is already created
         * @param insets window insets which should be used to fit the view
         */
        fun show(
            target: LifecycleOwner,
            mode: ProgressMode,
            swipeView: SwipeRefreshLayout? = null,
            progressView: ProgressView? = null,
            insets: Set<ProgressViewInsetsType>? = null,
        ) {
            val container = target.findContainer()
            val swipe = swipeView ?: container?.children?.firstOrNull { it is SwipeRefreshLayout } as? SwipeRefreshLayout
            // A refresh already in progress suppresses both refresh and overlay modes.
            if (swipe?.isRefreshing == true) return

            if (mode == ProgressMode.REFRESH) {
                swipe?.isRefreshing = true
            } else {
                // Reuses the first ProgressView in the container so repeated calls never stack
                // overlays.
                var progressView = progressView ?: container?.children?.firstOrNull { it is ProgressView } as? ProgressView

                if (progressView == null && container != null)
                    // Without an Activity nothing is created; the early return also skips show().
                    progressView = ProgressView(target.asContext() ?: return, insets
                        ?: emptySet()).also {
                        container.addView(it,
                            CoordinatorLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT).apply {
                                // ScrollingViewBehavior places the view below the AppBarLayout so
                                // the toolbar stays visible.
                                behavior = AppBarLayout.ScrollingViewBehavior()
                            })
                    }
                else progressView?.updateInsets(insets)
                progressView?.show(mode == ProgressMode.ACTION)
            }
        }

        /**
         * Returns the progress view placed in the container of the target. If progress view instance
         * is not exists at the current time it will be created
         * @param target the lifecycle to construct the progress view. Be sure the lifecycle has
         * container [CoordinatorLayout] for the progress view
         * @return existing or new progress view
         */
        fun getOrCreate(target: LifecycleOwner): ProgressView? {
            val container = target.findContainer()
            var progressView = container?.children?.firstOrNull { it is ProgressView } as? ProgressView

            if (progressView == null && container != null)
                progressView = ProgressView(target.asContext() ?: return null).also {
                    container.addView(it,
                        CoordinatorLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT).apply {
                            behavior = AppBarLayout.ScrollingViewBehavior()
                        })
                }
            return progressView
        }

        /**
         * Dismiss refresh or progress view
         * @param target lifecycle owner to find progress view inside
         * @param swipeView dismiss the refresh layout if it is already known
         * @param progressView dismiss the progress view if it is already known
         */
        fun dismiss(
            target: LifecycleOwner,
            swipeView: SwipeRefreshLayout? = null,
            progressView: ProgressView? = null,
        ) {
            val container = target.findContainer()
            val swipe = swipeView ?: container?.children?.firstOrNull { it is SwipeRefreshLayout } as? SwipeRefreshLayout
            swipe?.isRefreshing = false
            // Prefers the given view; otherwise dismisses the first ProgressView found in the
            // container.
            progressView?.dismiss() ?: (container?.children?.firstOrNull { it is ProgressView } as? ProgressView)?.dismiss()
        }

        /**
         * Resolves the default progress color from the theme attributes
         */
        fun defaultColor(context: Context): Int {
            // The first theme attribute that resolves wins, with black as the last resort.
            return context.cAttrColorOrNull(androidx.appcompat.R.attr.colorAccent)
                ?: context.cAttrColorOrNull(R.attr.progressColor)
                ?: context.cAttrColorOrNull(android.R.attr.progressTint)
                ?: context.cAttrColorOrNull(androidx.appcompat.R.attr.colorPrimary)
                ?: Color.BLACK
        }

        private fun LifecycleOwner.findContainer(): CoordinatorLayout? {
            // The activity's coordinator is checked first, so a fragment hosted in an activity
            // that has one never reaches its own view lookup.
            val activityContainer = (this as? Activity)?.findViewById<CoordinatorLayout>(R.id.coordinator)
            if (activityContainer != null) return activityContainer

            return ((this as? Fragment)?.view)?.findViewById(R.id.coordinator)
        }

        private fun LifecycleOwner.asContext(): Activity? = this as? Activity ?: (this as? Fragment)?.activity
    }
}
