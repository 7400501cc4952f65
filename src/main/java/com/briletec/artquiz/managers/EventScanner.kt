/*
 * Keeps a saved queue of notifications in Settings.events and publishes its head, one at a time,
 * through newEventFlow. startScan fetches new notifications from DataService, queues END_SEASON
 * and ACHIEVEMENT ones, saves the fetch position in Settings.lastEventId and shows the head.
 * markAsRead clears the shown event and drops the head of the queue. It then shows the next event
 * after 500 ms, or resumes every caller suspended in awaitComplete once the queue is empty.
 */
package com.briletec.artquiz.managers

import com.briletec.artquiz.model.ApiResult
import com.briletec.artquiz.model.NotificationModel
import com.briletec.artquiz.model.PushType
import com.briletec.artquiz.model.Settings
import com.briletec.artquiz.model.result
import com.briletec.artquiz.server.DataService
import com.briletec.utils.launchUI
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

object EventScanner {

    const val NULL_ID = -2
    private const val EMPTY_ID = -1

    private var scanJob: Job? = null
    private var showJob: Job? = null

    private val newEventFlowInternal = MutableStateFlow<NotificationModel?>(null)
    val newEventFlow: StateFlow<NotificationModel?> get() = newEventFlowInternal
    private val pendingCompletion = mutableListOf<Continuation<Unit>>()

    fun startScan() {
        scanJob?.cancel()
        scanJob = startScanInternal()
    }

    fun addCustomToHead(model: NotificationModel) {
        // While an event is shown it is index 0, so a custom event goes to index 1 and is shown
        // next instead of replacing it.
        val insertPlace = if (newEventFlow.value != null && Settings.events.size > 0) 1 else 0
        Settings.events.add(insertPlace, model)
        Settings.save()

        showHeadEvent()
    }

    /**
     * Returns at once on an empty queue; otherwise suspends until markAsRead removes the last
     * event.
     */
    suspend fun awaitComplete() {
        if (Settings.events.isEmpty()) {
            return
        }
        return suspendCancellableCoroutine {
            pendingCompletion.add(it)
        }
    }

    /**
     * Start scanning events from server and store them in settings
     */
    private fun startScanInternal() = launchUI(GlobalScope) {
        val notifications = withContext(Dispatchers.IO) {
            val minId = Settings.lastEventId.takeIf { it != EMPTY_ID }
            DataService.notifications(
                isNew = true,
                notificationId = minId,
                pageSize = 30
            ).call<ApiResult<Array<NotificationModel>>>()
                .result()
        }?.toList()

        if (notifications.isNullOrEmpty()) {
            if (Settings.lastEventId == null) {
                Settings.lastEventId = EMPTY_ID
                Settings.save()
            }
            showHeadEvent()
            return@launchUI
        }

        // On the first scan (lastEventId null) nothing is queued; only the fetch position is
        // recorded.
        if (Settings.lastEventId != null) {
            val events = mutableListOf<NotificationModel>()

            //New season started
            notifications.firstOrNull { it.entityType == PushType.END_SEASON }?.let { season ->
                events += season
            }

            events += notifications.filter { it.entityType == PushType.ACHIEVEMENT }

            //Remove season award from events list only if 'end of season' notification exists
            if (events.any { it.entityType == PushType.END_SEASON }) {
                Settings.events.removeAll { it.entityType == PushType.END_SEASON }
            }

            Settings.events.addAll(events)
        }

        //Save last event id overall
        Settings.lastEventId = notifications.first().id
        Settings.save()

        showHeadEvent()
    }

    fun markAsRead() {
        //Remove shown event
        newEventFlowInternal.takeIf { it.value != null }?.value = null

        if (Settings.events.isEmpty()) {
            return
        }

        Settings.events.removeAt(0)
        Settings.save()

        if (Settings.events.isNotEmpty()) {
            showHeadEventDelay()
        } else {
            pendingCompletion.forEach { it.resume(Unit) }
            pendingCompletion.clear()
        }
    }

    private fun showHeadEventDelay() {
        if (Settings.events.isEmpty()) {
            return
        }

        // Cancelling keeps overlapping calls from publishing twice.
        showJob?.cancel()
        showJob = launchUI(GlobalScope) {
            delay(500)
            showHeadEvent()
        }
    }

    private fun showHeadEvent() {
        // Cancels a pending delayed show so it cannot fire after this immediate one.
        showJob?.cancel()
        if (newEventFlow.value != null) {
            return
        }
        // On an empty queue the elvis return leaves the flow null.
        newEventFlowInternal.value = Settings.events.firstOrNull() ?: return
    }
}
