/*
 * Access states of a puzzle story, which Gson converts through EnumJsonAdapter and which are also
 * Java-serializable.
 */
package com.briletec.artquiz.model.puzzle

import com.google.gson.annotations.JsonAdapter
import com.briletec.requests.serializers.EnumJsonAdapter
import java.io.Serializable

@JsonAdapter(EnumJsonAdapter::class)
enum class PuzzleStoryAccessStatus : Serializable {
    NOT_AVAILABLE,
    AVAILABLE,
    REQUIRES_PAY
}
