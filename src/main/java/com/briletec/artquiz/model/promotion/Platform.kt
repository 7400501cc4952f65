/*
 * Names the platforms an app can run on; Gson converts them through EnumJsonAdapter.
 */
package com.briletec.artquiz.model.promotion

import com.google.gson.annotations.JsonAdapter
import com.briletec.requests.serializers.EnumJsonAdapter

@JsonAdapter(EnumJsonAdapter::class)
enum class Platform {
    IOS,
    ANDROID;
}
