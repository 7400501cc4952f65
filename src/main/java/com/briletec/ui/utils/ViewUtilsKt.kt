/*
 * Extension helpers for Android views: size waiting, position and rectangle geometry, padding and
 * compat properties, click debouncing, child traversal, a spinner shown in place of a TextView's
 * text, and RecyclerView layout-manager casts. The total* position helpers walk up the parent
 * chain adding offsets, and globalRect and rectIn are built on them. The progress helpers share
 * state only through view tags: showProgress stores the original text, a size-change callback and
 * a text watcher under tag keys, and removeProgressCallbacks and dismissProgress read and clear
 * those same keys. Text replaced by the spinner comes back only through dismissProgress.
 */
package com.briletec.ui.utils

import android.content.res.ColorStateList
import android.graphics.Point
import android.graphics.PorterDuff
import android.graphics.Rect
import android.graphics.RectF
import android.os.Build.VERSION.SDK_INT
import android.text.Editable
import android.text.Layout
import android.text.PrecomputedText
import android.text.SpannableString
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.ImageSpan
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.EditText
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.appcompat.widget.Toolbar
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.graphics.toRectF
import androidx.core.text.PrecomputedTextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.children
import androidx.core.view.get
import androidx.core.view.iterator
import androidx.core.widget.TextViewCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.briletec.ui.R
import com.briletec.ui.controls.ProgressDrawable
import com.briletec.utils.asActivity
import com.briletec.utils.getDp
import com.briletec.utils.launchUI
import java.util.Stack
import kotlin.math.min
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

val View.hasNoSize: Boolean
    get() = width == 0 || height == 0

/**
 * Resumes once the runnable posted to this view's message queue runs, which is a later pass of the
 * UI thread.
 */
suspend fun View.awaitPost() = suspendCancellableCoroutine<Unit> {
    post { it.resume(Unit) }
}

/**
 * Yields one post per loop until both width and height are non-zero or timeout ms have passed. On
 * timeout it returns without error, so callers still need to check hasNoSize.
 */
suspend fun View.awaitSize(timeout: Long = 1000L) {
    val start = System.currentTimeMillis()
    while (hasNoSize && System.currentTimeMillis() - start < timeout) awaitPost()
}

/**
 * The cast is checked against the reified T, so a missing tag with non-null T, or a tag of another
 * type, throws; tagOrNull returns null in those cases.
 */
inline fun <reified T> View.tag(@IdRes key: Int): T {
    return getTag(key) as T
}

inline fun <reified T> View.tagOrNull(@IdRes key: Int): T? {
    return getTag(key) as? T
}

/**
 * Starts from the view's own left, then adds each ancestor's left until it reaches inParent (not
 * added) or a parent that is not a ViewGroup. Scroll offsets are subtracted only when withScroll
 * is false. Example with withScroll false: the view's left is 10 and its parent's left is 20 with
 * scrollX 5, so the result is 10 + 20 - 5 = 25.
 */
fun View.totalLeft(inParent: ViewGroup? = null, withScroll: Boolean = false): Int {
    var left = left
    if (!withScroll) left -= scrollX

    fun ViewGroup.append() {
        left += this.left
        if (!withScroll) left -= this.scrollX
    }

    var parent = parent
    while (parent is ViewGroup && parent != inParent) {
        parent.append()
        parent = parent.parent
    }
    return left
}

/**
 * Same parent walk as totalLeft, along the vertical axis.
 */
fun View.totalTop(inParent: ViewGroup? = null, withScroll: Boolean = false): Int {
    var top = top
    if (!withScroll) top -= scrollY

    fun ViewGroup.append() {
        top += this.top
        if (!withScroll) top -= this.scrollY
    }

    var parent = parent
    while (parent is ViewGroup && parent != inParent) {
        parent.append()
        parent = parent.parent
    }
    return top
}

/**
 * Starts from the view's own right but adds each ancestor's left, so the result is in the same
 * coordinate space as totalLeft.
 */
fun View.totalRight(inParent: ViewGroup? = null, withScroll: Boolean = false): Int {
    var right = right
    if (!withScroll) right -= scrollX

    fun ViewGroup.append() {
        right += this.left
        if (!withScroll) right -= this.scrollX
    }

    var parent = parent
    while (parent is ViewGroup && parent != inParent) {
        parent.append()
        parent = parent.parent
    }
    return right
}

/**
 * Starts from the view's own bottom and adds each ancestor's top, matching totalTop.
 */
fun View.totalBottom(inParent: ViewGroup? = null, withScroll: Boolean = false): Int {
    var bottom = bottom
    if (!withScroll) bottom -= scrollY

    fun ViewGroup.append() {
        bottom += this.top
        if (!withScroll) bottom -= this.scrollY
    }

    var parent = parent
    while (parent is ViewGroup && parent != inParent) {
        parent.append()
        parent = parent.parent
    }
    return bottom
}

/**
 * The listener removes itself after its first call, so block runs on one layout pass only.
 */
inline fun View.onGlobalLayout(crossinline block: () -> Unit) {
    viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            block()
            viewTreeObserver.removeOnGlobalLayoutListener(this)
        }
    })
}

/**
 * setBackgroundResource can replace the padding with the drawable's own padding, so the old values
 * are captured first and then applied again.
 */
fun View.setBackgroundAndSaveViewPaddings(@DrawableRes resId: Int) {
    val paddings = intArrayOf(paddingLeft, paddingTop, paddingRight, paddingBottom)
    setBackgroundResource(resId)
    setPadding(paddings[0], paddings[1], paddings[2], paddings[3])
}

/**
 * Below API 29 the getter reports false and the setter does nothing.
 */
var View.isForceDarkAllowedCompat: Boolean
    get() = SDK_INT >= 29 && isForceDarkAllowed
    set(value) {
        if (SDK_INT >= 29)
            isForceDarkAllowed = value
    }

var View.elevationCompat: Float
    get() = ViewCompat.getElevation(this)
    set(value) = ViewCompat.setElevation(this, value)

val View.leftF: Float
    get() = left.toFloat()

val View.topF: Float
    get() = top.toFloat()

val View.rightF: Float
    get() = right.toFloat()

val View.bottomF: Float
    get() = bottom.toFloat()

val View.localRect: Rect
    get() = Rect(left, top, right, bottom)

val View.localRectF: RectF
    get() = localRect.toRectF()

/**
 * Returns the bounding box of localRectF after mapping through the view's transform matrix. Each
 * read builds a new RectF, so mapping it in place changes nothing shared.
 */
val View.transformedLocalRectF: RectF
    get() = localRectF.also { matrix.mapRect(it) }

/**
 * Passes no inParent, so the offsets are summed up to the top of the hierarchy.
 */
val View.globalRect: Rect
    get() = Rect(totalLeft(), totalTop(), totalRight(), totalBottom())

val View.globalRectF: RectF
    get() = globalRect.toRectF()

val View.internalWidth: Int
    get() = width - paddingStart - paddingEnd

val View.internalHeight: Int
    get() = height - paddingTop - paddingBottom

/**
 * The getter averages the two axes, for example scaleX 1 and scaleY 0.5 read as 0.75.
 */
var View.scale: Float
    get() = 0.5f * (scaleX + scaleY)
    set(value) {
        scaleX = value
        scaleY = value
    }

fun View.rectIn(inParent: ViewGroup): Rect {
    return Rect(totalLeft(inParent), totalTop(inParent), totalRight(inParent), totalBottom(inParent))
}

fun View.rectFIn(inParent: ViewGroup): RectF {
    return RectF(rectIn(inParent))
}

var View.paddingStartCompat: Int
    get() = paddingStart
    set(value) = setPaddingRelative(value, paddingTop, paddingEnd, paddingBottom)

var View.paddingTopCompat: Int
    get() = paddingTop
    set(value) = setPaddingRelative(paddingStart, value, paddingEnd, paddingBottom)

var View.paddingEndCompat: Int
    get() = paddingEnd
    set(value) = setPaddingRelative(paddingStart, paddingTop, value, paddingBottom)

var View.paddingBottomCompat: Int
    get() = paddingBottom
    set(value) = setPaddingRelative(paddingStart, paddingTop, paddingEnd, value)

fun View.asGroupOrNull(): ViewGroup? {
    return this as? ViewGroup
}

/**
 * The time of the last accepted click is kept in a tag on this view. A click within delay ms of
 * that time is dropped and does not reset the clock. With delay 200, clicks at 0, 150 and 250 ms
 * run block at 0 and at 250.
 */
fun View.setOnSingleTap(delay: Long = 200L, block: View.() -> Unit) {
    setOnClickListener {
        val tag = getTag(R.string.view_click_tag) as? Long
        if (tag == null || System.currentTimeMillis() - tag >= delay) {
            setTag(R.string.view_click_tag, System.currentTimeMillis())
            block()
        }
    }
}

/**
 * The timestamp lives on the activity's decor view, so every view using this in the same window
 * shares one debounce window. If the context resolves to no activity or window, the click does
 * nothing.
 */
fun View.setOnGroupSingleTap(delay: Long = 200L, block: View.() -> Unit) {
    setOnClickListener {
        context.asActivity()?.window?.decorView?.let { decorView ->
            val tag = decorView.getTag(R.string.view_group_click_tag) as? Long
            if (tag == null || System.currentTimeMillis() - tag >= delay) {
                decorView.setTag(R.string.view_group_click_tag, System.currentTimeMillis())
                block()
            }
        }
    }
}

fun View.locationInWindow(): Point {
    val array = IntArray(2) { 0 }
    getLocationInWindow(array)
    return Point(array[0], array[1])
}

/**
 * Uses an explicit stack of groups; block gets every child but never the receiver itself. Without
 * recursive, only direct children are visited. With it, nested groups are pushed and visited after
 * the current group's children.
 */
inline fun ViewGroup.forEachChildren(recursive: Boolean = false, block: (View) -> Unit) {
    Stack<ViewGroup>().apply { add(this@forEachChildren) }.run {
        while (isNotEmpty()) pop().iterator().forEach {
            if (recursive && it is ViewGroup) push(it)
            block(it)
        }
    }
}

/**
 * Depth-first search that tests the receiver itself first. Children are pushed in order, so the
 * last child is popped and tested first.
 */
inline fun ViewGroup.findView(predicate: (View) -> Boolean): View? {
    Stack<View>().apply { push(this@findView) }.run {
        while (size > 0) {
            val view = pop()
            if (predicate(view)) {
                return view
            }
            if (view is ViewGroup && view.childCount > 0) {
                view.children.forEach {
                    push(it)
                }
            }
        }
    }
    return null
}

fun ViewGroup.getOrNull(index: Int): View? {
    // Returns null for an out-of-range index instead of throwing.
    return get(index.takeIf { it in 0 until childCount } ?: return null)
}

/**
 * The index advances only when a child is kept, because removing one shifts later children down.
 * Example: with children A, B, C and B removed, C moves to index 1 and is checked next.
 */
inline fun ViewGroup.removeAll(crossinline filter: (View) -> Boolean): Boolean {
    var hasRemoved = false
    var i = 0
    while (i < childCount)
        if (filter(get(i))) {
            removeView(get(i))
            hasRemoved = true
        } else i++
    return hasRemoved
}

val TextView.breakStrategyCompat: Int
    get() = breakStrategy

/**
 * Below API 28 this reports JUSTIFICATION_MODE_NONE.
 */
val TextView.justificationModeCompat: Int
    get() = if (SDK_INT >= 28) justificationMode else Layout.JUSTIFICATION_MODE_NONE

/**
 * Looks up the Material container id in the dialog window; the result is null without a window or
 * a match.
 */
val BottomSheetDialog.bottomSheetContainer: View?
    get() = window?.findViewById(com.google.android.material.R.id.container)

val BottomSheetDialog.bottomSheet: View?
    get() = window?.findViewById(com.google.android.material.R.id.design_bottom_sheet)

/**
 * Turns an EditText into a tap target: clearing keyListener stops typing, and block runs after a
 * short delay instead of editing.
 */
fun EditText.makeAsButton(block: View.() -> Unit) {
    keyListener = null
    var job: Job? = null

    // Each call cancels the pending job before starting a new one, so a tap that both focuses the
    // field and releases it runs block only once. The job uses the activity's lifecycleScope, or
    // GlobalScope when there is no activity.
    fun checkClick() {
        job?.cancel()
        job = launchUI(context.asActivity()?.lifecycleScope ?: GlobalScope) {
            uiDelay(100)
            block()
        }
    }

    // Returning false leaves the touch to the EditText's own handling, such as taking focus.
    setOnTouchListener { _, event ->
        if (event.action == MotionEvent.ACTION_UP) checkClick()
        false
    }

    // Losing focus cancels a block that has not run yet.
    setOnFocusChangeListener { _, hasFocus ->
        if (hasFocus) checkClick() else job?.cancel()
    }
}

var TextView.drawableTintCompat: ColorStateList?
    get() = TextViewCompat.getCompoundDrawableTintList(this)
    set(value) {
        TextViewCompat.setCompoundDrawableTintList(this, value)
    }

var TextView.drawableTintModeCompat: PorterDuff.Mode?
    get() = TextViewCompat.getCompoundDrawableTintMode(this)
    set(value) {
        TextViewCompat.setCompoundDrawableTintMode(this, value)
    }

///region #Progress
fun TextView.showProgress(
    padding: Int = 0,
    strokeWidth: Int = getDp(2),
    @ColorInt color: Int = currentTextColor,
) {
    val progressDrawable = progressDrawable
    val tagPadding = tagOrNull<Int>(R.string.tag_button_progress_padding)

    // The same spinner, still running with the same stroke width, first color and padding, is left
    // alone, so repeated calls do not restart it.
    if (progressDrawable != null && progressDrawable.isRunning &&
        progressDrawable.strokeWidthPx == strokeWidth &&
        progressDrawable.colors.firstOrNull() == color &&
        (tagPadding != null && tagPadding == padding)
    ) return

    // The old drawable is detached and stopped before a new one replaces it.
    progressDrawable?.callback = null
    progressDrawable?.stop()
    setTag(R.string.tag_button_progress_padding, padding)
    val span = ProgressDrawable().apply {
        this.strokeWidthPx = strokeWidth
        // Smaller inner dimension minus padding on both sides. Example: 200x48 with 8 px paddings
        // and padding 4 gives min(184, 32) - 8 = 24.
        sizePx = min(
            width - paddingStart - paddingEnd,
            height - paddingTop - paddingBottom
        ) - 2 * padding
        setColors(color)
        setBounds(0, 0, sizePx, sizePx)
    }.also {
        it.bind(this@showProgress)
        it.start()
    }
    // Drops the previous size callback and watcher so they do not stack up over repeated calls.
    removeProgressCallbacks()
    // The real text is stored before it is replaced, so dismissProgress can restore it. When a
    // spinner is already shown, the text stored for it is kept.
    if (progressDrawable == null) setTag(R.string.tag_button_text, text)
    // A one-character string carrying the ImageSpan, so the text is just the spinner;
    // progressDrawable later finds it through this span.
    val imageStr = SpannableString("*").apply {
        setSpan(ImageSpan(span), 0, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
    }
    // Recomputes the size from the right and bottom values passed in. Example: right 200, bottom
    // 48, stroke 4 and padding 4 give 48 - 2 - 4 = 42.
    val onSizeChange: (left: Int, top: Int, right: Int, bottom: Int) -> Unit =
        { _, _, right, bottom ->
            span.sizePx = min(right, bottom) - (strokeWidth / 2) - padding
        }
    setTag(
        R.string.tag_button_progress_size_change_callback,
        addOnSizeChangedCallback(onSizeChange)
    )
    setText(imageStr)

    // Text set while the progress is shown is remembered and replaced by the progress span again
    fun onText(text: Editable?) {
        val length = text?.length ?: 0
        // A single character whose span holds a ProgressDrawable is the spinner text this code set
        // itself, so it is ignored.
        if (length == 1) {
            val spans = text?.getSpans(0, text.length, ImageSpan::class.java)
            val holderDrawable = spans?.firstOrNull()?.drawable
            if (holderDrawable is ProgressDrawable) return
        }
        setTag(R.string.tag_button_text, text)
        val watcher = getTag(R.string.tag_button_progress_watcher) as? TextWatcher
        // The watcher is detached while the spinner text goes back in, so that setText does not
        // call onText again.
        watcher?.let { removeTextChangedListener(it) }
        setText(imageStr)
        watcher?.let { addTextChangedListener(it) }
    }
    setTag(R.string.tag_button_progress_watcher, addTextChangedCallbacks { onText(it) })
    isClickable = false
}


/**
 * The callbacks are removed before the stored text is restored; otherwise the watcher would save
 * that text and put the spinner back. If no CharSequence was stored, the spinner text stays.
 */
fun TextView.dismissProgress() {
    isClickable = true
    progressDrawable?.callback = null
    progressDrawable?.stop()
    removeProgressCallbacks()
    (getTag(R.string.tag_button_text) as? CharSequence)?.let(::setText)
    setTag(R.string.tag_button_text, null)
}

/**
 * True only while a ProgressDrawable span is present and running.
 */
fun TextView.hasProgress(): Boolean {
    return progressDrawable?.isRunning == true
}

private fun TextView.removeProgressCallbacks() {
    (getTag(R.string.tag_button_progress_size_change_callback) as? View.OnLayoutChangeListener)
        ?.let { removeOnLayoutChangeListener(it); setTag(R.string.tag_button_progress_size_change_callback, null) }
    (getTag(R.string.tag_button_progress_watcher) as? TextWatcher)
        ?.let { removeTextChangedListener(it); setTag(R.string.tag_button_progress_watcher, null) }
}

/**
 * Only the first ImageSpan is checked. Plain, unspanned text and spans holding other drawables
 * both give null.
 */
private val TextView.progressDrawable: ProgressDrawable?
    get() {
        val text = text ?: return null
        val length = text.length
        val spans = when {
            text is Spanned -> text.getSpans(0, length, ImageSpan::class.java)
            text is PrecomputedTextCompat -> text.getSpans(0, length, ImageSpan::class.java)
            SDK_INT >= 28 && text is PrecomputedText -> text.getSpans(0, length, ImageSpan::class.java)
            else -> return null
        }
        return spans.firstOrNull()?.drawable as? ProgressDrawable
    }
///endregion

fun Toolbar.setArrowColor(@ColorInt color: Int) {
    // mutate gives this wrapped arrow its own state, so the tint does not reach other users of the
    // same theme drawable.
    val arrow = DrawableCompat.wrap(drawable(context.cAttr(androidx.appcompat.R.attr.homeAsUpIndicator))).mutate()
    DrawableCompat.setTint(arrow, color)
    navigationIcon = arrow
}

///region #Recycler
operator fun RecyclerView.get(view: View): RecyclerView.ViewHolder {
    // getChildViewHolder expects view to be a direct child of this RecyclerView.
    return getChildViewHolder(view)
}

/**
 * Null when there is no layout manager or it is not a T.
 */
inline fun <reified T : RecyclerView.LayoutManager> RecyclerView.manager(): T? {
    return layoutManager as? T
}

/**
 * Casts ViewPager2's first child; the cast throws if that child is not a RecyclerView.
 */
fun ViewPager2.recycler(): RecyclerView {
    return get(0) as RecyclerView
}

fun RecyclerView.linearManager(): LinearLayoutManager? {
    return layoutManager as? LinearLayoutManager
}

fun RecyclerView.gridManager(): GridLayoutManager? {
    return layoutManager as? GridLayoutManager
}

fun RecyclerView.staggeredGridManager(): StaggeredGridLayoutManager? {
    return layoutManager as? StaggeredGridLayoutManager
}
///endregion
