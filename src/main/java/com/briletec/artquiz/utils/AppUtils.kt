/*
 * Collects app-wide helpers: URL and session handling, drawable builders, analytics, audio, intent
 * extras, view tweaks, and adapters that turn callback APIs into suspend functions. Most helpers
 * are stateless and read the global application context from Utils.context. The state they touch
 * lives elsewhere: Settings, the static reload flags on screens, CacheManager and view tags. The
 * suspend adapters guard against resuming a continuation twice, because their callbacks can fire
 * more than once or on several paths. Drawable builders often return right away and fill in their
 * content later, so callers should expect an empty first frame.
 */
package com.briletec.artquiz.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.RippleDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.OvalShape
import android.graphics.drawable.shapes.RoundRectShape
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.FontRes
import androidx.annotation.IdRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.withScale
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieDrawable
import com.google.android.material.appbar.AppBarLayout
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.briletec.artquiz.BuildConfig
import com.briletec.artquiz.R
import com.briletec.artquiz.fragments.BattlesFragment
import com.briletec.artquiz.fragments.CategoriesFragment
import com.briletec.artquiz.fragments.LevelsFragment
import com.briletec.artquiz.fragments.ProfileFragment
import com.briletec.artquiz.fragments.PuzzleHistoryListFragment
import com.briletec.artquiz.fragments.WallpapersFragment
import com.briletec.artquiz.model.CategoryDetails
import com.briletec.artquiz.model.Settings
import com.briletec.artquiz.model.battles.UserType
import com.briletec.artquiz.screens.MainActivity
import com.briletec.artquiz.screens.WallpapersListActivity
import com.briletec.requests.http.HttpHelper
import com.briletec.requests.http.HttpImageRequest
import com.briletec.ui.discovery.DiscoveryView
import com.briletec.ui.utils.cColor
import com.briletec.ui.utils.cDrawable
import com.briletec.ui.utils.color
import com.briletec.ui.utils.drawable
import com.briletec.ui.utils.showActivity
import com.briletec.utils.CacheManager
import com.briletec.utils.Utils
import com.briletec.utils.dp
import com.briletec.utils.launchUI
import java.util.Calendar
import kotlin.math.abs
import kotlin.math.max
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import android.content.ActivityNotFoundException
import android.graphics.Outline
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.ScaleDrawable
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.net.Uri
import android.os.Parcelable
import android.os.VibrationEffect
import android.os.Vibrator
import android.text.Layout
import android.text.SpannableString
import android.text.Spanned
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.annotation.PluralsRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.getSystemService
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.iterator
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.palette.graphics.Palette
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieTask
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetailsResult
import com.android.billingclient.api.QueryProductDetailsParams
import com.google.android.gms.tasks.Task
import com.google.android.material.button.MaterialButton
import com.briletec.artquiz.controls.CenteredImageSpan
import com.briletec.artquiz.drawables.LottieDrawable2
import com.briletec.ui.utils.applyIntrinsicBound
import com.briletec.ui.utils.darkThemeEnabled
import com.briletec.ui.utils.forceDarkAllowedCompat
import com.briletec.ui.utils.get
import com.briletec.ui.utils.hasPermission
import com.briletec.utils.viewScope
import java.io.Serializable
import java.util.concurrent.CompletableFuture
import kotlin.coroutines.resume
import kotlin.reflect.KClass
import kotlinx.coroutines.Job
import kotlinx.coroutines.suspendCancellableCoroutine

object AppUtils {
    /**
     * Null or empty input gives "", and anything with a scheme is returned unchanged. A relative
     * path loses its leading slashes before the fixed host is prepended, so "/img/a.png" and
     * "img/a.png" give the same URL.
     */
    fun addHost(url: String?): String {
        return when {
            url.isNullOrEmpty() -> ""
            url.startsWith("http") || url.contains("://") -> url
            else -> "https://app-host.example/" + url.trimStart('/')
        }
    }

    /**
     * Clears the stored session, resets the user type and saves, then drops HTTP cookies. It
     * restarts MainActivity with CLEAR_TASK|NEW_TASK, which removes every existing activity from
     * the back stack. NEW_TASK is required because the start comes from the application context,
     * not an activity.
     */
    fun logout() {
        Settings.user = null
        Settings.userType = UserType.USER
        Settings.lastEventId = null

        Settings.isUserIdSentToFB = false
        Settings.save()
        Settings.save()

        HttpHelper.clearCookies()

        showActivity(Utils.context, MainActivity::class, null, flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
    }

    fun buildTextButtonBackground(): RippleDrawable =
        RippleDrawable(
            ColorStateList.valueOf(color(R.color.picton_blue_12)),
            ColorDrawable(Color.TRANSPARENT),
            drawable(R.drawable.rect_white_round_27)
        )

    /**
     * Sets the static reload flag on each listed screen so each reloads user data on its next
     * resume. WallpapersFragment's flag is set only on API 26 and higher.
     */
    fun reloadUsersDataWhenResume() {
        LevelsFragment.reloadWhenResume = true
        CategoriesFragment.reloadWhenResume = true
        ProfileFragment.reloadWhenResume = true
        BattlesFragment.reloadWhenResume = true
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            WallpapersFragment.reloadWhenResume = true
        }
        WallpapersListActivity.reloadWhenResume = true
        PuzzleHistoryListFragment.reloadWhenResume = true
    }

    /**
     * Returns true only when the image's cache key is missing from both the in-memory bitmap cache
     * and CacheManager. A null URL gives false.
     */
    fun needAnimation(url: String?): Boolean {
        if (url == null) return false

        val cacheKey = HttpImageRequest(url).cacheKey
        return CacheManager.bitmapCache[cacheKey] == null && !CacheManager.containsKey(cacheKey)
    }

    /**
     * Builds a rounded rectangle filled with a 45-degree two-colour gradient, wrapped in a ripple
     * whose mask is the same rounded shape.
     */
    fun buildDiagonalGradientShape(context: Context, @ColorInt color1: Int, @ColorInt color2: Int): Drawable {
        val r = 27f.dp
        val shape = RoundRectShape(FloatArray(8) { r }, null, null)
        val shapeDrawable = ShapeDrawable(shape)
        var lastWidth = 0
        var lastHeight = 0
        // This placeholder is returned only until the first resize with a real size replaces it.
        var lastShader: Shader = LinearGradient(0f, 0f, 1f, 0f, color1, color2, Shader.TileMode.CLAMP)
        shapeDrawable.shaderFactory = object : ShapeDrawable.ShaderFactory() {
            override fun resize(width: Int, height: Int): Shader {
                // The bitmap shader is rebuilt only when the size changes, so repeated resize
                // calls at the same size reuse it.
                if (lastWidth != width || lastHeight != height) {
                    lastWidth = width
                    lastHeight = height

                    // Draw a 45-degree gradient on a square, then squeeze it to the target height
                    val side = max(width, height)
                    val finalBmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                    val sqrtBmp = Bitmap.createBitmap(side, side, Bitmap.Config.ARGB_8888)
                    val sqrtCanvas = Canvas(sqrtBmp)
                    val pt = Paint()
                    pt.shader = LinearGradient(0f, 0f, side.toFloat(), side.toFloat(), color1, color2, Shader.TileMode.CLAMP)
                    sqrtCanvas.drawRect(0f, 0f, side.toFloat(), side.toFloat(), pt)
                    val finalCanvas = Canvas(finalBmp)
                    val pt2 = Paint()
                    finalCanvas.withScale(1f, height / side.toFloat()) {
                        drawBitmap(sqrtBmp, 0f, 0f, pt2)
                    }
                    lastShader = BitmapShader(finalBmp, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
                }
                return lastShader
            }
        }
        // The black_20 ripple draws over the gradient shape; rect_white_round_27 only masks the
        // ripple to the rounded corners.
        return RippleDrawable(ColorStateList.valueOf(context.cColor(R.color.black_20)), shapeDrawable, context.cDrawable(R.drawable.rect_white_round_27))
    }

    fun buildLottieDrawable(name: String?, onBuilt: (()-> Unit)? = null) = buildLottieDrawable(Utils.context, name, onBuilt)
    /**
     * The drawable is returned at once with no composition. The asset loads in a UI coroutine and
     * is attached later, and onBuilt runs only if loading succeeded. A null name gives a blank
     * drawable with default repeat settings.
     */
    fun buildLottieDrawable(context: Context, name: String?, onBuilt: (()-> Unit)? = null) = LottieDrawable().also {
        if (name != null) {
            it.enableMergePathsForKitKatAndAbove(true)
            GlobalScope.launchUI {
                val composition = LottieCompositionFactory.fromAsset(context, name).await() ?: return@launchUI

                it.composition = composition
                it.invalidateSelf()
                // The drawable is invalidated again 50 ms after the composition is attached.
                delay(50)
                it.invalidateSelf()
                onBuilt?.invoke()
            }
            // Repeat mode, repeat count and the images folder are set right away, before the
            // asynchronous load finishes.
            it.repeatMode = LottieDrawable.RESTART
            it.repeatCount = LottieDrawable.INFINITE
            it.setImagesAssetsFolder("images/")
        }
    }

    /**
     * Shrinks and shifts a title as the app bar collapses. factor runs from 0 when expanded to 1
     * when fully collapsed, so scale goes from 1.0 to 0.8. For example, an offset of half the
     * scroll range gives factor 0.5, scale 0.9 and translationY of 5% of the title height.
     */
    fun applyCollapseOffsets(appbar: AppBarLayout, tvTitle: View, offset: Int) {
        val factor = abs(offset) / appbar.totalScrollRange.toFloat()
        val scale = 1.0f - factor + 0.8f * factor
        // Pivoting at the bottom-left corner keeps the title anchored to its start edge and
        // baseline while it scales.
        tvTitle.pivotX = 0f
        tvTitle.pivotY = tvTitle.height.toFloat()
        tvTitle.scaleX = scale
        tvTitle.scaleY = scale
        tvTitle.translationY = factor * tvTitle.height * 0.1f
    }

    /**
     * Passes the arguments to DiscoveryView with Roboto Regular, 20 sp defaults for both texts.
     */
    fun buildDiscovery(
        activity: Activity,
        @IdRes viewId: Int,
        title: CharSequence? = null,
        descr: CharSequence? = null,
        @ColorRes outerCircleColor: Int,
        icon: Drawable? = null,
        @FontRes titleFontId: Int = R.font.roboto_regular,
        titleFontSizeSp: Int = 20,
        @FontRes descrFontId: Int = R.font.roboto_regular,
        descrFontSizeSp: Int = 20,
        onTargetClick: ((View)->Unit)? = null,
        onCancel: ((View)->Unit)? = null,
        onDismissed: ((View)->Unit)? = null
    ): DiscoveryView {
        return DiscoveryView(
            activity,
            viewId,
            title,
            descr,
            icon = icon,
            outerCircleColor = outerCircleColor,
            titleTextSizeSp = titleFontSizeSp,
            descrTextSizeSp = descrFontSizeSp,
            titleFontRes = titleFontId,
            descrFontRes = descrFontId,
            onTargetClick = onTargetClick,
            onCancel = onCancel,
            onDismissed = onDismissed
        )
    }

    /**
     * Builds a DiscoveryView with viewId 0 and start-aligned text, using a 20 sp medium title and
     * a 16 sp regular description. It takes a colour resource id and an optional image instead of
     * a target view id.
     */
    fun buildDiscoveryMedium(
        activity: Activity,
        title: CharSequence,
        descr: CharSequence,
        @ColorRes outerCircleColorId: Int,
        icon: Drawable? = null,
        image: Drawable? = null,
        onTargetClick: ((View)->Unit)? = null,
        onCancel: ((View)->Unit)? = null,
        onDismissed: ((View)->Unit)? = null
    ): DiscoveryView {
        return DiscoveryView(
            activity,
            viewId = 0,
            image = image,
            title = title,
            descr = descr,
            icon = icon,
            outerCircleColorId = outerCircleColorId,
            titleFontRes = R.font.roboto_medium,
            titleTextSizeSp = 20,
            descrFontRes = R.font.roboto_regular,
            descrTextSizeSp = 16,
            textAlign = Layout.Alignment.ALIGN_NORMAL,
            onTargetClick = onTargetClick,
            onCancel = onCancel,
            onDismissed = onDismissed
        )
    }

    /**
     * If either colour is missing, returns the plain logo. Otherwise it stacks three layers: a
     * white circle, an oval filled with a corner-to-corner gradient, and the shield icon on top.
     */
    fun buildShieldIcon(@ColorInt color1: Int?, @ColorInt color2: Int?): Drawable {
        if (color1 == null || color2 == null) return drawable(R.drawable.ic_logo)
        val layer = LayerDrawable(Array(3) {
            when (it) {
                0 -> drawable(R.drawable.circle_white)
                1 -> ShapeDrawable(OvalShape()).apply {
                    // The gradient is recomputed for the oval's current size, so it always spans
                    // from the top-left to the bottom-right of its bounds.
                    shaderFactory = shaderFactory { width, height ->
                        LinearGradient(0f, 0f, width.toFloat(), height.toFloat(), color1, color2, Shader.TileMode.CLAMP)
                    }
                }
                else -> drawable(R.drawable.ic_shield)
            }
        })
        // Layer 1 is inset 8 dp on every side, leaving a white ring from layer 0. The shield in
        // layer 2 is inset further, 27 dp horizontally and 24 dp vertically.
        layer.setLayerInset(1, 8.dp, 8.dp, 8.dp, 8.dp)
        layer.setLayerInset(2, 27.dp, 24.dp, 27.dp, 24.dp)
        return layer
    }
    fun buildShieldIcon(category: CategoryDetails?) = buildShieldIcon(category?.categoryColor, category?.colorAccent)

    /** FIREBASE **/
    fun logEvent(name: String, extra: Bundle? = null) {
        // Only live builds send events to Firebase Analytics; other builds just write the event
        // name and extras to logcat.
        if (BuildConfig.IS_LIVE) {
            Firebase.analytics.logEvent(name, extra)
        }
        else {
            Log.d("AppAnalytics", "Log Event: $name; extra = $extra")
        }
    }

    /**
     * Converts epoch seconds to a Calendar set to midnight of that day in the default time zone.
     * For example, a timestamp at 15:42:10 becomes 00:00:00.000 of the same date.
     */
    fun dayOf(seconds: Long) = Calendar.getInstance().apply {
        timeInMillis = seconds * 1000
        set(Calendar.MILLISECOND, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.HOUR_OF_DAY, 0)
    }

    /** Music */
    fun playTestMusic() = playMusic("https://media-share.example/audio/test_music.mp3")
    /**
     * Returns the player immediately; playback starts only once asynchronous preparation finishes.
     * Errors in setting the source or preparing are only printed, so the caller still gets a
     * player that may never start. The caller must stop and release it.
     */
    fun playMusic(url: String): MediaPlayer {
        val mediaPlayer = MediaPlayer()
        val attrs = AudioAttributes.Builder()
        attrs.setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
        attrs.setUsage(AudioAttributes.USAGE_MEDIA)
        mediaPlayer.setAudioAttributes(attrs.build())
        try {
            mediaPlayer.setDataSource(url)
        } catch (e: Throwable) {
            e.printStackTrace()
        }

        try {
            mediaPlayer.setOnPreparedListener {
                mediaPlayer.start()
            }
            mediaPlayer.prepareAsync()
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        return mediaPlayer
    }

    /**
     * Returns true when the music stream is above 30% of its maximum. For example, 5/15 ≈ 0.33
     * gives true and 4/15 ≈ 0.27 gives false. If AudioManager is unavailable the ratio is 0/1, so
     * the result is false.
     */
    fun musicVolumeIsNormal(): Boolean {
        return (ContextCompat.getSystemService(
            Utils.context,
            AudioManager::class.java
        )?.getStreamVolume(AudioManager.STREAM_MUSIC)?.toFloat()
            ?: 0.toFloat()) /
            (ContextCompat.getSystemService(
                Utils.context,
                AudioManager::class.java
            )?.getStreamMaxVolume(AudioManager.STREAM_MUSIC)?.toFloat()
                ?: 1.toFloat()) > 0.3f
    }
}

/**
 * Makes a new LottieDrawable2 that shares the source's composition and repeat settings and starts
 * if the source was running. The image asset delegate is copied only when the source is itself a
 * LottieDrawable2.
 */
fun LottieDrawable.copy(): LottieDrawable2 =
    LottieDrawable2().apply {
        composition = this@copy.composition

        repeatCount = this@copy.repeatCount
        repeatMode = this@copy.repeatMode

        if (this@copy is LottieDrawable2) {
            setImageAssetDelegate(this@copy.assetDelegate)
        }

        if (this@copy.isRunning)
            start()
    }

/**
 * Returns null instead of throwing when x or y lies outside the bitmap.
 */
fun Bitmap.getPixelOrNull(x: Int, y: Int): Int? =
    try {
        getPixel(x, y)
    } catch (e: IllegalArgumentException) {
        null
    }

/**
 * Compares two pairs without regard to order, so (a, b) matches both (a, b) and (b, a).
 */
fun pairsEquals(firstLeft: Any?, firstRight: Any?, secondLeft: Any?, secondRight: Any?) =
    (firstLeft == secondLeft && firstRight == secondRight)
            || (firstLeft == secondRight && firstRight == secondLeft)

/**
 * True only if every permission is granted; an empty argument list gives true.
 */
fun Context.hasPermissions(vararg permissions: String): Boolean =
    permissions.all { hasPermission(it) }

fun Bitmap.toDrawable(): BitmapDrawable = BitmapDrawable(Utils.context.resources, this)

/**
 * Integer division drops the milliseconds, so 1999 ms counts as 1 second.
 */
fun currentTimeSeconds() = System.currentTimeMillis() / 1000

fun imageSpan(drawableId: Int) = imageSpan(drawable(drawableId).applyIntrinsicBound())

/**
 * A one-character string whose single "*" is fully covered by a centred image span, so the
 * drawable shows in its place.
 */
fun imageSpan(drawable: Drawable) = SpannableString("*").apply {
    setSpan(CenteredImageSpan(drawable), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
}

/**
 * First tries the profile deep link restricted to the Instagram package. If that app is missing,
 * it opens the web profile in any handler. If neither can be started, nothing happens.
 */
fun Activity.showInstagramProfile(userName: String) {
    val uri: Uri = Uri.parse("http://instagram.com/_u/$userName")

    val likeIng = Intent(Intent.ACTION_VIEW, uri)
    likeIng.setPackage("com.instagram.android")
    try {
        startActivity(likeIng)
    } catch (e: ActivityNotFoundException) {
        try {
            startActivity(Intent(Intent.ACTION_VIEW,
                Uri.parse("http://instagram.com/$userName")))
        } catch (_: ActivityNotFoundException) {}
    }
}

/**
 * Does nothing if the device has no default sensor of this type. Otherwise the listener is
 * registered on every resume and unregistered on every pause. An observer added while the activity
 * is already resumed still gets onResume, so registration starts right away.
 */
fun AppCompatActivity.startSensorMonitoring(type: Int, period: Int = SensorManager.SENSOR_DELAY_NORMAL, onSensorChanged: (SensorEvent) -> Unit) {
    val sensorManager = getSystemService<SensorManager>()
    val sensor = sensorManager?.getDefaultSensor(type) ?: return

    val callback = object : SensorEventListener {
        override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) = Unit

        override fun onSensorChanged(event: SensorEvent) {
            onSensorChanged.invoke(event)
        }
    }

    lifecycle.addObserver(object : DefaultLifecycleObserver {
        override fun onResume(owner: LifecycleOwner) {
            super.onResume(owner)
            getSystemService<SensorManager>()?.registerListener(callback, sensor, period)
        }

        override fun onPause(owner: LifecycleOwner) {
            super.onPause(owner)
            getSystemService<SensorManager>()?.unregisterListener(callback)
        }
    })
}

/**
 * Returns null for an empty sequence and the receiver itself otherwise.
 */
fun <T : CharSequence> T.takeIfNotEmpty(): T? {
    if (length <= 0) return null
    return this
}

/**
 * Maps the -1 sentinel to null and leaves every other value unchanged.
 */
fun <T : Number> T.takeIfNotMinusOne(): T? {
    if (this == -1) return null
    return this
}

/**
 * Targets T within the application context. setFlags replaces any existing flags rather than
 * adding to them.
 */
inline fun <reified T> intent(extra: Bundle? = null, flags: Int? = null) =
    Intent(Utils.context, T::class.java).apply {
        flags?.let { setFlags(it) }
        extra?.let { putExtras(it) }
    }

fun emptyIntent(): Intent {
    return Intent()
}

/**
 * Branch order matters. A null value matches the first `is String?` branch and is stored as a null
 * String. String is tested before CharSequence, and Bundle before Parcelable because Bundle is
 * itself Parcelable. A KClass is stored as its Java Class, which is Serializable. Any other type
 * is only logged as a warning.
 */
operator fun Intent.plusAssign(extra: Pair<String, Any?>) {
    when(extra.second) {
        is String? -> putExtra(extra.first, extra.second as String?)
        is CharSequence? -> putExtra(extra.first, extra.second as CharSequence?)
        is Byte -> putExtra(extra.first, extra.second as Byte)
        is Char -> putExtra(extra.first, extra.second as Char)
        is Int -> putExtra(extra.first, extra.second as Int)
        is Long -> putExtra(extra.first, extra.second as Long)
        is Float -> putExtra(extra.first, extra.second as Float)
        is Double -> putExtra(extra.first, extra.second as Double)
        is Short -> putExtra(extra.first, extra.second as Short)
        is Boolean -> putExtra(extra.first, extra.second as Boolean)
        is Bundle? -> putExtra(extra.first, extra.second as Bundle?)
        is Parcelable? -> putExtra(extra.first, extra.second as Parcelable?)
        is Serializable? -> putExtra(extra.first, extra.second as Serializable?)
        is KClass<*> -> putExtra(extra.first, (extra.second as KClass<*>).java)
        else -> Log.w(Utils::class.simpleName, "Value type ${extra.second?.let{ it::class.simpleName } ?: "null" } of ${extra.first} key is unsupported")
    }
}

/**
 * The key is checked first, so a missing extra gives null rather than the false default.
 */
fun Intent.boolOrNull(key: String) = if (hasExtra(key)) getBooleanExtra(key, false) else null

/**
 * -1 is only the required default; a present key returns its stored value.
 */
fun Intent.intOrNull(key: String) = if (hasExtra(key)) getIntExtra(key, -1) else null

fun Intent.stringOrNull(key: String) = if (hasExtra(key)) getStringExtra(key) else null

val Activity.isInMultiWindowModeCompat: Boolean
    get() = isInMultiWindowMode

/**
 * Adapts a lambda to ShapeDrawable.ShaderFactory; the lambda runs on every resize with the
 * drawable's new size.
 */
fun shaderFactory(factory: (width: Int, height: Int) -> Shader) =
    object : ShapeDrawable.ShaderFactory() {
        override fun resize(width: Int, height: Int): Shader? = factory(width, height)
    }

/**
 * Disables forced dark for the view and sets a multiply tint mode. A gray tint is applied only
 * when dark theme is on and placeholderOnly is false; otherwise any tint is cleared.
 */
fun AppCompatImageView.setupDarkTheme(placeholderOnly: Boolean = true) {
    forceDarkAllowedCompat = false
    supportImageTintMode = PorterDuff.Mode.MULTIPLY
    supportImageTintList = if (context.darkThemeEnabled && !placeholderOnly) ColorStateList.valueOf(Color.GRAY) else null
}

/**
 * Resets the corner radius after every layout so the button stays pill-shaped at any height; for
 * example, a 48 px height gives a 24 px radius.
 */
fun MaterialButton.roundButton() = addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
    cornerRadius = height / 2
}

/**
 * API 28 is the first level with outline shadow colours. Below it the getter reports transparent
 * and the setter does nothing.
 */
var View.outlineAmbientShadowColorCompat: Int
    get() = if (Build.VERSION.SDK_INT >= 28) outlineAmbientShadowColor else Color.TRANSPARENT
    set(value) = if (Build.VERSION.SDK_INT >= 28) { outlineAmbientShadowColor = value } else Unit

var View.outlineSpotShadowColorCompat: Int
    get() = if (Build.VERSION.SDK_INT >= 28) outlineSpotShadowColor else Color.TRANSPARENT
    set(value) = if (Build.VERSION.SDK_INT >= 28) { outlineSpotShadowColor = value } else Unit

/**
 * Loads the progress template and sets a multi-stop gradient on layer 1. That layer must be a
 * ScaleDrawable wrapping a GradientDrawable, or the casts throw. The ids are resolved to colours
 * in order before being applied.
 */
fun ProgressBar.changeColorsIds(vararg colorIds: Int) {
    val layerDrawable = (drawable(R.drawable.template_progress) as LayerDrawable)
    ((layerDrawable.getDrawable(1) as ScaleDrawable)
        .drawable as GradientDrawable)
        .setColors(colorIds.map(::color).toIntArray())

    progressDrawable = layerDrawable
}

/**
 * Same as changeColorsIds, but takes colour ints directly.
 */
fun ProgressBar.changeColors(@ColorInt vararg color: Int) {
    val layerDrawable = (drawable(R.drawable.template_progress) as LayerDrawable)
    ((layerDrawable.getDrawable(1) as ScaleDrawable)
        .drawable as GradientDrawable)
        .setColors(color)

    progressDrawable = layerDrawable
}

/**
 * Polls every 17 ms, for at most 5 seconds, until the composition is attached. It starts playback
 * only if one arrived; otherwise it returns silently.
 */
suspend fun LottieDrawable.deferredStart() {
    val startTime = System.currentTimeMillis()

    while(composition == null && System.currentTimeMillis() - startTime <= 5000) {
        delay(17)
    }

    if (composition != null)
        start()
}

/**
 * Any earlier deferred-start job stored in the view tag is cancelled first, so only the newest
 * drawable is waited on. The job runs in the view's scope.
 */
fun AppCompatImageView.setLottieProgressDrawable(name: String?) {
    if (name == null) return
    val drawable = AppUtils.buildLottieDrawable(name)
    setImageDrawable(drawable)
    (this.getTag(R.string.deferred_start) as? Job)?.cancel()
    this.setTag(R.string.deferred_start, viewScope.launchUI {
        drawable.deferredStart()
    })
}

/**
 * mutate() keeps the tint on this copy so other users of the same arrow drawable are not tinted.
 */
fun Toolbar.setArrowColor2(@ColorInt color: Int) {
    val icon = (DrawableCompat.wrap(drawable(R.drawable.ic_arrow_back_24)).mutate())
    DrawableCompat.setTint(icon, color)
    navigationIcon = icon
}

fun plural(@PluralsRes strId: Int, count: Int, vararg args: Any): String =
    Utils.context.resources.getQuantityString(strId, count, *args)

/**
 * Returns null instead of throwing when the resource lookup or formatting fails.
 */
fun pluralOrNull(@PluralsRes strId: Int, count: Int, vararg args: Any) =
    try {
        Utils.context.resources.getQuantityString(strId, count, *args)
    } catch (e: Exception) {
        null
    }

/**
 * An empty iterable gives 0.
 */
inline fun <T> Iterable<T>.sumByLong(selector: (T) -> Long): Long {
    var sum = 0L
    for (element in this) {
        sum += selector(element)
    }
    return sum
}

/**
 * On API 26 and higher it plays a one-shot effect, where the default amplitude -1 is the platform
 * default. Older versions fall back to a plain timed vibration that has no amplitude setting.
 */
fun Vibrator.hapticVibrate(millis: Long = 50, amplitude: Int = -1) {
    if (Build.VERSION.SDK_INT >= 26) {
        vibrate(VibrationEffect.createOneShot(millis, amplitude))
    }
    else {
        vibrate(millis)
    }
}

/**
 * The getter reads only this group. The setter applies the value to this group and to every nested
 * ViewGroup below it.
 */
var ViewGroup.clipChildrenRecursive: Boolean
    get() = clipChildren
    set(value) = applyClipChildren(this, value)

private fun applyClipChildren(group: ViewGroup, value: Boolean) {
    group.clipChildren = value
    for (i in 0 until group.childCount) {
        val child = group.getChildAt(i)
        if (child is ViewGroup) applyClipChildren(child, value)
    }
}

var ViewGroup.clipToPaddingRecursive: Boolean
    get() = clipToPadding
    set(value) = applyClipToPadding(this, value)

private fun applyClipToPadding(group: ViewGroup, value: Boolean) {
    group.clipToPadding = value
    for (i in 0 until group.childCount) {
        val child = group.getChildAt(i)
        if (child is ViewGroup) applyClipToPadding(child, value)
    }
}

/**
 * API 30 and higher accept any path; older versions use the deprecated convex-only call.
 */
fun Outline.setPathCompat(path: Path) {
    if (Build.VERSION.SDK_INT >= 30) { // R

        setPath(path)
    }
    else {
        @Suppress("DEPRECATION")
        setConvexPath(path)
    }
}

/**
 * Suspends until the palette's asynchronous generation delivers its result.
 */
suspend fun Palette.Builder.awaitGenerated(): Palette? = suspendCancellableCoroutine { cont ->
    generate { cont.resume(it) }
}

/**
 * Resumes with the value on success. The exceptionally handler resumes with null on failure, so
 * callers cannot tell a failure from a null value.
 */
suspend fun <T> CompletableFuture<T>.await(): T? = suspendCancellableCoroutine { cont ->
    thenAccept { cont.resume(it) }
    exceptionally {
        cont.resume(null)
        null
    }
}

/**
 * Wraps the outcome: value with no error on success, or null with the exception on failure.
 */
suspend fun <T> Task<T>.await(): Result<T> = suspendCancellableCoroutine { cont ->
    addOnSuccessListener { cont.resume(Result(it, null)) }
    addOnFailureListener { cont.resume(Result(null, it)) }
}

suspend fun <T> LottieTask<T>.await(): T? = suspendCancellableCoroutine { cont ->
    var resumed = false
    // The shared flag ensures only the first success or failure callback resumes the continuation.
    addListener { if (resumed) return@addListener; resumed = true; cont.resume(it) }
    addFailureListener { if (resumed) return@addFailureListener; resumed = true; cont.resume(null) }
}

suspend fun BillingClient.awaitQueryProductsDetails(params: QueryProductDetailsParams): ProductDetailsResult =
    suspendCancellableCoroutine { cont ->
        var isResumed = false
        // Only the first callback resumes; any later call is ignored through the flag.
        queryProductDetailsAsync(params) { billingResult, productDetails ->
            if (!isResumed) {
                isResumed = true; cont.resume(ProductDetailsResult(billingResult, productDetails))
            }
        }
    }

/**
 * Resumes with the setup result, or with null if the service disconnects before setup finishes.
 * The flag ignores any later callback, such as a disconnect after setup.
 */
suspend fun BillingClient.awaitConnect(): BillingResult? = suspendCancellableCoroutine { cont ->
    var isResumed = false

    startConnection(object : BillingClientStateListener {
        override fun onBillingSetupFinished(billingResult: BillingResult) {
            if (!isResumed) {
                isResumed = true; cont.resume(billingResult)
            }
        }
        override fun onBillingServiceDisconnected() {
            if (!isResumed) {
                isResumed = true; cont.resume(null)
            }
        }
    })
}

/**
 * Returns the child with the smallest key; on a tie, the first one visited wins. Because the
 * comparison is strict, a child whose key is Int.MAX_VALUE is never chosen, and an empty list
 * gives null.
 */
fun RecyclerView.minBy(block: (View) -> Int): View? {
    var minView: View? = null
    var minItem = Int.MAX_VALUE

    val iterator = this.iterator()

    while (iterator.hasNext()) {
        val view = iterator.next()

        val item = block(view)

        if (item < minItem) {
            minItem = item
            minView = view
        }
    }

    return minView
}

/**
 * Children with no holder map to Int.MAX_VALUE so they are never picked. If no child qualifies,
 * the result is NO_POSITION.
 */
fun RecyclerView.firstVisibleAdapterPosition(): Int = minBy {
    get(it)?.bindingAdapterPosition ?: Int.MAX_VALUE
}?.let {
    get(it)?.bindingAdapterPosition ?: RecyclerView.NO_POSITION
} ?: RecyclerView.NO_POSITION

inline fun Drawable.withBounds(width: Int, height: Int) = this.apply {
    setBounds(0, 0, width, height)
}

/**
 * After each scroll, finds the attached child with the lowest adapter position. Elevation drops to
 * 0 when there is no such child or item 0 sits within 4 dp of the top, and rises to maxElevation
 * otherwise. For example, item 0 at top -2 dp stays flat, while top -5 dp raises the bar. The
 * current elevation is checked first, so changeElevation is called only on an actual change.
 */
fun RecyclerView.addMaterialScrollController(
    maxElevation: Float = 4f.dp,
    elevation: () -> Float,
    changeElevation: (Float) -> Unit
) = addOnScrollListener(object : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)

        val firstVisibleChildPosition = recyclerView.minBy {
            recyclerView.get(it)?.bindingAdapterPosition ?: Int.MAX_VALUE
        }?.let {
            recyclerView.get(it)
        }

        if ((firstVisibleChildPosition == null || (firstVisibleChildPosition.bindingAdapterPosition == 0 && firstVisibleChildPosition.itemView.top > (-4).dp)) && elevation() > 0) {
            changeElevation(0f)
        }
        else {
            if (firstVisibleChildPosition != null && (firstVisibleChildPosition.bindingAdapterPosition > 0 || firstVisibleChildPosition.itemView.top <= (-4).dp) && elevation() < maxElevation) {
                changeElevation(maxElevation)
            }
        }
    }
})

/**
 * One day is 86,400,000 ms, so 2 gives 172,800,000.
 */
fun Int.daysToMillis() = this * 24 * 60 * 60 * 1000L
