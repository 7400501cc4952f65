/*
 * Counts the remaining time down in steps of step ms on a coroutine. It calls callback with the
 * time left before each wait, and with finished true at the end. pause cancels the coroutine and
 * keeps the part of the current step that has already passed, so the next start waits only for the
 * rest of that step.
 */
package com.briletec.utils

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

class CountDownTimer(
        timerMillis: Long,
        val step: Long,
        var callback: (millisUntilFinished: Long, finished: Boolean) -> Unit
) {

    private var timeRemain = timerMillis

    private var pastStepTime = 0L
    private var job: Job? = null
    private var lastTickTime = 0L

    val isStarted get() = lastTickTime > 0L

    fun start() {
        if (isStarted) return

        if (timeRemain <= 0L) {
            callback(0, true)
            return
        }

        lastTickTime = System.currentTimeMillis()
        job = internalStart()
    }

    fun pause() {
        if (timeRemain <= 0L || !isStarted) return
        pastStepTime += System.currentTimeMillis() - lastTickTime

        job?.cancel()
        job = null
        lastTickTime = 0L
    }

    private fun internalStart() = GlobalScope.launchUI {
        // Time left below one step ends the countdown without waiting. For example, 2500 with step
        // 1000 reports 2500 and 1500, then 500 as finished.
        while (timeRemain >= step) {
            callback(timeRemain, false)
            delay(step - pastStepTime)
            pastStepTime = 0L
            lastTickTime = System.currentTimeMillis()
            timeRemain -= step
        }
        callback(timeRemain, true)
        lastTickTime = 0L
    }
}
