/*
 * Holds the app's shared compile-time constants: integer ids for discovery items, adapter view
 * types and activity result and request codes; string keys for Bundle and Intent extras;
 * namespaced action strings; and Lottie animation file names. Callers compile these values into
 * their own code, so sender and receiver stay in step only while both use these names.
 */
package com.briletec.artquiz.screens

object UiConstants {
    /**
     * The discovery ids run from 0 to 4 with no repeats (life count 0, battles 1, profile 2,
     * download 3, puzzle 4), so a new id must not reuse one of these values.
     */
    @Deprecated("")
    const val DISCOVERY_PROFILE = 2

    @Deprecated("")
    const val DISCOVERY_PUZZLE = 4

    const val DISCOVERY_DOWNLOAD = 3
    const val DISCOVERY_LIFE_COUNT = 0

    @Deprecated("")
    const val DISCOVERY_BATTLES = 1

    /**
     * These view-type values must stay different from each other, or one row type would be taken
     * for the other.
     */
    const val VIEW_TYPE_CATEGORY = 0

    const val VIEW_TYPE_REWARD = 1

    const val SHARE_LINK = "https://links.example/share"
    /**
     * RESULT_LOST is a result code and REQ_UPDATE is a request code; a receiver compares against
     * these exact numbers.
     */
    const val RESULT_LOST = 1
    const val REQ_UPDATE = 7

    //extras
    const val KEY_ID = "id"
    /**
     * Extra keys must match between the code that puts a value and the code that reads it, so
     * renaming one string leaves any reader that uses the old string with nothing.
     */
    const val KEY_NAME = "name"
    const val KEY_DESCR = "descr"
    const val KEY_SUBTITLE = "subtitle"
    const val KEY_TITLE = "title"
    const val KEY_LOCATION = "location"
    const val KEY_ICON = "icon"
    const val KEY_LOTTIE = "lottie"
    const val KEY_RATIO = "ratio"
    const val KEY_COUNT = "count"
    const val KEY_STARS = "stars"
    const val KEY_COINS = "coins"
    const val KEY_PAINTING = "painting"
    const val KEY_CATEGORY = "category"
    const val KEY_ROUND = "round"
    const val KEY_MODE = "mode"
    const val KEY_LEVEL = "level"
    const val KEY_QUESTION = "question"
    const val KEY_ANSWERS = "answers"
    const val KEY_CORRECT = "correct"
    const val KEY_TIME = "time"
    const val KEY_SAVED = "saved"
    const val KEY_SKIP = "skip"
    const val KEY_ACTION = "action"
    const val KEY_GAME_INFO = "gameInfo"
    const val KEY_MODEL = "model"
    const val KEY_MATRIX = "matrix"
    const val KEY_END_MATRIX = "endMatrix"
    const val KEY_END_GAME = "endGame"
    const val KEY_RECT = "rect"
    const val KEY_ANSWER_RECT = "answerRect"
    const val KEY_RIVAL_LEFT_GAME = "rivalLeftGame"
    const val KEY_FRIEND_IS_GONE = "friendIsGone"
    const val KEY_IDS = "ids"
    const val KEY_ANIM = "anim"
    const val KEY_TAB = "tab"
    const val KEY_INDEX = "index"
    const val KEY_USER = "user"
    const val KEY_TYPE = "type"
    const val KEY_STATUS_SIZE = "statusSize"
    const val KEY_DATA = "data"
    const val KEY_NAV_ACTION = "navAction"
    const val KEY_NAV_ARGS = "navArgs"
    const val KEY_REQUEST_KEY = "requestKey"
    const val KEY_SELECT_ONLY = "selectOnly"
    const val KEY_TRAINING_LEVEL = "trainingLevel"

    /**
     * Action strings carry the package prefix so they do not collide with actions defined by other
     * apps.
     */
    const val ACTION_UPDATE_PROFILE = "com.briletec.artquiz.ACTION_UPDATE_PROFILE"
    const val ACTION_UPDATE_DOWNLOAD = "com.briletec.artquiz.ACTION_UPDATE_DOWNLOAD"
    const val ACTION_UPDATE_STORY = "com.briletec.artquiz.ACTION_UPDATE_STORY"
    const val ACTION_AVATAR_CHANGED = "com.briletec.artquiz.ACTION_AVATAR_CHANGED"
    const val ACTION_UPDATE_MUSIC_SETTINGS = "com.briletec.artquiz.ACTION_UPDATE_MUSIC_SETTINGS"

    const val ACTION_OPEN_APP = "com.briletec.artquiz.ACTION_OPEN_APP"
    const val ACTION_START_AUTH_AND_PLAY = "com.briletec.artquiz.ACTION_START_AUTH_AND_PLAY"
    const val ACTION_PERMISSION = "com.briletec.artquiz.ACTION_PERMISSION"
    const val ACTION_START_LAST_ACTION = "com.briletec.artquiz.ACTION_START_LAST_ACTION"
    const val ACTION_INVITE_ERROR_CLOSED = "com.briletec.artquiz.ACTION_INVITE_ERROR_CLOSED"
    const val ACTION_ENERGY_CANCELLED = "com.briletec.artquiz.ACTION_ENERGY_CANCELLED"

    const val ACTION_UPDATE_BATTLE = "com.briletec.artquiz.ACTION_UPDATE_BATTLE"

    /**
     * File names of Lottie animation JSON files, passed to the animation loader as they are.
     */
    const val LOTTIE_PROGRESS = "loading_anim.json"
    const val LOTTIE_DAILY_PICTURE = "daily_picture.json"
}
