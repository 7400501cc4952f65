package com.briletec.artquiz.dialogs

import android.os.Build
import android.os.Bundle
import com.briletec.artquiz.model.Category
import com.briletec.artquiz.utils.toHashMap
import com.briletec.utils.bundle
import java.io.Serializable

/**
 * What the level-complete dialog shows: the level just played, its stars, the category icon and
 * the answers given (question id to answer id) for the questions screen.
 */
class LevelCompleteIn(
    val level: Int,
    val stars: Int,
    val iconUrl: String,
    val rightAnswers: Int,
    val questionCount: Int,
    answers: Map<Int, Int>,
    val category: Category
) : Serializable {
    val answers: HashMap<Int, Int> = answers.toHashMap()

    fun toBundle() = bundle("model" to this)

    companion object {
        fun fromBundle(bundle: Bundle?): LevelCompleteIn {
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                bundle!!.getSerializable("model", LevelCompleteIn::class.java)!!
            else
                (bundle!!.getSerializable("model") as? LevelCompleteIn)!!
        }
    }
}
