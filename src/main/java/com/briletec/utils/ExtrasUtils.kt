/*
 * Reads typed values from Intent and Bundle extras across API levels and builds bundles and
 * intents in one call. From API 33 (TIRAMISU) the class-typed getters are used; earlier levels use
 * the deprecated untyped getters with a safe cast, so a value of the wrong type yields null
 * instead of throwing. A KClass travels as its Serializable java Class, and every intent builder
 * ends in setupIntent.
 */
package com.briletec.utils

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.core.os.bundleOf
import java.io.Serializable
import kotlin.reflect.KClass

/**
 * Null when the key is missing or holds something other than a Class; the Kotlin class is taken
 * only after a successful lookup.
 */
fun Intent.getKClass(key: String): KClass<*>? = (
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        getSerializableExtra(key, Class::class.java)
    } else {
        @Suppress("DEPRECATION")
        getSerializableExtra(key) as? Class<*>
    }
)?.kotlin

/**
 * Stored as the java Class, which getKClass reads back.
 */
fun Intent.putExtra(key: String, cls: KClass<*>) {
    putExtra(key, cls.java)
}

fun Bundle.getKClass(key: String): KClass<*>? = (
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        getSerializable(key, Class::class.java)
    } else {
        @Suppress("DEPRECATION")
        getSerializable(key) as? Class<*>
    }
)?.kotlin

fun Bundle.putKClass(key: String, cls: KClass<*>) {
    putSerializable(key, cls.java)
}

/**
 * Reified T lets the typed API 33 getter receive T::class.java; a null receiver yields null on
 * both paths.
 */
inline fun <reified T : Serializable> Intent?.getObject(key: String): T? =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        this?.getSerializableExtra(key, T::class.java)
    } else {
        @Suppress("DEPRECATION")
        this?.getSerializableExtra(key) as? T
    }

inline fun <reified T : Serializable> Bundle?.getObject(key: String): T? =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        this?.getSerializable(key, T::class.java)
    } else {
        @Suppress("DEPRECATION")
        this?.getSerializable(key) as? T
    }

inline fun <reified T : Parcelable> Intent?.getParcelableCompat(key: String): T? =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        this?.getParcelableExtra(key, T::class.java)
    } else {
        @Suppress("DEPRECATION")
        this?.getParcelableExtra(key) as? T
    }

inline fun <reified T : Parcelable> Bundle?.getParcelableCompat(key: String): T? =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        this?.getParcelable(key, T::class.java)
    } else {
        @Suppress("DEPRECATION")
        this?.getParcelable(key) as? T
    }

/**
 * bundleOf does not accept KClass values, so those pairs are left out of it and added afterwards
 * as their Serializable java Class. For example, bundle("a" to 1, "c" to String::class) puts 1
 * under a through bundleOf and String's Class under c.
 */
fun bundle(vararg params: Pair<String, Any?>): Bundle {
    return bundleOf(*params.filter { it.second !is KClass<*> }.toTypedArray()).also { bundle ->
        params.filter { it.second is KClass<*> }.forEach {
            bundle.putSerializable(it.first, (it.second as KClass<*>).java as Serializable)
        }
    }
}

/**
 * Drops null-valued pairs entirely, so those keys are absent rather than mapped to null.
 */
fun bundleOfNotNull(vararg params: Pair<String, Any?>): Bundle {
    return bundle(*params.filter { it.second != null }.toTypedArray())
}

/**
 * Sets no component or action, and uses flags 0 instead of FLAG_ACTIVITY_CLEAR_TOP.
 */
fun intent(extras: Bundle? = null): Intent {
    return Intent().also { setupIntent(it, extras, null, 0) }
}

inline fun <reified T : Any> intent(extras: Bundle? = null, data: Uri? = null, flags: Int = Intent.FLAG_ACTIVITY_CLEAR_TOP): Intent {
    return intent(T::class, extras, data, flags)
}

fun intent(cls: KClass<*>, extras: Bundle? = null, data: Uri? = null, flags: Int = Intent.FLAG_ACTIVITY_CLEAR_TOP): Intent {
    return Intent(Utils.context, cls.java).also { setupIntent(it, extras, data, flags) }
}

fun intent(action: String, extras: Bundle? = null, data: Uri? = null, flags: Int = Intent.FLAG_ACTIVITY_CLEAR_TOP): Intent {
    return Intent(action).also { setupIntent(it, extras, data, flags) }
}

/**
 * Assigning data and flags replaces earlier values, so a null data clears it and flags are not
 * OR-ed with existing ones.
 */
private fun setupIntent(intent: Intent, extras: Bundle?, data: Uri?, flags: Int) {
    extras?.let { intent.putExtras(it) }
    intent.data = data
    intent.flags = flags
}
