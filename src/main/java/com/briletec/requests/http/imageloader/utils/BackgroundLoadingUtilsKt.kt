package com.briletec.requests.http.imageloader.utils

import android.view.View
import androidx.core.view.children
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.briletec.requests.R
import com.briletec.requests.http.imageloader.ImageRangeLoader
import com.briletec.ui.adapters.IndexedMapper
import com.briletec.ui.utils.get
import com.briletec.ui.utils.recycler
import com.briletec.utils.asActivity
import com.briletec.utils.launchUI
import kotlinx.coroutines.Job

/**
 * Subscribe to region changes for loading data in this region
 */
fun View.attachBackgroundLoading(imageRangeLoader: ImageRangeLoader) {
    // Views other than RecyclerView and ViewPager2 are ignored.
    when {
        this is RecyclerView -> attachBackgroundLoading(imageRangeLoader)
        this is ViewPager2 -> attachBackgroundLoading(imageRangeLoader)
    }
}

/**
 * Unsubscribe from region changes for loading data in this region
 */
fun View.detachBackgroundLoading() {
    when {
        this is RecyclerView -> detachBackgroundLoading()
        this is ViewPager2 -> detachBackgroundLoading()
    }
}

private var View.attachedToLifecycleBackgroundLoading: ImageRangeLoader?
    get() = getTag(R.string.background_loading_range_loader_to_lifecycle) as? ImageRangeLoader
    set(value) = setTag(R.string.background_loading_range_loader_to_lifecycle, value)

/**
 * Attaches background loading while the view is attached to a window and detaches it when the view
 * leaves the window; if the view is already attached, loading of the visible range starts right away
 */
fun View.attachBackgroundLoadingToLifecycle(imageRangeLoader: ImageRangeLoader) {
    // Passing the same loader again keeps the current listener and subscription unchanged.
    if (attachedToLifecycleBackgroundLoading === imageRangeLoader) return
    attachedToLifecycleBackgroundLoading = imageRangeLoader

    val listener = object : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) = attachBackgroundLoading(imageRangeLoader)
        override fun onViewDetachedFromWindow(v: View) = detachBackgroundLoading()
    }
    // The previous listener is removed first; otherwise it would keep attaching its old loader on
    // every window attach.
    removeOnAttachStateChangeListener(backgroundLoadingOnAttachListener)
    backgroundLoadingOnAttachListener = listener
    addOnAttachStateChangeListener(listener)

    if (attachedBackgroundLoading != null) {
        detachBackgroundLoading()
    }
    // The listener only fires on future attach changes, so a view already in a window is attached
    // here.
    if (isAttachedToWindow) {
        attachBackgroundLoading(imageRangeLoader)
    }
}

/**
 * Stop following the window attach state and unsubscribe from region changes
 */
fun View.detachBackgroundLoadingFromLifecycle() {
    // The lifecycle loader tag is cleared, so passing that same loader to
    // attachBackgroundLoadingToLifecycle attaches it again.
    removeOnAttachStateChangeListener(backgroundLoadingOnAttachListener)
    backgroundLoadingOnAttachListener = null
    attachedToLifecycleBackgroundLoading = null
    detachBackgroundLoading()
}

private var View.attachedBackgroundLoading: ImageRangeLoader?
    get() = getTag(R.string.background_loading_range_loader) as? ImageRangeLoader
    set(value) = setTag(R.string.background_loading_range_loader, value)

private var View.backgroundLoadingOnAttachListener: View.OnAttachStateChangeListener?
    get() = getTag(R.string.background_loading_on_attach_listener) as? View.OnAttachStateChangeListener
    set(value) = setTag(R.string.background_loading_on_attach_listener, value)

///RecyclerView

/**
 * Subscribe to region changes for loading data in this region
 */
fun RecyclerView.attachBackgroundLoading(imageRangeLoader: ImageRangeLoader) {
    // Existing listeners and observers are removed first, so the same view never feeds two sets of
    // events into loaders.
    if (attachedBackgroundLoading != null) {
        detachBackgroundLoading()
    }
    var submitJob: Job? = null

    val applyLoading = tryAsyncAction@{
        // Cancelling the pending job means bursts of child and adapter events run only the latest
        // range calculation.
        submitJob?.cancel()
        // This stays null when the context is not an activity, and then nothing is loaded.
        submitJob = context.asActivity()?.lifecycleScope?.launchUI {
            if (this@attachBackgroundLoading.childCount <= 0) return@launchUI
            val mapper = (this@attachBackgroundLoading.adapter as? IndexedMapper) ?: IndexedMapper.DEFAULT
            mapper.run {
                // Each child's holder gives its adapter position, or -1 when it has none, which
                // the mapper converts to an item position. For example, children at positions 4 to
                // 9 give loadRange(4..9).
                var min: Int = this@attachBackgroundLoading.children.map { get(it)?.bindingAdapterPosition ?: -1 }
                    .map { toItemsPosition(it) }
                    .filter { it >= 0 }
                    .minOfOrNull { it } ?: return@launchUI
                var max = this@attachBackgroundLoading.children.map { get(it)?.bindingAdapterPosition ?: -1 }
                    .map { toItemsPosition(it) }
                    .filter { it >= 0 }
                    .maxOfOrNull { it } ?: return@launchUI
                // Children without a mapped position are skipped; if no child has one, nothing
                // loads until the next event.
                if (min < 0 || max < 0) return@launchUI
                imageRangeLoader.loadRange(min..max)
            }
        }
    }

    applyLoading()

    val dataChangedObserver = object : RecyclerView.AdapterDataObserver() {
        override fun onChanged() = applyLoading()
        override fun onItemRangeChanged(positionStart: Int, itemCount: Int) = applyLoading()
        // Payload changes, moves and removals clear the last range, so even an unchanged min..max
        // is loaded again. A plain range change does not clear it.
        override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) {
            imageRangeLoader.clearLastRange()
            applyLoading()
        }

        override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
            imageRangeLoader.clearLastRange()
            applyLoading()
        }

        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
            imageRangeLoader.clearLastRange()
            applyLoading()
        }
    }

    val scrollListener = object : RecyclerView.OnChildAttachStateChangeListener {
        override fun onChildViewAttachedToWindow(view: View) = applyLoading()
        override fun onChildViewDetachedFromWindow(view: View) = applyLoading()
    }

    // Only the adapter set at this moment is observed. An adapter set later gets no data observer
    // until attach runs again.
    adapter?.registerAdapterDataObserver(dataChangedObserver)
    addOnChildAttachStateChangeListener(scrollListener)

    setTag(R.string.background_loading_data_changed_observer, dataChangedObserver)
    setTag(R.string.background_loading_scroll_listener, scrollListener)
    attachedBackgroundLoading = imageRangeLoader
}

/**
 * Unsubscribe from region changes for loading data in this region
 */
fun RecyclerView.detachBackgroundLoading() {
    // Any exception from unregistering is printed and swallowed, so the listener removal and
    // release below still run.
    try {
        (getTag(R.string.background_loading_data_changed_observer) as? RecyclerView.AdapterDataObserver)
            ?.also { adapter?.unregisterAdapterDataObserver(it) }
    } catch(ignore: Exception) {
        ignore.printStackTrace()
    }

    (getTag(R.string.background_loading_scroll_listener) as? RecyclerView.OnChildAttachStateChangeListener)
        ?.also { removeOnChildAttachStateChangeListener(it) }
    (getTag(R.string.background_loading_range_loader) as? ImageRangeLoader)?.also { it.release() }

    setTag(R.string.background_loading_data_changed_observer, null)
    setTag(R.string.background_loading_scroll_listener, null)
    // Clearing this tag stops the next attach from detaching and releasing the loader a second
    // time.
    attachedBackgroundLoading = null
}

///ViewPager2

/**
 * Subscribe to region changes for loading data in this region
 */
fun ViewPager2.attachBackgroundLoading(imageRangeLoader: ImageRangeLoader) =
    recycler().attachBackgroundLoading(imageRangeLoader)

/**
 * Unsubscribe from region changes for loading data in this region
 */
fun ViewPager2.detachBackgroundLoading() = recycler().detachBackgroundLoading()
