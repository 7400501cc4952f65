/*
 * Holds battle screen state: the user's energy and gold status, three fixed rating slots, and a
 * rating period whose bounds are Unix seconds turned into milliseconds for formatting. The derived
 * properties recompute from the mutable fields on every read, so no refresh call is needed.
 */
package com.briletec.artquiz.viewmodels

import android.graphics.drawable.Drawable
import com.briletec.artquiz.R
import com.briletec.artquiz.model.battles.UserModel
import com.briletec.ui.utils.string
import com.briletec.ui.utils.stringArray
import java.text.DateFormatSymbols
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.max

data class BattlesViewModel(
    var user: UserModel = UserModel(energy = 5, maxEnergy = 5),
    var startDate: Long? = null,
    var endDate: Long? = null,
    var hasTrainingGlow: Boolean = false
) {

    data class RatingUserViewModel(
            var id: Int? = null,
            var image: Drawable? = null,
            var imageChangeWithAnim: Boolean = false,
            var name: String? = null)

    /**
     * Exactly three slots exist from construction, and ratingUser1 to ratingUser3 replace entries
     * by index, so the list never grows or shrinks.
     */
    private val _ratingUsers = mutableListOf(RatingUserViewModel(), RatingUserViewModel(), RatingUserViewModel())

    val ratingUsers: List<RatingUserViewModel>
        get() = _ratingUsers

    var ratingUser1: RatingUserViewModel
        get() = _ratingUsers[0]
        set(value) {
            _ratingUsers[0] = value
        }

    var ratingUser2: RatingUserViewModel
        get() = _ratingUsers[1]
        set(value) {
            _ratingUsers[1] = value
        }

    var ratingUser3: RatingUserViewModel
        get() = _ratingUsers[2]
        set(value) {
            _ratingUsers[2] = value
        }

    val goldEndDate: String
        get() = SimpleDateFormat("d MMMM", Locale.getDefault()).format(Date(user.goldStatusEnd * 1000))

    /**
     * A goldStatusEnd of zero means no gold status, so hasGoldStatus is true for any nonzero
     * value, including an end time already past.
     */
    val hasGoldPromotion: Boolean
        get() = user.goldStatusEnd == 0L

    val hasGoldStatus: Boolean
        get() = !hasGoldPromotion

    /**
     * nextEnergy is in seconds: a value 30 seconds ahead gives 30000, and any past value is
     * clamped to 0.
     */
    val timeLeft: Long
        get() = max(0L, user.nextEnergy * 1000 - System.currentTimeMillis())

    val datePeriod: String
        get() = buildString {
            // If either date is null the result is empty, and datePeriodOrLoading then shows the
            // loading text.
            startDate?.let { start ->
                endDate?.let { end ->
                    with(SimpleDateFormat("d MMMM", Locale.getDefault())) {
                        dateFormatSymbols = DateFormatSymbols().apply { shortMonths = R.array.short_months.stringArray() }
                        append(format(Date(start.times(1000))))
                        append(" - ")
                        append(format(Date(end.times(1000))))
                    }
                }
            }
        }

    val datePeriodOrLoading: String
        get() = buildString {
            val period = datePeriod
            if (period.isNotEmpty()) {
                append(string(R.string.rating))
                append(" ")
                append(period)
            } else {
                append(string(R.string.loading))
            }
        }
}
