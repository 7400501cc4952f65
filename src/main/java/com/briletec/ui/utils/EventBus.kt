package com.briletec.ui.utils

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

object EventBus {
    /**
     * With no replay or buffer, emit suspends until every active collector takes the event, and
     * events sent with no collector are lost.
     */
    val events: SharedFlow<Event> by lazy { MutableSharedFlow<Event>() }

    suspend fun sendEvent(event: Event) {
        (events as? MutableSharedFlow<Event>)?.emit(event)
    }
}
