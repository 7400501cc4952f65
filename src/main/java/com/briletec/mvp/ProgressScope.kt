/*
 * Declares the two ProgressScope constants, FIRST and All.
 */
package com.briletec.mvp

enum class ProgressScope {
    FIRST, All
}
