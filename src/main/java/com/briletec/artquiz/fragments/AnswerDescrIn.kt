/*
 * Passes a category, a question, whether the answer was correct and a request key between
 * fragments, stored as one Serializable under the "model" key of a Bundle.
 */
package com.briletec.artquiz.fragments

import android.os.Build
import android.os.Bundle
import com.briletec.artquiz.model.CategoryDetails
import com.briletec.artquiz.model.Question
import com.briletec.utils.bundle
import java.io.Serializable

data class AnswerDescrIn(
    val category: CategoryDetails,
    val question: Question,
    val correct: Boolean,
    val requestKey: String,
): Serializable {
    fun toBundle(): Bundle = bundle("model" to this)

    companion object {
        // Throws IllegalStateException when the bundle is null or holds no AnswerDescrIn under
        // "model".
        fun fromBundle(bundle: Bundle?): AnswerDescrIn = checkNotNull(
            bundle?.run {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    getSerializable("model", AnswerDescrIn::class.java)
                } else {
                    getSerializable("model") as? AnswerDescrIn
                }
            }
        )
    }
}
