/*
 * Cache modes keyed by integer code; getByMode returns NONE for unknown codes such as 3.
 */
package com.briletec.requests.data

enum class Cache(val mode: Int) {
    NONE(0),
    STATIC(1),
    OFFLINE(2),
    REFRESH(4),
    CACHE_ONLY(5);

    companion object {
        fun getByMode(mode: Int): Cache = values().firstOrNull { it.mode == mode } ?: NONE
    }
}
