/*
 * Enumerates two scroll modes, ALWAYS and IF_CLOSE_TO_START.
 */
package com.briletec.artquiz.utils

enum class ScrollMode {
    ALWAYS,
    IF_CLOSE_TO_START,
}
