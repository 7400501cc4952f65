/*
 * Lists the three states of a puzzle level; Gson reads and writes them through EnumJsonAdapter.
 */
package com.briletec.artquiz.model.puzzle

import com.google.gson.annotations.JsonAdapter
import com.briletec.requests.serializers.EnumJsonAdapter
import java.io.Serializable

@JsonAdapter(EnumJsonAdapter::class)
enum class PuzzleLevelModelStatus : Serializable {
    NOT_AVAILABLE, AVAILABLE, COMPLETED
}
