/*
 * Lists the moderation outcomes a submitted question can have, each tied to a label string
 * resource, with JSON handled by EnumJsonAdapter.
 */
package com.briletec.artquiz.model.battles

import com.google.gson.annotations.JsonAdapter
import com.briletec.artquiz.R
import com.briletec.requests.serializers.EnumJsonAdapter
import java.io.Serializable

@JsonAdapter(EnumJsonAdapter::class)
enum class QuestionStatus(val titleId: Int) : Serializable {
    CONFIRMED(R.string.accepted),
    MODERATED(R.string.on_moderation),
    REJECTED(R.string.rejected),
    ALREADY_EXISTS(R.string.already_exists)
}
