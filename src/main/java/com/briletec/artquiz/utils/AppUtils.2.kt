package com.briletec.artquiz.utils

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Outline
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.ScaleDrawable
import android.graphics.drawable.ShapeDrawable
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.os.VibrationEffect
import android.os.Vibrator
import android.text.SpannableString
import android.text.Spanned
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.annotation.ColorInt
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
import com.airbnb.lottie.LottieDrawable
import com.airbnb.lottie.LottieTask
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetailsResult
import com.android.billingclient.api.QueryProductDetailsParams
import com.google.android.gms.tasks.Task
import com.google.android.material.button.MaterialButton
import com.briletec.artquiz.R
import com.briletec.artquiz.controls.CenteredImageSpan
import com.briletec.artquiz.drawables.LottieDrawable2
import com.briletec.ui.utils.applyIntrinsicBound
import com.briletec.ui.utils.color
import com.briletec.ui.utils.darkThemeEnabled
import com.briletec.ui.utils.drawable
import com.briletec.ui.utils.forceDarkAllowedCompat
import com.briletec.ui.utils.get
import com.briletec.ui.utils.hasPermission
import com.briletec.utils.Utils
import com.briletec.utils.dp
import com.briletec.utils.launchUI
import com.briletec.utils.viewScope
import java.io.Serializable
import java.util.concurrent.CompletableFuture
import kotlin.coroutines.resume
import kotlin.reflect.KClass
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Builds a new drawable that shares the source's composition, so the two animate independently and
 * the source's playback is left alone.
 */
fun LottieDrawable.copy(): LottieDrawable2 =
    LottieDrawable2().apply {
        composition = this@copy.composition

        repeatCount = this@copy.repeatCount
        repeatMode = this@copy.repeatMode

        // Only LottieDrawable2 exposes an asset delegate, so a plain LottieDrawable copy keeps the
        // default image loading.
        if (this@copy is LottieDrawable2) {
            setImageAssetDelegate(this@copy.assetDelegate)
        }

        // The copy starts playing only if the source was playing when copied.
        if (this@copy.isRunning)
            start()
    }

/**
 * getPixel throws for coordinates outside the bitmap; such coordinates give null here.
 */
fun Bitmap.getPixelOrNull(x: Int, y: Int): Int? =
    try {
        getPixel(x, y)
    } catch (e: IllegalArgumentException) {
        null
    }

/**
 * Compares the two pairs without regard to order, so (a, b) equals (b, a).
 */
fun pairsEquals(firstLeft: Any?, firstRight: Any?, secondLeft: Any?, secondRight: Any?) =
    (firstLeft == secondLeft && firstRight == secondRight)
            || (firstLeft == secondRight && firstRight == secondLeft)

fun Context.hasPermissions(vararg permissions: String): Boolean =
    permissions.all { hasPermission(this, it) }

fun Bitmap.toDrawable(): BitmapDrawable = BitmapDrawable(Utils.context.resources, this)

/**
 * Integer division truncates, so 1999 ms gives 1 s.
 */
fun currentTimeSeconds() = System.currentTimeMillis() / 1000

fun imageSpan(drawableId: Int) = imageSpan(applyIntrinsicBound(drawable(drawableId)))

/**
 * The single "*" is a placeholder character that the image span covers completely.
 */
fun imageSpan(drawable: Drawable) = SpannableString("*").apply {
    setSpan(CenteredImageSpan(drawable), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
}

fun Activity.showInstagramProfile(userName: String) {
    val uri: Uri = Uri.parse("http://instagram.com/_u/$userName")

    val likeIng = Intent(Intent.ACTION_VIEW, uri)
    // Pinning the package makes startActivity throw when that app isn't installed. The plain web
    // URL is then tried, and if nothing can open it either, the call does nothing.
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

fun AppCompatActivity.startSensorMonitoring(type: Int, period: Int = SensorManager.SENSOR_DELAY_NORMAL, onSensorChanged: (SensorEvent) -> Unit) {
    val sensorManager = getSystemService<SensorManager>()
    // With no sensor manager or no sensor of this type, nothing is registered and the callback
    // never runs.
    val sensor = sensorManager?.getDefaultSensor(type) ?: return

    val callback = object : SensorEventListener {
        override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) = Unit

        override fun onSensorChanged(event: SensorEvent) {
            onSensorChanged.invoke(event)
        }
    }

    // The listener is registered on every resume and removed on every pause, so events arrive only
    // while the activity is in the foreground.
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

fun <T : CharSequence> T.takeIfNotEmpty(): T? {
    if (length <= 0) return null
    return this
}

fun <T : Number> T.takeIfNotMinusOne(): T? {
    if (this == -1) return null
    return this
}

inline fun <reified T> intent(extra: Bundle? = null, flags: Int? = null) =
    Intent(Utils.context, T::class.java).apply {
        flags?.let { setFlags(it) }
        extra?.let { putExtras(it) }
    }

fun emptyIntent(): Intent {
    return Intent()
}

operator fun Intent.plusAssign(extra: Pair<String, Any?>) {
    // Branch order matters. Null matches String? first, so a null value is stored as a String
    // extra. Bundle is checked before Parcelable because a Bundle is also Parcelable. A KClass is
    // stored as its Java Class, which is Serializable.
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
 * hasExtra tells a missing key apart from a stored false or -1, which the defaults alone would
 * hide.
 */
fun Intent.boolOrNull(key: String) = if (hasExtra(key)) getBooleanExtra(key, false) else null

fun Intent.intOrNull(key: String) = if (hasExtra(key)) getIntExtra(key, -1) else null

fun Intent.stringOrNull(key: String) = if (hasExtra(key)) getStringExtra(key) else null

val Activity.isInMultiWindowModeCompat: Boolean
    get() = isInMultiWindowMode

fun shaderFactory(factory: (width: Int, height: Int) -> Shader) =
    object : ShapeDrawable.ShaderFactory() {
        override fun resize(width: Int, height: Int): Shader? = factory(width, height)
    }

fun AppCompatImageView.setupDarkTheme(placeholderOnly: Boolean = true) {
    forceDarkAllowedCompat = false
    supportImageTintMode = PorterDuff.Mode.MULTIPLY
    // With MULTIPLY, a gray tint darkens the image. The tint is applied only in dark theme when
    // placeholderOnly is false; otherwise any tint is removed.
    supportImageTintList = if (context.darkThemeEnabled && !placeholderOnly) ColorStateList.valueOf(Color.GRAY) else null
}

/**
 * The radius is recomputed on every layout, so the button stays pill-shaped whenever its height
 * changes.
 */
fun MaterialButton.roundButton() = addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
    cornerRadius = height / 2
}

var View.outlineAmbientShadowColorCompat: Int
    get() = if (Build.VERSION.SDK_INT >= 28) outlineAmbientShadowColor else Color.TRANSPARENT
    set(value) = if (Build.VERSION.SDK_INT >= 28) { outlineAmbientShadowColor = value } else Unit

var View.outlineSpotShadowColorCompat: Int
    get() = if (Build.VERSION.SDK_INT >= 28) outlineSpotShadowColor else Color.TRANSPARENT
    set(value) = if (Build.VERSION.SDK_INT >= 28) { outlineSpotShadowColor = value } else Unit

fun ProgressBar.changeColorsIds(vararg colorIds: Int) {
    // Expects layer 1 of the template to be a ScaleDrawable that wraps a GradientDrawable; the
    // casts throw for any other layout.
    val layerDrawable = (drawable(R.drawable.template_progress) as LayerDrawable)
    ((layerDrawable.getDrawable(1) as ScaleDrawable)
        .drawable as GradientDrawable)
        .setColors(colorIds.map(::color).toIntArray())

    progressDrawable = layerDrawable
}

fun ProgressBar.changeColors(@ColorInt vararg color: Int) {
    val layerDrawable = (drawable(R.drawable.template_progress) as LayerDrawable)
    ((layerDrawable.getDrawable(1) as ScaleDrawable)
        .drawable as GradientDrawable)
        .setColors(color)

    progressDrawable = layerDrawable
}

suspend fun LottieDrawable.deferredStart() {
    val startTime = System.currentTimeMillis()

    // Polls every 17 ms, about one frame at 60 Hz, for up to 5000 ms while the composition loads.
    // If it is still missing after that, the animation is never started.
    while(composition == null && System.currentTimeMillis() - startTime <= 5000) {
        delay(17)
    }

    if (composition != null)
        start()
}

fun AppCompatImageView.setLottieProgressDrawable(name: String?) {
    if (name == null) return
    val drawable = AppUtils.buildLottieDrawable(name)
    setImageDrawable(drawable)
    (this.getTag(R.string.deferred_start) as? Job)?.cancel()
    this.setTag(R.string.deferred_start, viewScope.launchUI {
        drawable.deferredStart()
    })
}

fun Toolbar.setArrowColor2(@ColorInt color: Int) {
    val icon = (DrawableCompat.wrap(drawable(R.drawable.ic_arrow_back_24)).mutate())
    DrawableCompat.setTint(icon, color)
    navigationIcon = icon
}

fun plural(@PluralsRes strId: Int, count: Int, vararg args: Any): String =
    Utils.context.resources.getQuantityString(strId, count, *args)

/**
 * Any failure, such as a missing resource or an argument that doesn't fit the format, yields null.
 */
fun pluralOrNull(@PluralsRes strId: Int, count: Int, vararg args: Any) =
    try {
        Utils.context.resources.getQuantityString(strId, count, *args)
    } catch (e: Exception) {
        null
    }

inline fun <T> Iterable<T>.sumByLong(selector: (T) -> Long): Long {
    var sum = 0L
    for (element in this) {
        sum += selector(element)
    }
    return sum
}

/**
 * An amplitude of -1 equals VibrationEffect.DEFAULT_AMPLITUDE.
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
 * The getter reads only this group, while the setter applies the value to every nested ViewGroup.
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

fun Outline.setPathCompat(path: Path) {
    if (Build.VERSION.SDK_INT >= 30) { // R

        setPath(path)
    }
    else {
        // Before API 30 only a convex path can be set as an outline.
        @Suppress("DEPRECATION")
        setConvexPath(path)
    }
}

suspend fun Palette.Builder.awaitGenerated(): Palette? = suspendCancellableCoroutine { cont ->
    generate { cont.resume(it) }
}

/**
 * A failed future resumes with null rather than throwing, so a null result can mean either failure
 * or a null value.
 */
suspend fun <T> CompletableFuture<T>.await(): T? = suspendCancellableCoroutine { cont ->
    thenAccept { cont.resume(it) }
    exceptionally {
        cont.resume(null)
        null
    }
}

/**
 * Success is wrapped as Result(value, null) and failure as Result(null, error); nothing is thrown.
 */
suspend fun <T> Task<T>.await(): Result<T> = suspendCancellableCoroutine { cont ->
    addOnSuccessListener { cont.resume(Result(it, null)) }
    addOnFailureListener { cont.resume(Result(null, it)) }
}

/**
 * The flag stops the coroutine from being resumed twice, which would throw, if both the success
 * and failure listeners fire. A failure resumes with null, so callers can't tell it from a null
 * result.
 */
suspend fun <T> LottieTask<T>.await(): T? = suspendCancellableCoroutine { cont ->
    var resumed = false
    addListener { if (resumed) return@addListener; resumed = true; cont.resume(it) }
    addFailureListener { if (resumed) return@addFailureListener; resumed = true; cont.resume(null) }
}

suspend fun BillingClient.awaitQueryProductsDetails(params: QueryProductDetailsParams): ProductDetailsResult =
    suspendCancellableCoroutine { cont ->
        var isResumed = false
        // The flag keeps only the first callback result; any later invocation is dropped instead
        // of resuming twice.
        queryProductDetailsAsync(params) { billingResult, productDetails ->
            if (!isResumed) {
                isResumed = true; cont.resume(ProductDetailsResult(billingResult, productDetails))
            }
        }
    }

/**
 * onBillingServiceDisconnected can arrive after setup has already finished. The flag keeps only
 * the first callback, so later disconnects are ignored here. A null result means the service
 * disconnected before setup finished.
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
 * An empty list gives null. Ties keep the earliest child. A child whose value is Int.MAX_VALUE is
 * never picked, because the comparison is strict.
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
 * Children with no holder or adapter position rank as Int.MAX_VALUE and so are never chosen. If no
 * child qualifies, the result is NO_POSITION.
 */
fun RecyclerView.firstVisibleAdapterPosition(): Int = minBy {
    get(it)?.bindingAdapterPosition ?: Int.MAX_VALUE
}?.let {
    get(it)?.bindingAdapterPosition ?: RecyclerView.NO_POSITION
} ?: RecyclerView.NO_POSITION

inline fun Drawable.withBounds(width: Int, height: Int) = this.apply {
    setBounds(0, 0, width, height)
}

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

        // The shadow is cleared only when the first bound item is at adapter position 0 and
        // scrolled less than 4 dp, or when there are no children. The elevation() checks keep
        // changeElevation from being called on every scroll frame.
        if ((firstVisibleChildPosition == null || (firstVisibleChildPosition.bindingAdapterPosition == 0 && firstVisibleChildPosition.itemView.top > (-4).dp)) && elevation() > 0) {
            changeElevation(0f)
        }
        else {
            // Otherwise the shadow goes up to maxElevation once content has scrolled past that 4
            // dp threshold.
            if (firstVisibleChildPosition != null && (firstVisibleChildPosition.bindingAdapterPosition > 0 || firstVisibleChildPosition.itemView.top <= (-4).dp) && elevation() < maxElevation) {
                changeElevation(maxElevation)
            }
        }
    }
})

/**
 * The first three multiplications are done in Int and only the final one is done in Long. Example:
 * 2 gives 2 * 86_400 * 1000 = 172_800_000.
 */
fun Int.daysToMillis() = this * 24 * 60 * 60 * 1000L
