/*
 * Broadcasts Event objects through one shared flow. Senders emit through launchUI, and collectors
 * keep only the actions they list while their lifecycle is at least a given state.
 */
package com.briletec.ui.utils

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.briletec.utils.launchUI
import kotlinx.coroutines.CoroutineScope

object EventBus {
    /**
     * A default MutableSharedFlow has no replay and no buffer, so emit suspends until current
     * collectors take the event, and an event sent with no collector is lost.
     */
    val events: SharedFlow<Event> by lazy { MutableSharedFlow<Event>() }

    suspend fun sendEvent(event: Event) {
        (events as? MutableSharedFlow<Event>)?.emit(event)
    }
}

fun LifecycleOwner.sendEvent(action: String, data: Map<String, Any?>? = null) = sendEvent(Event(action, data))

fun LifecycleOwner.sendEvent(event: Event): Unit = lifecycleScope.sendEvent(event)

fun CoroutineScope.sendEvent(action: String, data: Map<String, Any?>? = null) = sendEvent(Event(action, data))

fun CoroutineScope.sendEvent(event: Event) {
    launchUI { EventBus.sendEvent(event) }
}

/**
 * Fragments collect only while resumed and other owners while started; events sent outside that
 * window are missed.
 */
fun LifecycleOwner.collectEvents(block: (Event) -> Unit, vararg actions: String) {
    collectEventsOnState(if (this is Fragment) Lifecycle.State.RESUMED else Lifecycle.State.STARTED, block, *actions)
}

fun LifecycleOwner.collectEventsOnState(state: Lifecycle.State, block: (Event) -> Unit, vararg actions: String) {
    lifecycleScope.launchUI {
        repeatOnLifecycle(state) {
            // Only events whose action is listed reach block; with no actions given, none do.
            EventBus.events.collect { if(actions.contains(it.action)) { block(it) } }
        }
    }
}
