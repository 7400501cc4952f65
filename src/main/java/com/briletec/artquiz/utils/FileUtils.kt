/*
 * Deletes the file and returns its result, or prints a thrown exception and returns false.
 */
package com.briletec.artquiz.utils

import java.io.File

fun File.safeDelete() = kotlin.runCatching { delete() }.onFailure { it.printStackTrace() }.getOrDefault(false)
