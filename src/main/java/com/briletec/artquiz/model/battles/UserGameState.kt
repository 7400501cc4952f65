/*
 * The state of a user in one game, Java-serializable so it can be passed around, and mapped to
 * JSON by EnumJsonAdapter.
 */
package com.briletec.artquiz.model.battles

import com.google.gson.annotations.JsonAdapter
import com.briletec.requests.serializers.EnumJsonAdapter

import java.io.Serializable

@JsonAdapter(EnumJsonAdapter::class)
enum class UserGameState : Serializable {
    ACTIVE,
    WON,
    DRAW,
    LOST
}
