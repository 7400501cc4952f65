/*
 * Keeps per-permission booleans in a private SharedPreferences file. The context comes from the
 * lambda on every access; when it yields null, reads return false and writes are dropped.
 */
package com.briletec.ui.utils

import android.content.Context
import androidx.core.content.edit

class PermissionsStore(val context: () -> Context?) {

    /**
     * Each key is this prefix followed by the permission name.
     */
    internal val wasShouldShowRational = MappedNode{KEY_WAS_SHOULD_SHOW_PERMISSIONS_RATIONAL + it}

    private val sharedPreferences get() = context()?.getSharedPreferences(PERSISTENCE_NAME, Context.MODE_PRIVATE)

    inner class MappedNode(val buildKey: (String) -> String) {

        internal operator fun get(permission: String): Boolean {
            return sharedPreferences?.getBoolean(buildKey(permission), false) ?: false
        }

        internal operator fun set(permission: String, value: Boolean) {
            sharedPreferences?.edit {
                putBoolean(buildKey(permission), value)
            }
        }
    }

    companion object {
        private const val PERSISTENCE_NAME = "com.briletec.ui.utils.PermissionsStore"
        private const val KEY_WAS_SHOULD_SHOW_PERMISSIONS_RATIONAL = "KEY_WAS_SHOULD_SHOW_PERMISSIONS_RATIONAL_"
    }
}
