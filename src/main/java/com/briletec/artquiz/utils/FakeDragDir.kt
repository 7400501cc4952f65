/*
 * Lists the two values a FakeDragDir can take: FORWARD and BACKWARD.
 */
package com.briletec.artquiz.utils

enum class FakeDragDir {
    FORWARD, BACKWARD
}
