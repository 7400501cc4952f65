/*
 * Matches a language id against a main id or any of its listed subordinate ids.
 */
package com.briletec.artquiz.utils

data class LocaleInfo(val id: String, val subordinates: List<String> = emptyList()) {

    fun correspondsTo(id: String) = id == this.id || id in subordinates

}
