package com.briletec.ui.controls

/**
 * Window insets that a [ProgressView] takes as extra padding.
 */
enum class ProgressViewInsetsType {
    STATUS_BAR,
    NAVIGATION_BARS,
    IME,
    NAV_IME
}
