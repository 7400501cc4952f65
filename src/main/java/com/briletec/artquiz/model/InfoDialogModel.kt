/*
 * Turns a dialog type, an optional category and a coin count into the title, description, button
 * texts, visibilities, color and icon a dialog shows. Each property is computed again on every
 * read from type, looking up resources through the string, plural and drawable helpers at that
 * moment. Empty title or description strings are how a type opts out of that text, and the
 * visibility properties hide the view in that case. The mutable customIcon is read only by icon,
 * for BUY_AVATAR.
 */
package com.briletec.artquiz.model

import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.view.View
import androidx.annotation.ColorInt

import com.briletec.artquiz.R
import com.briletec.artquiz.model.DialogType.*
import com.briletec.artquiz.utils.AppUtils
import com.briletec.artquiz.utils.imageSpan
import com.briletec.artquiz.utils.plural
import com.briletec.artquiz.utils.withBounds
import com.briletec.ui.utils.color
import com.briletec.ui.utils.drawable
import com.briletec.ui.utils.int_
import com.briletec.ui.utils.string
import com.briletec.utils.dp

data class InfoDialogModel(val type: DialogType, val category: CategoryDetails?, val coins: Int) {
    /**
     * Only icon returns this, and only for BUY_AVATAR, so it must be set before icon is read or
     * that dialog gets null.
     */
    var customIcon: Drawable? = null

    /**
     * The when has no else, so it must cover every DialogType constant and any new constant needs
     * a branch here; an empty string makes titleVisibility GONE.
     */
    val dialogTitle: String
        get() = when (type) {
            LEVEL_COMPLETE, SAVE_SUCCESS -> string(R.string.congratulations)
            MY_QUESTION -> string(R.string.thanks)
            NO_LIFE -> string(R.string.nolife)
            DISABLE_NOTIFICATIONS -> string(R.string.notifications_disabling)
            NO_LIFE_LAST_CHANCE -> string(R.string.you_lost_all_lives)
            GOLD_LIFE -> string(R.string.gold_life)
            BUY_AVATAR -> string(R.string.animated_avatar)
            // The plural form is chosen by coins and coins is also formatted in, so coins = 5
            // picks the form for 5 and shows 5.
            BUY_PRODUCT -> plural(R.plurals.buy_product, coins, coins)
            ENABLE_PUSH -> string(R.string.register_for_pushes_title)
            LEVEL_UNAVAILABLE -> string(R.string.level_unavailable_msg)
            QUESTIONS_UNAVAILABLE -> string(R.string.questions_unavailable_msg)
            CATEGORY_LOCKED, HISTORY_LOCKED, QUIT_LEVEL, FUNCTION_LOCKED, LEAVE_BATTLE -> ""
        }

    val dialogDesc: String
        get() = when (type) {
            LEVEL_COMPLETE -> string(R.string.level_complete)
            SAVE_SUCCESS -> string(R.string.save_success_msg)
            MY_QUESTION -> string(R.string.your_question_is_sent_to_moderation)
            DISABLE_NOTIFICATIONS -> string(R.string.do_you_want_to_disable_notifications)
            NO_LIFE_LAST_CHANCE -> string(R.string.show_ad_to_continue)
            GOLD_LIFE -> string(R.string.gold_life_descr)
            BUY_AVATAR -> plural(R.plurals.avatar_descr, coins, coins)
            ENABLE_PUSH -> string(R.string.register_for_pushes_text)
            CATEGORY_LOCKED -> string(R.string.category_at_work)
            HISTORY_LOCKED -> string(R.string.history_at_work)
            QUIT_LEVEL -> string(R.string.quit)
            FUNCTION_LOCKED -> string(R.string.this_function_is_not_available_now)
            LEAVE_BATTLE -> string(R.string.do_you_sure_to_want_exit_from_battle)
            // Empty results here make descVisibility GONE.
            NO_LIFE, BUY_PRODUCT, LEVEL_UNAVAILABLE, QUESTIONS_UNAVAILABLE -> ""
        }

    val titleVisibility
        get() = if (dialogTitle.isEmpty()) View.GONE else View.VISIBLE

    val descVisibility
        get() = if (dialogDesc.isEmpty()) View.GONE else View.VISIBLE

    /**
     * The getter builds a new array on each read.
     */
    private val cancellableTypes
        get() = arrayOf(QUIT_LEVEL, MY_QUESTION, DISABLE_NOTIFICATIONS, NO_LIFE_LAST_CHANCE, BUY_AVATAR, BUY_PRODUCT, ENABLE_PUSH, LEAVE_BATTLE)

    val cancelVisibility
        get() = if (cancellableTypes.contains(type)) View.VISIBLE else View.GONE

    /**
     * The category's color wins; with no category the fixed default color is used.
     */
    val primaryColor @ColorInt
        get() = category?.categoryColor ?: color(R.color.picton_blue)

    val okText: CharSequence
        get() = when (type) {
            NO_LIFE_LAST_CHANCE -> string(R.string.show_ad)
            // Icon span, a space, then the write-off text, copied into an immutable SpannedString.
            BUY_PRODUCT -> SpannedString(SpannableStringBuilder().apply {
                // Bounds of 26 by 30 dp give the image span its drawn size.
                append(imageSpan(drawable(R.drawable.icn_bird_faberge_rating).withBounds(26.dp, 30.dp)))
                append(" ")
                append(plural(R.plurals.write_off_faberge_template, coins, coins))
            })
            MY_QUESTION -> string(R.string.go_to_my_questions)
            GOLD_LIFE, BUY_AVATAR -> string(R.string.accept)
            ENABLE_PUSH -> string(R.string.allow)
            LEVEL_UNAVAILABLE, QUESTIONS_UNAVAILABLE -> string(R.string.close)
            LEAVE_BATTLE -> string(R.string.yes)
            else -> string(R.string.ok)
        }

    /**
     * Only these four types mark OK as the primary action.
     */
    val isPrimaryOk
        get() = when (type) {
            NO_LIFE_LAST_CHANCE, BUY_AVATAR, BUY_PRODUCT, ENABLE_PUSH -> true
            else -> false
        }

    /**
     * LEAVE_BATTLE is settled before the when, so it gets "no" and every other type falls through
     * to it.
     */
    val cancelText
        get() = if (type == LEAVE_BATTLE) string(R.string.no) else when (type) {
            ENABLE_PUSH -> string(R.string.not_now)
            MY_QUESTION, NO_LIFE_LAST_CHANCE, BUY_AVATAR -> string(R.string.close)
            else -> string(R.string.cancel)
        }

    /**
     * Typed Any? because it may be the category's iconUrl, a built shield, a drawable or null (no
     * category, or customIcon unset), so callers must handle each kind.
     */
    val icon: Any?
        get() = when (type) {
            LEVEL_COMPLETE, QUIT_LEVEL -> category?.iconUrl
            NO_LIFE, NO_LIFE_LAST_CHANCE -> AppUtils.buildShieldIcon(category)
            GOLD_LIFE -> AppUtils.buildShieldIcon(color(R.color.energy_yellow), color(R.color.amber))
            BUY_AVATAR -> customIcon
            else -> drawable(R.drawable.ic_logo)
        }

    /**
     * BUY_AVATAR uses 124 dp plus 8 dp of extra padding; every other type uses 92 dp and none.
     */
    val iconSize
        get() = if (type == BUY_AVATAR) 124.dp else 92.dp

    val iconExtraPadding
        get() = if (type == BUY_AVATAR) 8.dp else 0

    /**
     * Days from resources to milliseconds, e.g. 7 days gives 7 * 86400 * 1000 = 604,800,000.
     */
    val cachePeriod: Long
        get() = int_(R.integer.category_cache_period_in_days) * 86400 * 1000L
}
