/*
 * Extension helpers for Android views: waiting until a view is laid out, measuring inner size and
 * bounds relative to an ancestor, walking a ViewGroup's children, computing a center-crop image
 * matrix, building a StaticLayout and reading RecyclerView holders. observeVisibleRange ties a
 * child attach/detach listener to a coroutine scope. It reports a fresh range of item positions
 * after each change, until the scope's job ends.
 */
package com.briletec.artquiz.utils

import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.RectF
import android.os.Build
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.children
import androidx.core.view.iterator
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.briletec.ui.adapters.IndexedMapper
import com.briletec.ui.utils.awaitPost
import com.briletec.ui.utils.hasNoSize
import com.briletec.ui.utils.recycler
import com.briletec.ui.utils.totalBottom
import com.briletec.ui.utils.totalLeft
import com.briletec.ui.utils.totalRight
import com.briletec.ui.utils.totalTop
import com.briletec.utils.launchHere
import com.briletec.utils.launchUI
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.awaitCancellation
import kotlin.math.max

// Waits frame by frame until the view has a size or the timeout (ms) expires.
suspend fun View.awaitSize(timeout: Long = 1000) {
    val start = System.currentTimeMillis()
    // If the timeout passes first, the function returns without error, so callers may still see a
    // view without size.
    while (hasNoSize && System.currentTimeMillis() - start < timeout) awaitPost()
}

/**
 * Size left for content after subtracting the start/end and top/bottom padding.
 */
val View.internalWidth: Int
    get() = width - paddingStart - paddingEnd
val View.internalHeight: Int
    get() = height - paddingTop - paddingBottom

/**
 * Edges come from the total* helpers measured against inParent, giving this view's bounds in that
 * ancestor's coordinates.
 */
fun View.rectIn(inParent: ViewGroup) =
    Rect(
        totalLeft(inParent),
        totalTop(inParent),
        totalRight(inParent),
        totalBottom(inParent)
    )

fun View.rectFIn(inParent: ViewGroup) =
    RectF(rectIn(inParent))

inline fun View.asGroupOrNull() = this as? ViewGroup

/**
 * Stops at the first match; an empty group gives false.
 */
fun ViewGroup.any(predicate: (View) -> Boolean): Boolean {
    for (view in this)
        if (predicate(view))
            return true
    return false
}

/**
 * Stops at the first failure; an empty group gives true.
 */
fun ViewGroup.all(predicate: (View) -> Boolean): Boolean {
    for (view in this)
        if (!predicate(view))
            return false
    return true
}

/**
 * Copies the children into a new list, so later changes to the group do not affect it.
 */
fun ViewGroup.asList(): List<View> = mutableListOf<View>().also { list ->
    for (view in this) list.add(view)
}
/**
 * A reversed view over that copied list, last child first.
 */
fun ViewGroup.asReversed() = asList().asReversed()

fun ImageView.calculateMatrix(): Matrix {
    val matrix = Matrix()
    val viewWidth = width.toFloat()
    val viewHeight = height.toFloat()
    val drawableWidth = drawable.bounds.width()
    val drawableHeight = drawable.bounds.height()

    return when (scaleType) {
        ImageView.ScaleType.CENTER_CROP -> matrix.apply {
            // The larger ratio makes the image cover both axes; a 200x100 view with a 100x100
            // drawable gives scale 2, image 200x200, then a shift of (0, -50) to center it.
            val scale = max(viewWidth / drawableWidth, viewHeight / drawableHeight)
            postScale(scale, scale)
            postTranslate(
                -((drawable.bounds.width() * scale - viewWidth) / 2f),
                -((drawable.bounds.height() * scale - viewHeight) / 2f)
            )
        }
        else -> error("calculateMatrix supports only CENTER_CROP scale type")
    }
}

fun staticLayout2(
    text: CharSequence,
    paint: TextPaint,
    width: Int,
    align: Layout.Alignment,
    includePad: Boolean = true,
    spacingMult: Float = 1f,
    spacingAdd: Float = 0f,
    breakStrategy: Int? = null,
    justificationMode: Int? = null
) = StaticLayout.Builder
    .obtain(text, 0, text.length, paint, width).let { builder ->
        breakStrategy?.let { builder.setBreakStrategy(it) }
        // Note the builder takes spacingAdd before spacingMult, the reverse of this function's
        // parameter order.
        builder
            .setAlignment(align)
            .setLineSpacing(spacingAdd, spacingMult)
            .setIncludePad(includePad)
        // Justification is set only when a mode is given and the device runs Android O or newer;
        // otherwise the request is dropped.
        if (justificationMode != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            builder.setJustificationMode(justificationMode)
        builder.build()
    }

/**
 * Lazy sequence over the currently attached child views, evaluated again on each iteration.
 */
val RecyclerView.holders: Sequence<RecyclerView.ViewHolder>
    get() = children.map { getChildViewHolder(it) }

val ViewPager2.holders: Sequence<RecyclerView.ViewHolder>
    get() = recycler().holders

fun RecyclerView.observeVisibleRange(scope: CoroutineScope, block: (IntRange) -> Unit) {
    // Reports the range of item positions of the attached children, or -1 bounds when there are none.
    fun emitNewRange() {
        // Adapters that are not IndexedMapper fall back to the interface's default mapping.
        val mapper = adapter as? IndexedMapper ?: object : IndexedMapper {}
        // With no attached children both bounds become -1.
        block(
            IntRange(
                children.minOfOrNull {
                    mapper.toItemsPosition(getChildViewHolder(it).bindingAdapterPosition)
                } ?: -1,
                children.maxOfOrNull {
                    mapper.toItemsPosition(getChildViewHolder(it).bindingAdapterPosition)
                } ?: -1
            )
        )
    }

    val callback = object : RecyclerView.OnChildAttachStateChangeListener {
        override fun onChildViewAttachedToWindow(view: View) {
            // Each attach or detach starts a UI coroutine that recomputes the whole range from the
            // current children.
            scope.launchUI { emitNewRange() }
        }

        override fun onChildViewDetachedFromWindow(view: View) {
            scope.launchUI { emitNewRange() }
        }
    }

    // The coroutine only keeps the listener registered; when the job is cancelled or completes,
    // invokeOnCompletion removes it, so reporting stops with the scope.
    scope.launchHere {
        addOnChildAttachStateChangeListener(callback)
        awaitCancellation()
    }.apply {
        invokeOnCompletion {
            this@observeVisibleRange.removeOnChildAttachStateChangeListener(callback)
        }
    }
}
