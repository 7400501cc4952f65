package com.briletec.ui.controls

/**
 * How a screen shows a running operation: LOADING while there is no content yet, REFRESH over
 * content that is already shown, ACTION for a user-started operation (overlay).
 */
enum class ProgressMode {
    LOADING,
    REFRESH,
    ACTION
}
