/*
 * Lists the kinds of dialog the app can show, as plain constants that carry no data of their own.
 */
package com.briletec.artquiz.model

enum class DialogType {
    LEVEL_COMPLETE,
    NO_LIFE,
    NO_LIFE_LAST_CHANCE,
    CATEGORY_LOCKED,
    QUIT_LEVEL,
    FUNCTION_LOCKED,
    MY_QUESTION,
    DISABLE_NOTIFICATIONS,
    SAVE_SUCCESS,
    GOLD_LIFE,
    HISTORY_LOCKED,
    BUY_AVATAR,
    BUY_PRODUCT,
    ENABLE_PUSH,
    LEVEL_UNAVAILABLE,
    QUESTIONS_UNAVAILABLE,
    LEAVE_BATTLE
}
