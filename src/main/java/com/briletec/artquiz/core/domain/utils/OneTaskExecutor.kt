/*
 * Runs at most one coroutine task at a time on the given scope, cancelling the previous job before
 * launching the next. A non-null id equal to the last remembered id is ignored, even if that job
 * has already finished or been cancelled.
 */
package com.briletec.artquiz.core.domain.utils

import com.briletec.utils.launchUI
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

class OneTaskExecutor(private val scope: CoroutineScope) {
    private var job: Job? = null
    private var id: String? = null

    fun doTask(id: String? = null, block: suspend () -> Unit) = doTask(id, 0, block)

    fun doTask(id: String? = null, startDelay: Long, block: suspend () -> Unit) {
        // A null id always runs the task and clears the remembered id.
        if (id != null) {
            if (id == this.id) return
        }
        // The id is recorded before the old job is cancelled; cancel() never resets it.
        this.id = id
        cancel()
        job = scope.launchUI {
            // A zero or negative delay runs the block without waiting.
            if (startDelay > 0) {
                delay(startDelay)
            }
            block()
        }
    }

    fun cancel() {
        job?.cancel()
        job = null
    }
}
