/*
 * Lists the access states a category can have; Gson converts them through EnumJsonAdapter.
 */
package com.briletec.artquiz.model.monetization

import com.google.gson.annotations.JsonAdapter
import com.briletec.requests.serializers.EnumJsonAdapter

@JsonAdapter(EnumJsonAdapter::class)
enum class CategoryAccessStatus {
    NOT_AVAILABLE,
    AVAILABLE,
    REQUIRES_PAY;
}
