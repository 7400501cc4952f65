/*
 * Pads suspend work to a minimum duration, filters a shared event stream by action, and runs a
 * block once when a Lifecycle reaches a state. Each once-helper creates its own MainScope and
 * cancels it right after the block, so nothing outlives that single run.
 */
package com.briletec.artquiz.utils

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.withCreated
import androidx.lifecycle.withResumed
import androidx.lifecycle.withStarted

import com.briletec.ui.utils.Event
import com.briletec.ui.utils.EventBus
import com.briletec.utils.launchHere

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.collectLatest

suspend fun <T> withMinDelay(delay: Long, block: suspend () -> T): T {
    val before = System.currentTimeMillis()
    val result = block()
    // Example: with delay 500 and a block taking 120 ms, 380 ms are left to wait; a slower block
    // leaves zero or less, so there is no wait.
    val left = delay - (System.currentTimeMillis() - before)
    if (left > 0) kotlinx.coroutines.delay(left)
    return result
}

fun CoroutineScope.collectEvents(action: String, block: (Event) -> Unit): Job = launchHere {
    EventBus.events.collectLatest { event ->
        if (event.action == action) {
            block(event)
        }
    }
}

fun Lifecycle.onCreateOnce(block: () -> Unit) {
    val scope = MainScope()
    scope.launchHere {
        withCreated {
            block()
            // Cancelling the private scope ends the coroutine after this one run.
            scope.cancel()
        }
    }
}

fun Lifecycle.onStartOnce(block: () -> Unit) {
    val scope = MainScope()
    scope.launchHere {
        withStarted {
            block()
            scope.cancel()
        }
    }
}

fun Lifecycle.onResumeOnce(block: () -> Unit) {
    val scope = MainScope()
    scope.launchHere {
        withResumed {
            block()
            scope.cancel()
        }
    }
}
