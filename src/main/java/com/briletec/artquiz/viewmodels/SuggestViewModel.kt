/*
 * Holds the editable fields of a suggested question, each with its own error message. validate
 * trims the text fields and marks empty required fields. Only when those pass does it flag
 * duplicate answer options.
 */
package com.briletec.artquiz.viewmodels

import android.net.Uri
import com.briletec.artquiz.R
import com.briletec.ui.utils.string

data class SuggestViewModel(
    var question: String? = null,
    var answer: String? = null,
    var answerError: String? = null,
    var variant1: String? = null,
    var variant1Error: String? = null,
    var variant2: String? = null,
    var variant2Error: String? = null,
    var variant3: String? = null,
    var variant3Error: String? = null,
    var imageUri: Uri? = null,
    var imageError: String? = null
) {
    var enabled: Boolean = true

    val imagePath get() = imageUri?.toString()
    /**
     * Answer comes first, then the variants. Nulls are dropped, but empty strings are kept.
     */
    val variants get() = listOfNotNull(answer, variant1, variant2, variant3)
    val hasImageError get() = !imageError.isNullOrEmpty()

    fun trimAll() {
        question = question?.trim()
        answer = answer?.trim()

        variant1 = variant1?.trim()
        variant2 = variant2?.trim()
        variant3 = variant3?.trim()
    }

    fun validate(): Boolean {
        trimAll()
        var success = true
        val emptyError =
            { success = false; string(R.string.empty_error) }
        val allErrors = listOf<(String?) -> Unit>(
            { answerError = it },
            { variant1Error = it },
            { variant2Error = it },
            { variant3Error = it }
        ).also { it.forEach { v -> v(null) } }

        answerError = if (answer.isNullOrEmpty()) emptyError() else null
        // Only one of the three variants is required, and the error is shown on variant1.
        variant1Error =
            if (variant1.isNullOrEmpty() && variant2.isNullOrEmpty() && variant3.isNullOrEmpty()) emptyError() else null
        imageError = if (imageUri == null) emptyError() else null

        if (answerError.isNullOrEmpty() && variant1Error.isNullOrEmpty() && imageError.isNullOrEmpty()) {
            val sameIndexes = listOf(answer, variant1, variant2, variant3).sameItemsIndices()

            if (sameIndexes.any()) {
                for (index in sameIndexes) {
                    allErrors[index](string(R.string.same_variants_error))
                }

                success = false
            }
        }

        return success
    }

    private fun List<String?>.sameItemsIndices(): Set<Int> {
        val indexes = mutableSetOf<Int>()

        // Compares each pair once, and null or empty entries never match. For example,
        // ["a","b","a",null] gives {0,2}.
        for (i in 0 until size - 1) {
            for (j in i + 1 until size) {
                val one = this[i]
                val second = this[j]

                if (!one.isNullOrEmpty() && !second.isNullOrEmpty() && one == second) {
                    indexes.add(i)
                    indexes.add(j)
                }
            }
        }

        return indexes
    }
}
