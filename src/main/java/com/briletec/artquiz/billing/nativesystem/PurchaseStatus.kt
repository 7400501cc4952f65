/*
 * Purchase states exchanged with the server, which Gson converts through the custom
 * EnumJsonAdapter.
 */
package com.briletec.artquiz.billing.nativesystem

import com.google.gson.annotations.JsonAdapter
import com.briletec.requests.serializers.EnumJsonAdapter

@JsonAdapter(EnumJsonAdapter::class)
enum class PurchaseStatus {
    Created, Authorized, Paid, Error, Refunded
}
