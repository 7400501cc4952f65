/*
 * A user's standing in a game; Gson serializes it through EnumJsonAdapter instead of its default.
 */
package com.briletec.artquiz.battles.domain.models.result

import com.google.gson.annotations.JsonAdapter
import com.briletec.requests.serializers.EnumJsonAdapter

@JsonAdapter(EnumJsonAdapter::class)
enum class UserGameState {
    ACTIVE,
    WON,
    DRAW,
    LOST,
}
