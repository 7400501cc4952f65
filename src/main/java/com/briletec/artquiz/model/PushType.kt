/*
 * Push categories identified by their position, so reordering the constants changes how incoming
 * numbers map.
 */
package com.briletec.artquiz.model

import com.google.gson.annotations.JsonAdapter
import com.briletec.requests.serializers.EnumJsonAdapter
import java.io.Serializable

@JsonAdapter(EnumJsonAdapter::class)
enum class PushType: Serializable {
    MAIN, CATEGORY, END_SEASON, ACHIEVEMENT, PAINTING_OF_DAY, GIFT, STORY;
    companion object {
        /**
         * Text "2" gives END_SEASON; null, non-numeric or out-of-range text gives MAIN.
         */
        fun fromText(text: String?): PushType = text?.toIntOrNull()?.let { PushType.values().getOrNull(it) } ?: MAIN
    }
}
