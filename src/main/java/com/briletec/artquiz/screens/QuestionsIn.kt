/*
 * Serializable launch arguments for the questions screen, passed as the "model" extra. The private
 * primary constructor is reached through two public ones: a game form with rival data and no
 * category or level, and a category-and-level form with no rival data. Maps are converted to
 * HashMaps for the declared fields.
 */
package com.briletec.artquiz.screens

import android.content.Intent
import android.os.Build
import com.briletec.artquiz.model.Category
import com.briletec.artquiz.utils.toHashMap
import com.briletec.utils.bundle
import java.io.Serializable

class QuestionsIn private constructor(
    val gameId: Int?,
    val category: Category?,
    val level: Int?,

    val answers: HashMap<Int, Int>?,
    val rivalAnswers: HashMap<Int, Int>?,
    val rivalAvatarUrl: String?
) : Serializable {

    constructor(gameId: Int, answers: Map<Int, Int>?, rivalAnswers: Map<Int, Int>?, rivalAvatarUrl: String?) : this(
        gameId = gameId,
        category = null,
        level = null,
        answers = answers?.toHashMap(),
        rivalAnswers = rivalAnswers?.toHashMap(),
        rivalAvatarUrl = rivalAvatarUrl
    )

    constructor(category: Category, level: Int, answers: Map<Int, Int>?) : this(
        gameId = null,
        category = category,
        level = level,
        answers = answers?.toHashMap(),
        rivalAnswers = null,
        rivalAvatarUrl = null
    )

    fun toBundle() = bundle("model" to this)

    companion object {
        fun fromIntent(intent: Intent): QuestionsIn {
            val extra = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getSerializableExtra("model", QuestionsIn::class.java)
            } else {
                intent.getSerializableExtra("model") as? QuestionsIn
            }
            // Throws NullPointerException when the extra is missing or is not a QuestionsIn.
            return extra!!
        }
    }
}
