package com.briletec.ui.dialogs

import android.content.Intent
import android.os.Build
import android.os.Bundle
import java.io.Serializable
import java.util.Calendar

/**
 * Date picked in [DatePickerFragment] (and the picker's bounds), carried in a bundle or a
 * broadcast intent.
 */
data class DateResult(
    val calendar: Calendar = Calendar.getInstance(),
    val tag: String = "",
    val maxDate: Calendar? = null,
    val minDate: Calendar? = null
) : Serializable {

    fun addToBundle(bundle: Bundle) {
        bundle.putSerializable(KEY_RESULT, this)
    }

    /**
     * The extras are copied flat into the intent; an older result among them does not overwrite
     * this one.
     */
    fun toIntent(action: String, extras: Bundle? = null) = Intent(action).apply {
        extras?.let { putExtras(it) }
        putExtra(KEY_RESULT, this@DateResult)
    }

    companion object {
        const val KEY_RESULT = "com.briletec.ui.dialogs.DateResult.KEY_RESULT"

        fun fromBundle(bundle: Bundle?): DateResult? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            bundle?.getSerializable(KEY_RESULT, DateResult::class.java)
        } else {
            @Suppress("DEPRECATION")
            bundle?.getSerializable(KEY_RESULT) as? DateResult
        }

        fun fromIntent(intent: Intent?): DateResult? = fromBundle(intent?.extras)
    }
}
