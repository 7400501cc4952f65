/*
 * Settings holds the app's persistent user preferences and flags in memory and mirrors them to a
 * private SharedPreferences file. init must run first: it binds the preferences and calls load,
 * which copies each stored value into its field and keeps the field's initial value as the default
 * when a key is absent. save writes every field back in one editor transaction. Primitives use the
 * native typed getters and putters, while lists, sets, enums and model objects go through the
 * JsonSerializer as JSON strings via getObject and putObject, so each key must be read in the same
 * format it was written.
 */
package com.briletec.artquiz.model

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import com.briletec.artquiz.billing.nativesystem.OrderInfo
import com.briletec.artquiz.model.battles.LoginModel
import com.briletec.artquiz.model.battles.UserType
import com.briletec.requests.serializers.JsonSerializer
import com.briletec.requests.serializers.Serializer
import java.io.StringReader

object Settings {

    /**
     * Name of the preferences file; renaming it or any key below makes previously saved values
     * unreachable, and the fields fall back to their initial values.
     */
    private const val PERSISTENCE_NAME = "Settings"
    private const val KEY_DISCOVERY_INFO = "discoveryInfo"
    private const val KEY_PROGRESS = "progress"
    private const val KEY_DEVICE_TOKEN = "deviceToken"
    private const val KEY_PUSH_TOKEN = "pushToken"
    private const val KEY_USER = "user"
    private const val KEY_USER_TYPE = "userType"
    private const val KEY_LAST_EVENT_ID = "lastEventId"
    private const val KEY_EVENTS = "events"
    private const val KEY_NEED_SHOW_DAILY_PICTURE_SETUP = "needShowDailyPictureSetup"
    private const val KEY_WALLPAPER_ID = "wallpaperId"
    private const val KEY_WALLPAPER_TYPE = "wallpaperType"
    private const val KEY_NEED_SHOW_WALLPAPER_HELP = "needShowWallpaperHelp"
    private const val KEY_LAST_VIEWED_DAILY_PICTURE_ID = "lastViewedDailyPictureId"
    private const val KEY_SHOW_HINTS_INFO = "showHintsInfo"
    private const val KEY_SHOW_AR_HELP = "showArHelp"
    private const val KEY_SHOW_AR_ZOOM_HELP = "showArZoomHelp"
    private const val KEY_APP_INSTALL_SENT = "appInstallSent"
    private const val KEY_DAILY_ART_NOTIF_IDS = "dailyArtNotifIds"
    private const val KEY_DEFERRED_SINGLE_GAME_PROGRESS = "deferredSingleGameProgress"
    private const val KEY_GOLD_END_DATE = "goldEndDate"
    private const val KEY_IS_USER_ID_SENT_TO_FB = "isUserIdSentToFB"
    private const val KEY_IS_ART_ZOOM_IN_SENT = "isArtZoomInSent"
    private const val KEY_NEED_SHOW_TWO_SQUARES_HELP = "needShowTwoSquaresHelp"
    private const val KEY_FIRST_OPEN_SENT = "firstOpenSent"
    private const val KEY_SHOW_PUZZLE_HELP = "showPuzzleHelp"
    private const val KEY_PUZZLE_MUSIC_ON = "puzzleMusicOn"
    private const val KEY_SHOW_HELP_CHAT_TRAINING = "showHelpChatTraining"
    private const val KEY_SHOW_HELP_CHAT_LIVE = "showHelpChatLive"
    private const val KEY_EVENT_COUNT_TO_SUBSCRIBE = "eventCountToSubscribe"
    private const val KEY_SHOW_ONBOARD = "showOnboard"
    private const val KEY_SOUNDS_ENABLED = "soundsEnabled"
    private const val KEY_LAST_REGISTERED_ORDER_INFO = "lastRegisteredOrderInfo"

    /**
     * Declared val and refilled in place by load, so a reference to this set taken before init
     * still sees the loaded ids.
     */
    val discoveryInfo = mutableSetOf<Int>()
    @Deprecated("")
    var progress: PlayerProgress? = null
    var deviceToken: String? = null
    var pushToken: String? = null
    var user: LoginModel? = null
    var userType: UserType = UserType.USER
    var lastEventId: Int? = null
    /**
     * load replaces this list with a new instance, so callers should read the property again after
     * init rather than keep an older list.
     */
    var events: MutableList<NotificationModel> = mutableListOf()
        private set

    var needShowDailyPictureSetup = true
    var wallpaperId = 0
    var wallpaperType = 0
    var needShowWallpaperHelp = true
    var lastViewedDailyPictureId = -1
    var showHintsInfo = true
    var showArHelp = true
    var showArZoomHelp = true
    var appInstallSent = false
    var dailyArtNotifIds = mutableListOf<Int>()
        private set
    var deferredSingleGameProgress = SingleGameProgress()
        private set
    var goldEndDate = 0L
    var isUserIdSentToFB = false
    var isArtZoomInSent = false
    var needShowTwoSquaresHelp = true
    var firstOpenSent = false
    var showPuzzleHelp = true
    var puzzleMusicOn = true
    var showHelpChatTraining = true
    var showHelpChatLive = true
    var eventCountToSubscribe = 0
    var showOnboard = true
    var soundsEnabled = true
    var lastRegisteredOrderInfo: OrderInfo? = null

    /**
     * Set only by init; calling save before init throws UninitializedPropertyAccessException.
     */
    private lateinit var sharedPrefs: SharedPreferences

    fun init(context: Context) {
        sharedPrefs = context.getSharedPreferences(PERSISTENCE_NAME, Context.MODE_PRIVATE)
        load()
    }

    private fun load() {
        discoveryInfo.clear()
        // A missing key yields an empty array, so the set is left empty rather than keeping
        // earlier contents.
        discoveryInfo.addAll(sharedPrefs.getObject<Array<Int>>(KEY_DISCOVERY_INFO) ?: arrayOf())
        // The elvis fallback keeps the current in-memory value when nothing is stored or
        // deserialization yields null, which is how the field initializers act as first-run
        // defaults.
        progress = sharedPrefs.getObject(KEY_PROGRESS) ?: progress
        deviceToken = sharedPrefs.getString(KEY_DEVICE_TOKEN, deviceToken)
        // Unlike deviceToken, which is stored as a plain string, pushToken is stored as JSON and
        // must be read back through getObject.
        pushToken = sharedPrefs.getObject(KEY_PUSH_TOKEN) ?: pushToken
        user = sharedPrefs.getObject(KEY_USER) ?: user
        userType = sharedPrefs.getObject(KEY_USER_TYPE) ?: userType
        // -2 is stored when there is no last event id
        val id: Int = sharedPrefs.getInt(KEY_LAST_EVENT_ID, -2)
        // Round trip example: lastEventId null is saved as -2 by save and comes back here as null,
        // while 17 is saved as 17 and comes back as 17.
        lastEventId = if (id == -2) null else id
        // The stored JSON array is converted to a fresh mutable list, which replaces the list
        // instance held by events.
        events = sharedPrefs.getObject<Array<NotificationModel>>(KEY_EVENTS)?.toMutableList() ?: events
        needShowDailyPictureSetup =
            sharedPrefs.getBoolean(KEY_NEED_SHOW_DAILY_PICTURE_SETUP, needShowDailyPictureSetup)
        wallpaperId = sharedPrefs.getInt(KEY_WALLPAPER_ID, wallpaperId)
        wallpaperType = sharedPrefs.getInt(KEY_WALLPAPER_TYPE, wallpaperType)
        needShowWallpaperHelp = sharedPrefs.getBoolean(KEY_NEED_SHOW_WALLPAPER_HELP, needShowWallpaperHelp)
        lastViewedDailyPictureId =
            sharedPrefs.getInt(KEY_LAST_VIEWED_DAILY_PICTURE_ID, lastViewedDailyPictureId)
        showHintsInfo = sharedPrefs.getBoolean(KEY_SHOW_HINTS_INFO, showHintsInfo)
        showArHelp = sharedPrefs.getBoolean(KEY_SHOW_AR_HELP, showArHelp)
        showArZoomHelp = sharedPrefs.getBoolean(KEY_SHOW_AR_ZOOM_HELP, showArZoomHelp)
        appInstallSent = sharedPrefs.getBoolean(KEY_APP_INSTALL_SENT, appInstallSent)
        // Same array-to-mutable-list conversion as events; a missing key keeps the existing empty
        // list.
        dailyArtNotifIds =
            sharedPrefs.getObject<Array<Int>>(KEY_DAILY_ART_NOTIF_IDS)?.toMutableList() ?: dailyArtNotifIds
        deferredSingleGameProgress = sharedPrefs.getObject(
            KEY_DEFERRED_SINGLE_GAME_PROGRESS
        ) ?: deferredSingleGameProgress
        goldEndDate = sharedPrefs.getLong(KEY_GOLD_END_DATE, goldEndDate)
        isUserIdSentToFB = sharedPrefs.getBoolean(KEY_IS_USER_ID_SENT_TO_FB, isUserIdSentToFB)
        isArtZoomInSent = sharedPrefs.getBoolean(KEY_IS_ART_ZOOM_IN_SENT, isArtZoomInSent)
        needShowTwoSquaresHelp = sharedPrefs.getBoolean(KEY_NEED_SHOW_TWO_SQUARES_HELP, needShowTwoSquaresHelp)
        firstOpenSent = sharedPrefs.getBoolean(KEY_FIRST_OPEN_SENT, firstOpenSent)
        showPuzzleHelp = sharedPrefs.getBoolean(KEY_SHOW_PUZZLE_HELP, showPuzzleHelp)
        puzzleMusicOn = sharedPrefs.getBoolean(KEY_PUZZLE_MUSIC_ON, puzzleMusicOn)
        showHelpChatTraining =
            sharedPrefs.getBoolean(KEY_SHOW_HELP_CHAT_TRAINING, showHelpChatTraining)
        showHelpChatLive = sharedPrefs.getBoolean(KEY_SHOW_HELP_CHAT_LIVE, showHelpChatLive)
        eventCountToSubscribe =
            sharedPrefs.getInt(KEY_EVENT_COUNT_TO_SUBSCRIBE, eventCountToSubscribe)
        showOnboard = sharedPrefs.getBoolean(KEY_SHOW_ONBOARD, showOnboard)
        soundsEnabled = sharedPrefs.getBoolean(KEY_SOUNDS_ENABLED, soundsEnabled)
        // No fallback here, so a missing or unreadable value resets the field to null.
        lastRegisteredOrderInfo =
            sharedPrefs.getObject(KEY_LAST_REGISTERED_ORDER_INFO)
    }

    fun save() {
        // The core-ktx edit block calls apply by default, so the writes reach memory at once and
        // go to disk asynchronously.
        sharedPrefs.edit {
            // The set is written as a JSON array, which load reads back as Array<Int>.
            putObject(KEY_DISCOVERY_INFO, discoveryInfo)
            putObject(KEY_PROGRESS, progress)
            putString(KEY_DEVICE_TOKEN, deviceToken)
            putObject(KEY_PUSH_TOKEN, pushToken)
            putObject(KEY_USER, user)
            putObject(KEY_USER_TYPE, userType)
            // The sentinel lets a nullable Int fit the primitive putInt; load turns -2 back into
            // null.
            putInt(KEY_LAST_EVENT_ID, lastEventId ?: -2)
            putObject(KEY_EVENTS, events)
            putBoolean(KEY_NEED_SHOW_DAILY_PICTURE_SETUP, needShowDailyPictureSetup)
            putInt(KEY_WALLPAPER_ID, wallpaperId)
            putInt(KEY_WALLPAPER_TYPE, wallpaperType)
            putBoolean(KEY_NEED_SHOW_WALLPAPER_HELP, needShowWallpaperHelp)
            putInt(KEY_LAST_VIEWED_DAILY_PICTURE_ID, lastViewedDailyPictureId)
            putBoolean(KEY_SHOW_HINTS_INFO, showHintsInfo)
            putBoolean(KEY_SHOW_AR_HELP, showArHelp)
            putBoolean(KEY_SHOW_AR_ZOOM_HELP, showArZoomHelp)
            putBoolean(KEY_APP_INSTALL_SENT, appInstallSent)
            putObject(KEY_DAILY_ART_NOTIF_IDS, dailyArtNotifIds)
            putObject(KEY_DEFERRED_SINGLE_GAME_PROGRESS, deferredSingleGameProgress)
            putLong(KEY_GOLD_END_DATE, goldEndDate)
            putBoolean(KEY_IS_USER_ID_SENT_TO_FB, isUserIdSentToFB)
            putBoolean(KEY_IS_ART_ZOOM_IN_SENT, isArtZoomInSent)
            putBoolean(KEY_NEED_SHOW_TWO_SQUARES_HELP, needShowTwoSquaresHelp)
            putBoolean(KEY_FIRST_OPEN_SENT, firstOpenSent)
            putBoolean(KEY_SHOW_PUZZLE_HELP, showPuzzleHelp)
            putBoolean(KEY_PUZZLE_MUSIC_ON, puzzleMusicOn)
            putBoolean(KEY_SHOW_HELP_CHAT_TRAINING, showHelpChatTraining)
            putBoolean(KEY_SHOW_HELP_CHAT_LIVE, showHelpChatLive)
            putInt(KEY_EVENT_COUNT_TO_SUBSCRIBE, eventCountToSubscribe)
            putBoolean(KEY_SHOW_ONBOARD, showOnboard)
            putBoolean(KEY_SOUNDS_ENABLED, soundsEnabled)
            // A null order info is passed to putString as null, which removes the key, so the next
            // load reads null.
            putObject(KEY_LAST_REGISTERED_ORDER_INFO, lastRegisteredOrderInfo)
        }
    }

    /**
     * The reified type lets the serializer's read know the target class at runtime; when the key
     * is absent or no JsonSerializer is registered, the result is null and load uses its fallback.
     */
    private inline fun <reified T> SharedPreferences.getObject(key: String): T? =
        getString(key, null)?.let {
            Serializer[JsonSerializer::class]?.read<T>(StringReader(it))
        }

    /**
     * Converts any value to a JSON string so that non-primitive fields can be stored as strings.
     */
    private fun SharedPreferences.Editor.putObject(key: String, value: Any?) {
        val json = if (value != null) {
            val serializer = Serializer[JsonSerializer::class]
            // When no JsonSerializer is registered this yields null, and the key ends up removed
            // instead of written.
            serializer?.write(value)
        } else null

        // SharedPreferences treats a null string as a removal, so null values leave no entry
        // behind.
        putString(key, json)
    }
}
