/*
 * Wraps an event as a type plus a raw JSON payload. read parses the whole message, then data<T>()
 * decodes the payload into the class matching the type.
 */
package com.briletec.artquiz.model.battles

import com.google.gson.JsonElement
import com.briletec.requests.serializers.JsonSerializer
import com.briletec.requests.serializers.Serializer

class FromEvent(val type: EventType = EventType.PING, val data: JsonElement? = null) {

    /**
     * Returns null when the payload is absent or no JsonSerializer is registered.
     */
    inline fun <reified T> data(): T? {
        return data?.let { Serializer[JsonSerializer::class]?.read<T>(it) }
    }

    companion object {

        /**
         * Also yields null if no JsonSerializer is registered.
         */
        fun read(json: String): FromEvent? {
            return Serializer[JsonSerializer::class]?.read<FromEvent>(
                json.reader()
            )
        }
    }
}
