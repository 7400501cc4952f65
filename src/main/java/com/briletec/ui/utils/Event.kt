/*
 * Carries a named action with an optional map of values read by type.
 */
package com.briletec.ui.utils

open class Event(val action: String, val data: Map<String, Any?>? = null) {
    inline fun <reified T> value(key: String): T? = data?.get(key) as? T
}
