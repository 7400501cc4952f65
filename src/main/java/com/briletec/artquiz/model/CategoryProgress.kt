/*
 * Records a category result and turns answer counts into stars that decide whether the next level
 * opens.
 */
package com.briletec.artquiz.model

data class CategoryProgress(
        val id: Int,
        var level: Int,
        var stars: Int,
        var correctAnswers: Int,
        var incorrectAnswers: Int
) {

    companion object {

        const val TWO_STARS_ANSWERS_COUNT = 3

        fun calculateStars(correctAnswers: Int, answers: Int): Int {
            return when {
                // Example: 5 of 5 gives 3 stars, 3 of 5 gives 2 and 2 of 5 gives 1; zero answers
                // out of zero also counts as all correct.
                correctAnswers == answers -> 3
                correctAnswers >= TWO_STARS_ANSWERS_COUNT -> 2
                else -> 1
            }
        }

        fun nextLevelAvailable(stars: Int): Boolean {
            return stars > 1
        }
    }
}
