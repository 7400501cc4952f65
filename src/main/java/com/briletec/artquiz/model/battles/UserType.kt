/*
 * Kinds of user account, Java-serializable and written to JSON through EnumJsonAdapter.
 */
package com.briletec.artquiz.model.battles

import com.google.gson.annotations.JsonAdapter
import com.briletec.requests.serializers.EnumJsonAdapter

import java.io.Serializable

@JsonAdapter(EnumJsonAdapter::class)
enum class UserType : Serializable {
    USER,
    ADMIN,
    BOT
}
