/*
 * Turns one user's rating entry into the display values for a leaderboard row. Each property is a
 * getter, recomputed on every read from the user model, the cup flag, the coin count and the
 * signed-in user in Settings. The signed-in user's row gets its own number colour, font, name
 * colour and background. In cup mode, ratings 1 to 3 get a cup image and their own points colour.
 */
package com.briletec.artquiz.viewmodels

import android.graphics.drawable.ColorDrawable
import androidx.annotation.FontRes
import com.briletec.artquiz.R
import com.briletec.artquiz.model.Settings
import com.briletec.artquiz.model.battles.UserModel
import com.briletec.artquiz.utils.plural
import com.briletec.ui.utils.color
import com.briletec.ui.utils.drawableOrNull
import java.text.DecimalFormat

data class RatingViewModel(
        val user: UserModel,
        var useCups: Boolean,
        var coins: Int
) {
    val id get() = user.id
    val number
        get() = when {
            // In cup mode the number text is blanked only when a cup image was found, so the image
            // takes the number's place; otherwise the rating is shown.
            useCups && cupImage != null -> ""
            else -> user.rating.toString()
        }
    val avatar get() = user.avatarModel
    val name get() = user.name
    val hasFaberge get() = coins > 0
    val coinsText get() = coins.toString()
    val winsCountFormatted
        get() = plural(R.plurals.wins_template, user.wonGames, user.wonGames)
    val pointsFormatted get() = pointsFormatter.format(user.points)
    val numberColor
        get() = color(when (Settings.user?.id) {
            user.id -> R.color.picton_blue
            else -> R.color.dark_light_text
        })
    val numberFont
        @FontRes get() = when (Settings.user?.id) {
            user.id -> R.font.roboto_medium
            else -> R.font.roboto_regular
        }
    val nameColor
        get() = color(when (Settings.user?.id) {
            user.id -> R.color.picton_blue
            else -> R.color.dark_text
        })
    val background
        get() = ColorDrawable(color(when (Settings.user?.id) {
            user.id -> R.color.picton_blue_20
            else -> R.color.window_background
        }))
    val cupImage
        get() = when {
            // Ratings outside 1 to 3 pass resource id 0 here.
            useCups -> drawableOrNull(when (user.rating) {
                1 -> R.drawable.ic_cup_gold
                2 -> R.drawable.ic_cup_silver
                3 -> R.drawable.ic_cup_bronze
                else -> 0
            })
            else -> null
        }
    val pointsColor
        get() = color(when {
            !useCups -> R.color.picton_blue
            else -> when (user.rating) {
                1 -> R.color.lightning_yellow
                2 -> R.color.cadet_blue
                3 -> R.color.carrot_orange
                else -> R.color.picton_blue
            }
        })

    companion object {
        // Shared by all rows and groups digits in threes with the default locale's separator, e.g.
        // 1234567 prints as 1,234,567 in an English locale.
        private val pointsFormatter = DecimalFormat().apply { groupingSize = 3 }
    }
}
