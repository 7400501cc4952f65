/*
 * Returns the text after the last '/', or the whole string when it has no slash.
 */
package com.briletec.artquiz.core.domain.utils

fun String.fileName(): String? = runCatching {
    substring(this.indexOfLast() { it == '/' } + 1)
}.getOrNull()
