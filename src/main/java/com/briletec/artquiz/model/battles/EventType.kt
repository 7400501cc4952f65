/*
 * Names the event kinds a FromEvent can carry; Gson converts them through EnumJsonAdapter.
 */
package com.briletec.artquiz.model.battles

import com.google.gson.annotations.JsonAdapter
import com.briletec.requests.serializers.EnumJsonAdapter

@JsonAdapter(EnumJsonAdapter::class)
enum class EventType {
    PING, PONG, GAME_INFO, QUESTION, QUESTION_ANSWER, EVENT_RESULT, PAUSE, RESUME, END_GAME, HINT
}
