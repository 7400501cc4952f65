/*
 * A serializable quiz-category model whose derived properties turn raw server fields into display
 * values: hex color strings into color ints, relative paths into full URLs through
 * AppUtils.addHost, and access status into lock, price and checkmark states. One reserved id marks
 * the daily-picture category, which changes the card image, the name color, the decorative
 * animation and the "new" badge. The decorative drawable is built lazily and cached in a transient
 * field.
 */
package com.briletec.artquiz.model

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.View

import com.briletec.artquiz.R
import com.briletec.artquiz.managers.DailyPicture
import com.briletec.artquiz.model.monetization.CategoryAccessStatus
import com.briletec.artquiz.utils.AppUtils
import com.briletec.requests.serializers.Ignore
import com.briletec.ui.utils.color
import com.briletec.ui.utils.int_
import com.briletec.ui.utils.string

import java.io.Serializable

data class Category(
    var id: Int = -1,
    var name: String? = null,
    var coins: Int = 0,
    var completed: Boolean = false,
    var currentLevel: Int = 0,
    var maxLevel: Int = 0,
    var color1: String? = null,
    var color2: String? = null,
    var titleColor: String? = null,
    var image: String? = null,
    var coinImage: String? = null,
    var icon: String? = null,
    var status: CategoryAccessStatus? = null,
    var isAllQuestions: Boolean = false,
    @Ignore var isLocked: Boolean = false
) : Serializable {
    companion object {
        const val DAILY_PICTURE_ID = 1050251

        fun createDailyPicture(): Category {

            return Category(
                DAILY_PICTURE_ID,
                string(R.string.daily_picture),
                0,
                false,
                0,
                0,
                "#ffffff",
                "#3bb1e1",
                "#3bb1e1",
                null,
                null,
                null,
                CategoryAccessStatus.AVAILABLE,
                false,
                false
            )
        }
    }

    @Transient var _decorImage: Drawable? = null
    var inProgress: Boolean = false

    val decorImage: Drawable?
        get() {
            if (_decorImage != null) return _decorImage
            _decorImage = if (isDailyPicture) {
                AppUtils.buildLottieDrawable("daily_picture.json") as Drawable
            } else null
            return _decorImage
        }

    val isDailyPicture
        get() = id == DAILY_PICTURE_ID

    val nameColor
        get() = if (isDailyPicture) categoryColor else color(R.color.white)

    /**
     * True only for the daily picture when DailyPicture has data and the last id saved in Settings
     * differs from the current DailyPicture.id.
     */
    val isNew
        get() = if (isDailyPicture && DailyPicture.hasData) {
            val lastViewedImageId = Settings.lastViewedDailyPictureId
            if (lastViewedImageId != DailyPicture.id) true else false
        } else false

    /**
     * The checkmark shows only for completed, unpriced, non-daily categories whose lock is hidden.
     */
    val hasCheck
        get() = completed && !hasPrice && !isDailyPicture && lockVisibility != View.VISIBLE

    val hasPrice
        get() = coins > 0 && status == CategoryAccessStatus.REQUIRES_PAY

    val isAvailable
        get() = status == CategoryAccessStatus.AVAILABLE

    val priceText
        get() = "$coins"

    val imageUrl
        get() = AppUtils.addHost(image)

    val cardImage: Any?
        get() = if (isDailyPicture) {
            ColorDrawable(color(R.color.card_background))
        } else {
            imageUrl
        }

    val iconUrl
        get() = AppUtils.addHost(icon)

    val coinImageUrl
        get() = AppUtils.addHost(coinImage)

    /**
     * A null string falls back to transparent, but a malformed string makes Color.parseColor throw
     * IllegalArgumentException.
     */
    val categoryColor: Int
        get() = titleColor?.let {
            Color.parseColor(it)
        } ?: Color.TRANSPARENT

    val colorPrimary: Int
        get() = color1?.let {
            Color.parseColor(it)
        } ?: Color.TRANSPARENT

    val colorAccent: Int
        get() = color2?.let {
            Color.parseColor(it)
        } ?: Color.TRANSPARENT

    /**
     * The lock hides for available or purchasable categories and for negative ids such as the
     * default -1. For example, REQUIRES_PAY with coins = 0 is not purchasable, so the lock shows.
     */
    val lockVisibility
        get() = if (isAvailable || hasPrice || id < 0) View.GONE else View.VISIBLE

    /**
     * Converts days to milliseconds: 7 days gives 7 × 86,400,000 = 604,800,000.
     */
    val cachePeriodMillis: Long
        get() = int_(R.integer.category_cache_period_in_days) * 24 * 60 * 60 * 1000L

    /**
     * Carries no currentLevel, maxLevel, isLocked or inProgress into the details object.
     */
    fun toDetails() = CategoryDetails(
        id,
        name,
        coins,
        completed,
        color1,
        color2,
        titleColor,
        image,
        coinImage,
        icon,
        status,
        isAllQuestions = isAllQuestions
    )
}
