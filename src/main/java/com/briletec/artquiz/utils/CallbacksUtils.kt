/*
 * Adapts Android, AndroidX and Material listener interfaces into functions that take lambdas,
 * build the listener object and register it on the receiver. Each listener method forwards its
 * arguments to the matching lambda, and a null optional lambda turns that event into a no-op. Most
 * helpers return the registered object so the caller can remove it later, while the animation,
 * bottom sheet and one-shot child helpers return nothing. doOnChildAttached unregisters itself
 * after its first call, and SensorManager registration is meant to be paired with removeCallback.
 */
package com.briletec.artquiz.utils

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomsheet.BottomSheetBehavior

/*
 * Extensions that wrap Android callback interfaces into lambda-based calls,
 * so only the needed callbacks have to be passed in place.
 */



inline fun MotionLayout.setTransitionCallback(
    noinline onTrigger : ((motionLayout: MotionLayout, triggerId: Int, positive: Boolean, progress: Float) -> Unit)? = null,
    noinline onStarted : ((motionLayout: MotionLayout, startId: Int, endId: Int) -> Unit)? = null,
    noinline onChange : ((motionLayout: MotionLayout, startId: Int, endId: Int, progress: Float) -> Unit)? = null,
    noinline onCompleted : ((motionLayout: MotionLayout, currentId: Int) -> Unit)? = null) =
    object : MotionLayout.TransitionListener {

        // Lambdas are noinline because the listener object stores them and calls them later, after
        // this function has returned.
        override fun onTransitionTrigger(motion: MotionLayout, triggerId: Int, positive: Boolean, progress: Float) {
            onTrigger?.invoke(motion, triggerId, positive, progress)
        }

        override fun onTransitionStarted(motion: MotionLayout, startId: Int, endId: Int) {
            onStarted?.invoke(motion, startId, endId)
        }

        override fun onTransitionChange(motion: MotionLayout, startId: Int, endId: Int, progress: Float) {
            onChange?.invoke(motion, startId, endId, progress)
        }

        override fun onTransitionCompleted(motion: MotionLayout, currentId: Int) {
            onCompleted?.invoke(motion, currentId)
        }
    }.also {
        // also hands back the same listener object that was just registered, which is the value
        // the function returns.
        setTransitionListener(it)
    }


/**
 * Runs block once, for the first child view attached after this call, then unregisters. Detach
 * events are ignored.
 */
inline fun RecyclerView.doOnChildAttached(crossinline block: (view: View) -> Unit) {
    addOnChildAttachStateChangeListener(object: RecyclerView.OnChildAttachStateChangeListener {
        override fun onChildViewAttachedToWindow(view: View) {
            block(view)
            // Removal comes after block, so if block throws, the listener stays registered. Here
            // this refers to the anonymous listener, not the RecyclerView.
            removeOnChildAttachStateChangeListener(this)
        }

        override fun onChildViewDetachedFromWindow(view: View) {}
    })
}


inline fun FragmentManager.registerOnViewCreated(
    recursive: Boolean = true,
    crossinline onViewCreated: (fm: FragmentManager, f: Fragment, v: View, savedInstanceState: Bundle?) -> Unit
) = object : FragmentManager.FragmentLifecycleCallbacks() {

    // With recursive true, fragments in child fragment managers also trigger this. Pass the
    // returned object to unregisterFragmentLifecycleCallbacks to stop it.
    override fun onFragmentViewCreated(fm: FragmentManager, f: Fragment, v: View, savedInstanceState: Bundle?) {
        super.onFragmentViewCreated(fm, f, v, savedInstanceState)
        onViewCreated(fm, f, v, savedInstanceState)
    }
}.also {
    registerFragmentLifecycleCallbacks(it, recursive)
}

inline fun FragmentManager.doOnResume(
        recursive: Boolean = true,
        crossinline onResumed: (fm: FragmentManager, f: Fragment) -> Unit
) = object : FragmentManager.FragmentLifecycleCallbacks() {

    // Fires on every resume of every observed fragment, not once, so the lambda must tolerate
    // repeated calls for the same fragment.
    override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
        super.onFragmentResumed(fm, f)
        onResumed(fm, f)
    }
}.also {
    registerFragmentLifecycleCallbacks(it, recursive)
}



inline fun Animation.setAnimationCallback(
        noinline onStart: ((Animation) -> Unit)? = null,
        noinline onEnd: ((Animation) -> Unit)? = null,
        noinline onRepeat: ((Animation) -> Unit)? = null) =
        setAnimationListener(object : Animation.AnimationListener{
            // setAnimationListener returns Unit, so the caller gets no reference to this listener.
            override fun onAnimationRepeat(animation: Animation) {
                onRepeat?.invoke(animation)
            }

            override fun onAnimationEnd(animation: Animation) {
                onEnd?.invoke(animation)
            }

            override fun onAnimationStart(animation: Animation) {
                onStart?.invoke(animation)
            }
        })


inline fun BottomSheetBehavior<*>.addCallback(
    noinline onSlide: ((bottomSheet: View, slideOffset: Float) -> Unit)? = null,
    noinline onStateChanged: ((bottomSheet: View, newState: Int) -> Unit)? = null) =
    addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {

        // slideOffset is forwarded unchanged from BottomSheetBehavior, as is newState below, which
        // is one of its state constants.
        override fun onSlide(view: View, slideOffset: Float) {
            onSlide?.invoke(view, slideOffset)
        }

        // The callback object is created here and not returned, since addBottomSheetCallback
        // returns Unit.
        override fun onStateChanged(view: View, newState: Int) {
            onStateChanged?.invoke(view, newState)
        }
    })


inline fun RecyclerView.addScrollCallback(
    noinline onScrollStateChanged: ((recyclerView: RecyclerView, newState: Int) -> Unit)? = null,
    noinline onScrolled: ((recyclerView: RecyclerView, dx: Int, dy: Int) -> Unit)? = null
) = object : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        onScrollStateChanged?.invoke(recyclerView, newState)
    }

    // dx and dy are the scroll deltas reported by RecyclerView for this step, so summing them
    // across calls gives the total offset.
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        onScrolled?.invoke(recyclerView, dx, dy)
    }
}.also {
    addOnScrollListener(it)
}


inline fun RecyclerView.addOnChildAttachStateChangeCallback(
    noinline onChildViewAttachedToWindow: ((view: View) -> Unit)? = null,
    noinline onChildViewDetachedFromWindow: ((view: View) -> Unit)? = null,
    noinline onChildViewStateChanged: ((view: View) -> Unit)? = null
) = object : RecyclerView.OnChildAttachStateChangeListener {
    // onChildViewStateChanged runs after the specific callback on both attach and detach, so one
    // lambda can react to either change.
    override fun onChildViewAttachedToWindow(view: View) {
        onChildViewAttachedToWindow?.invoke(view)
        onChildViewStateChanged?.invoke(view)
    }

    override fun onChildViewDetachedFromWindow(view: View) {
        onChildViewDetachedFromWindow?.invoke(view)
        onChildViewStateChanged?.invoke(view)
    }
}.also {
    addOnChildAttachStateChangeListener(it)
}


inline fun ViewPager2.addOnPageChangeCallback(
    crossinline onPageSelected: (position: Int) -> Unit) =
    object : ViewPager2.OnPageChangeCallback() {

        // Only page selection is forwarded, and scroll and scroll-state events keep the base
        // class's empty behaviour.
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            onPageSelected(position)
        }
    }.also {
        registerOnPageChangeCallback(it)
    }



inline fun SensorManager.addCallback(
    sensor: Sensor, samplingPeriodUs: Int,
    noinline onAccuracyChanged: ((Sensor, accuracy: Int) -> Unit)? = null,
    crossinline onSensorChanged: (SensorEvent) -> Unit
) = object : SensorEventListener {
    // onSensorChanged is required, while onAccuracyChanged is optional and skipped when null.
    // samplingPeriodUs goes straight to registerListener as a microsecond period or a
    // SensorManager delay constant.
    override fun onSensorChanged(event: SensorEvent) {
        onSensorChanged(event)
    }
    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {
        onAccuracyChanged?.invoke(sensor, accuracy)
    }
}.also {
    registerListener(it, sensor, samplingPeriodUs)
}

/**
 * Accepts null, so a nullable field holding the listener from addCallback can be passed directly.
 * unregisterListener(listener) detaches it from every sensor it was registered for.
 */
fun SensorManager.removeCallback(listener: SensorEventListener?) {
    listener?.let { unregisterListener(it) }
}


inline fun spanSizeLookup(crossinline lookup: (position: Int) -> Int) =
    object : GridLayoutManager.SpanSizeLookup() {
        // The lookup result is the number of columns the item at position spans. For example,
        // returning the grid's span count for position 0 and 1 otherwise makes item 0 fill a whole
        // row.
        override fun getSpanSize(position: Int) =
            lookup(position)
    }
