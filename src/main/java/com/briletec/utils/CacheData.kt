/*
 * Describes a cached value with its size in bytes and timestamp.
 */
package com.briletec.utils

interface CacheData {
    val byteCount: Int
    val data: Any?
    val time: Long
}
