/*
 * Holds one user's profile state and turns it into the text, colors and drawables that a profile
 * screen displays. Every derived property is a getter that recomputes from the mutable fields on
 * each read, so changing user, awards, canEdit or fabergeCount changes what the next read returns.
 * Text, colors and images are looked up through resource helpers, and plural forms come from the
 * plural helper. One shared formatter in the companion formats point counts. The avatar starts as
 * the loader's placeholder inside an observable field whose value can be replaced later.
 */
package com.briletec.artquiz.viewmodels

import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.UnderlineSpan
import com.briletec.artquiz.R
import com.briletec.artquiz.model.AchievementModel
import com.briletec.artquiz.model.battles.UserModel
import com.briletec.artquiz.utils.AvatarLoader
import com.briletec.artquiz.utils.plural
import com.briletec.artquiz.utils.typefaceOf
import com.briletec.databinding.observable.ObservableMutableField
import com.briletec.ui.controls.append
import com.briletec.ui.utils.boolean_
import com.briletec.ui.utils.color
import com.briletec.ui.utils.drawable
import com.briletec.ui.utils.string
import com.briletec.ui.utils.tint
import com.briletec.ui.utils.tintId
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.roundToInt

data class ProfileViewModel(
        var user: UserModel,
        var canEdit: Boolean,
        var awards: List<AchievementModel> = emptyList(),
        var favorites: List<FavoritePaintingViewModel> = emptyList(),
        var fabergeCount: Int = 0,
        var hasGoldUpgrade: Boolean = false,
        var hasGoldStatus: Boolean = false,
        var goldExpirationMsg: CharSequence? = null,
        var monthMsg: String? = null,
        var monthPrice: String? = null,
        var avatarChangeWithAnim: Boolean = false,
        var avatar: ObservableMutableField<Drawable> = ObservableMutableField(AvatarLoader.placeholder),
        var hasFavorites: Boolean = true,
        var soundsEnabled: Boolean = false)
{
    /**
     * Progress above 9.999 is clamped to 9.999, so 12.5 becomes 9.999, while lower values pass
     * through unchanged. A new TrainingLevelViewModel is built on every read.
     */
    val training: TrainingLevelViewModel
        get() = TrainingLevelViewModel(user.trainingProgress.coerceAtMost(9.999f))

    /**
     * Builds the title followed by a bracketed "(N of 10)" suffix, where each piece of the suffix
     * gets its own color and the 17-size regular font.
     */
    val trainingLevelTitle: SpannedString
        get()
        {
            val builder = SpannableStringBuilder()

            builder.append(string(R.string.training_level))
            builder.append(" ")

            builder.append(R.font.roboto_regular, 17f, 2, color = R.color.dark_light_text, text = "(")
            // toInt truncates the level before adding one, so a level of 3.7 is shown as 4.
            builder.append(R.font.roboto_regular, 17f, 2, color = R.color.picton_blue, text = (training.level.toInt() + 1).toString() + " ")

            builder.append(R.font.roboto_regular, 17f, 2, color = R.color.dark_light_text, text = string(R.string.of))
            // Total number of levels: the training progress is capped just below 10
            builder.append(R.font.roboto_regular, 17f, 2, color = R.color.dark_light_text, text = " " + 9.999f.roundToInt())

            builder.append(R.font.roboto_regular, 17f, 2, color = R.color.dark_light_text, text = ")")

            // Copies the builder into an immutable SpannedString, and the spans come along with
            // the text.
            return SpannedString(builder)
        }

    val awardedCount: Int
        get() = awards.count { it.isAwarded }

    /**
     * goldStatusEnd is taken as seconds since the epoch and multiplied by 1000 to give Date
     * milliseconds. The result is printed as the day and month name in the default locale.
     */
    val goldEndDate: String
        get() = SimpleDateFormat("d MMMM", Locale.getDefault()).format(Date(user.goldStatusEnd * 1000L))

    val awardsTitle: SpannedString
        get()
        {
            val builder = SpannableStringBuilder()

            // The owner, who has canEdit, sees the "my awards" wording, and other users see the
            // plain wording.
            builder.append(string(if (canEdit) R.string.my_awards else R.string.awards))
            builder.append("  ")

            // SPAN_EXCLUSIVE_EXCLUSIVE stops each style from spreading onto text appended after
            // it.
            builder.append("(", typefaceOf(size = 17f, color = R.color.dark_light_text_tinted), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            builder.append(awardedCount.toString(), typefaceOf(size = 17f, color = R.color.picton_blue), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            builder.append(" ")
            builder.append(string(R.string.out_of_template, awards.size) + ")", typefaceOf(size = 17f, color = R.color.dark_light_text_tinted), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

            return SpannedString(builder)
        }

    /**
     * The plural form is chosen from the raw point count, while the text shows the grouped form,
     * such as "1 500".
     */
    val pointsText: String get() = plural(R.plurals.points_template, user.points, pointsFormatted)

    val pointsFormatted: String get() = DECIMAL_FORMAT.format(user.points)

    val wonGamesFormatted: String get() = user.wonGames.toString()

    val wonGamesTitle: String get() = plural(R.plurals.wins, user.wonGames)

    /**
     * The count both picks the plural form and fills the template, and the lost-games text below
     * works the same way.
     */
    val drawGamesFormatted: String get() = plural(R.plurals.draws_template, user.drawGames, user.drawGames)

    val lostGamesFormatted: String get() = plural(R.plurals.lesions_template, user.lostGames, user.lostGames)

    /**
     * The arrow tint depends on the night-mode boolean resource.
     */
    val arrow: Drawable get() = drawable(R.drawable.ic_arrow_gray).tintId(if (boolean_(R.bool.is_night)) R.color.white_60 else R.color.mercury)

    /**
     * The result is true when either country or city is non-null and non-empty.
     */
    val hasLocation: Boolean get() = user.country?.takeIf { it.isNotEmpty() } != null || user.city?.takeIf { it.isNotEmpty() } != null

    val hasInstagram: Boolean get() = user.instagram?.isNotEmpty() == true

    /**
     * Empty parts are dropped and the rest are joined with ", ", country first. A country "X" with
     * an empty city gives just "X".
     */
    val location: String
        get() = if (hasLocation) listOfNotNull(user.country, user.city).filterNot { it.isEmpty() }.joinToString() else string(R.string.not_set)

    /**
     * Full white is used when a location is set and dimmed white otherwise. The icon tint reuses
     * this value.
     */
    val locationTextColor: Int get() = color(R.color.white.takeIf { hasLocation } ?: R.color.white_60)

    val locationIcon: Drawable get() = drawable(R.drawable.ic_location).tint(locationTextColor)

    val instagram: CharSequence get()
    {
        if (hasInstagram)
        {
            val spannable = SpannableString(user.instagram)
            // The underline covers the whole Instagram handle.
            spannable.setSpan(UnderlineSpan(), 0, spannable.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            return spannable
        }
        return string(R.string.not_set)
    }

    val instagramTextColor: Int get() = color(R.color.white.takeIf { hasInstagram } ?: R.color.white_60)

    val instagramIcon: Drawable get() = drawable(R.drawable.ic_instagram).tint(instagramTextColor)

    val fabergePcText: String
        get() = string(R.string.pc_template, fabergeCount)

    companion object
    {
        // There are no fraction digits and the grouping separator is a space. Where the default
        // locale groups by three, 1234567 formats as "1 234 567".
        val DECIMAL_FORMAT = DecimalFormat().apply {
            maximumFractionDigits = 0
            val symbols = DecimalFormatSymbols().apply { groupingSeparator = ' ' }
            decimalFormatSymbols = symbols
        }
    }
}
