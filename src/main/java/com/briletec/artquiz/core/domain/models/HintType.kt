/*
 * Hint kinds, each carrying an Int value; Gson reads and writes them through EnumJsonAdapter.
 */
package com.briletec.artquiz.core.domain.models

import com.google.gson.annotations.JsonAdapter
import com.briletec.requests.serializers.EnumJsonAdapter

@JsonAdapter(EnumJsonAdapter::class)
enum class HintType(val value: Int) {
    BOT_HELP(1),
    FIFTY_FIFTY(2)
}
