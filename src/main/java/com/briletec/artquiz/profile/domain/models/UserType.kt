/*
 * Lists the user roles, which Gson converts through EnumJsonAdapter instead of its default enum
 * handling.
 */
package com.briletec.artquiz.profile.domain.models

import com.google.gson.annotations.JsonAdapter
import com.briletec.requests.serializers.EnumJsonAdapter

@JsonAdapter(EnumJsonAdapter::class)
enum class UserType {
    USER, ADMIN, BOT
}
