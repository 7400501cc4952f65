/*
 * Carries a dialog's result, made of an id, a tag and optional checked indices, through Android
 * Bundles and Intents. toBundle pairs with fromBundle, which also restores the transient extras,
 * while toIntent pairs with fromIntent, which restores only the result.
 */
package com.briletec.ui.dialogs

import android.content.Intent
import android.os.Build
import android.os.Bundle
import java.io.Serializable

@Suppress("DEPRECATION")
data class AlertResult(
    val id: Int,
    val tag: String,
    val multiChoiceCheckedIndices: Set<Int>? = null,
) : Serializable {

    /** Extra data attached to the result; not serialized with it. */
    @Transient
    var extras: Bundle? = null

    /**
     * Extras go under their own key because the transient property is not kept when the result is
     * serialized, and fromBundle reads that key back into it.
     */
    fun toBundle(extras: Bundle? = null): Bundle {
        return Bundle().apply {
            putSerializable(KEY_RESULT, this@AlertResult)
            putBundle(KEY_EXTRAS, extras)
        }
    }

    /** @param extras additional data put into the intent */
    fun toIntent(action: String, extras: Bundle? = null): Intent {
        return Intent(action).apply {
            putExtra(KEY_RESULT, this@AlertResult)
            // Removing the result key from the caller's bundle, which changes that bundle, stops
            // putExtras from overwriting the result stored just above.
            extras?.remove(KEY_RESULT)
            if (extras != null) putExtras(extras)
        }
    }

    companion object {

        private const val KEY_RESULT = "com.briletec.dialogs.AlertResult.KEY_RESULT"
        private const val KEY_EXTRAS = "com.briletec.dialogs.AlertResult.KEY_EXTRAS"

        fun fromBundle(bundle: Bundle?): AlertResult? {
            return bundle?.let {
                val result = when {
                    // API 33 and later use the class-checked lookup, while older versions cast,
                    // which gives null on a type mismatch.
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> it.getSerializable(KEY_RESULT, AlertResult::class.java)
                    else -> it.getSerializable(KEY_RESULT) as? AlertResult
                }
                result?.apply { extras = it.getBundle(KEY_EXTRAS) }
            }
        }

        @Deprecated("Use setAlertResultListener")
        fun fromIntent(intent: Intent?): AlertResult? {
            return intent?.run {
                when {
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> getSerializableExtra(KEY_RESULT, AlertResult::class.java)
                    else -> @Suppress("DEPRECATION") getSerializableExtra(KEY_RESULT)
                } as? AlertResult
            }
        }
    }
}
