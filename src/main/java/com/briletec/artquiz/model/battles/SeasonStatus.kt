/*
 * Two season states, which Gson reads and writes through EnumJsonAdapter instead of its default
 * enum handling.
 */
package com.briletec.artquiz.model.battles

import com.google.gson.annotations.JsonAdapter
import com.briletec.requests.serializers.EnumJsonAdapter

@JsonAdapter(EnumJsonAdapter::class)
enum class SeasonStatus {
    ACTIVE,
    COMPLETED
}
