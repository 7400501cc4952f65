/*
 * Loose Android helpers: Base64 encoding for bitmaps and strings, age and epoch seconds from a
 * Calendar, dp and sp to pixel conversion, ARGB hex formatting, date and color parsing that return
 * null on failure, unwrapping a context to its activity, one-callback lifecycle observers,
 * ordinal-to-enum lookup and job enqueueing. The functions are independent and keep no state of
 * their own. The dp and sp extension properties read the system display metrics, while getDp and
 * getSp go through Utils.context. toDateOrNull defaults to Utils.DATE_FORMAT.
 */
package com.briletec.utils

import android.app.Service
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.PointF
import android.graphics.RectF
import android.os.Bundle
import android.util.Base64
import android.util.TypedValue

import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.JobIntentService
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

import java.io.ByteArrayOutputStream
import java.nio.charset.Charset
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar

/**
 * Compresses into memory, then encodes. The default JPEG format drops any alpha channel, and
 * Base64.DEFAULT breaks the output into lines.
 */
fun Bitmap.toBase64(format: Bitmap.CompressFormat = Bitmap.CompressFormat.JPEG, quality: Int = 50): String {
    val byteArrayOutputStream = ByteArrayOutputStream()
    compress(format, quality, byteArrayOutputStream)
    return Base64.encodeToString(byteArrayOutputStream.toByteArray(), Base64.DEFAULT)
}

/**
 * Charset.forName throws IllegalCharsetNameException or UnsupportedCharsetException, and both
 * extend IllegalArgumentException, so a malformed or unknown charset name yields null.
 */
fun String.toBase64(charsetName: String = "UTF-8"): String? = try {
    val charset = Charset.forName(charsetName)
    val bytes = toByteArray(charset)
    Base64.encodeToString(bytes, android.util.Base64.DEFAULT)
} catch (e: IllegalArgumentException) {
    e.printStackTrace()
    null
}

/**
 * Takes the year difference, moves a copy of now back by that many years, and subtracts one if
 * this moment is still after it, because the anniversary has not yet passed. For example, with a
 * birth date 24 years back in a later month than today, age starts at 24, the shifted now falls
 * before the birth date, and 23 is returned.
 */
val Calendar.age: Int
    get() {
        val now = Calendar.getInstance()
        var age = now[Calendar.YEAR] - this[Calendar.YEAR]
        now[Calendar.YEAR] = now[Calendar.YEAR] - age
        if (this > now) age -= 1
        return age
    }

val Calendar.unixTimeStamp: Long
    get() {
        // Integer division truncates the milliseconds, so 12999 ms gives 12.
        return time.time / 1000
    }

/**
 * Truncates toward zero: 10.dp at density 2.625 is 26.25, which becomes 26.
 */
val Int.dp: Int get() = (this * Resources.getSystem().displayMetrics.density).toInt()

/**
 * scaledDensity also includes the user's font scale, so sp values follow the text size setting.
 */
val Int.sp: Int get() = (this * Resources.getSystem().displayMetrics.scaledDensity).toInt()

val Float.dp: Float get() = this * Resources.getSystem().displayMetrics.density

val Float.sp: Float get() = this * Resources.getSystem().displayMetrics.scaledDensity

/**
 * Pixels for dp (or sp) by the application's display metrics; the Int forms truncate.
 */
@JvmName("pxDpF")
fun getDp(value: Float): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, Utils.context.resources.displayMetrics)

/**
 * The JvmName annotations keep JVM signatures apart. Without them, the top-level getDp(Float) and
 * the extension Float.getDp() would both compile to getDp(float).
 */
@JvmName("pxDpI")
fun getDp(value: Int): Int = getDp(value.toFloat()).toInt()

@JvmName("getDpOf")
fun Float.getDp(): Float = getDp(this)

/**
 * This resolves to the top-level getDp(Int) because the extension takes no argument, so it
 * truncates in the same way as pxDpI.
 */
@JvmName("getDpOf")
fun Int.getDp(): Int = getDp(this)

@JvmName("pxSpF")
fun getSp(value: Float): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, Utils.context.resources.displayMetrics)

@JvmName("pxSpI")
fun getSp(value: Int): Int = getSp(value.toFloat()).toInt()

@JvmName("getSpOf")
fun Float.getSp(): Float = getSp(this)

@JvmName("getSpOf")
fun Int.getSp(): Int = getSp(this)

fun RectF.getCenter(): PointF = PointF(centerX(), centerY())

/**
 * Alpha comes first, then red, green and blue, each as two lowercase hex digits. For example,
 * opaque red 0xFFFF0000 gives "#ffff0000".
 */
fun Int.toHex(): String = String.format("#%02x%02x%02x%02x", Color.alpha(this), Color.red(this), Color.green(this), Color.blue(this))

/**
 * Returns null for an empty string, a ParseException or a null parse result. On success it returns
 * a fresh Calendar in the default time zone, set to the parsed instant.
 */
fun String.toDateOrNull(formatter: SimpleDateFormat = Utils.DATE_FORMAT): Calendar? {
    if (this.isEmpty()) return null
    try {
        val date = formatter.parse(this) ?: return null
        return Calendar.getInstance().also { it.time = date }
    } catch (e: ParseException) {
    }
    return null
}

// Walks down the wrapped contexts until an AppCompatActivity is found
fun Context.asActivity(): AppCompatActivity? {
    var context = this
    // The loop ends at the first context that is not a ContextWrapper and returns null if no
    // AppCompatActivity was met on the way.
    while (context is ContextWrapper) {
        if (context is AppCompatActivity) return context
        context = context.baseContext
    }
    return null
}

/**
 * Each of these helpers adds an observer that runs the lambda every time its one event occurs,
 * until the returned observer is passed to removeObserver. LifecycleRegistry replays earlier
 * events to a newly added observer, so onCreate still fires when added after creation.
 */
fun Lifecycle.onCreate(onCreate: () -> Unit): DefaultLifecycleObserver {
    val lifecycle = object : DefaultLifecycleObserver {
        override fun onCreate(owner: LifecycleOwner) {
            onCreate.invoke()
        }
    }
    addObserver(lifecycle)
    return lifecycle
}

fun Lifecycle.onStart(onStart: () -> Unit): DefaultLifecycleObserver {
    val lifecycle = object : DefaultLifecycleObserver {
        override fun onStart(owner: LifecycleOwner) {
            onStart.invoke()
        }
    }
    addObserver(lifecycle)
    return lifecycle
}

fun Lifecycle.onResume(onResume: () -> Unit): DefaultLifecycleObserver {
    val lifecycle = object : DefaultLifecycleObserver {
        override fun onResume(owner: LifecycleOwner) {
            onResume.invoke()
        }
    }
    addObserver(lifecycle)
    return lifecycle
}

fun Lifecycle.onPause(onPause: () -> Unit): DefaultLifecycleObserver {
    val lifecycle = object : DefaultLifecycleObserver {
        override fun onPause(owner: LifecycleOwner) {
            onPause.invoke()
        }
    }
    addObserver(lifecycle)
    return lifecycle
}

fun Lifecycle.onStop(onStop: () -> Unit): DefaultLifecycleObserver {
    val lifecycle = object : DefaultLifecycleObserver {
        override fun onStop(owner: LifecycleOwner) {
            onStop.invoke()
        }
    }
    addObserver(lifecycle)
    return lifecycle
}

fun Lifecycle.onDestroy(onDestroy: () -> Unit): DefaultLifecycleObserver {
    val lifecycle = object : DefaultLifecycleObserver {
        override fun onDestroy(owner: LifecycleOwner) {
            onDestroy.invoke()
        }
    }
    addObserver(lifecycle)
    return lifecycle
}

/**
 * Treats the Int as an ordinal, so 1 gives the second declared constant. A negative or too-large
 * value gives null.
 */
inline fun <reified T : Enum<T>> Int.toEnum(): T? = enumValues<T>().getOrNull(this)

@Suppress("DEPRECATION")
@Deprecated("Use WorkEnqueuer or ForegroundService")
inline fun <reified T : Service> Context.enqueueWork(jobId: Int, extra: Bundle? = null) {
    JobIntentService.enqueueWork(this, T::class.java, jobId, Intent().also {
        extra?.let(it::putExtras)
    })
}

/**
 * Color.parseColor accepts #RRGGBB, #AARRGGBB and some color names. It throws for anything else,
 * and runCatching turns that into null.
 */
fun String.toColorIntOrNull(): Int? =
        runCatching { Color.parseColor(this) }.getOrNull()
