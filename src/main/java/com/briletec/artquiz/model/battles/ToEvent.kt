/*
 * Holds an event type and an untyped payload, and turns itself into a JSON string through the
 * JsonSerializer that Serializer returns.
 */
package com.briletec.artquiz.model.battles

import com.briletec.requests.serializers.JsonSerializer
import com.briletec.requests.serializers.Serializer

class ToEvent(
    val type: EventType,
    val data: Any?
) {

    fun write(): String? {
        // If the lookup yields null, the safe call makes write return null instead of throwing.
        return (Serializer[JsonSerializer::class] as JsonSerializer?)?.write(this)
    }
}
