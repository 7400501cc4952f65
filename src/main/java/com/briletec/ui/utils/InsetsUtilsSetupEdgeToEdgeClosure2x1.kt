package com.briletec.ui.utils

import android.view.View
import androidx.core.view.WindowInsetsCompat
import kotlinx.coroutines.CoroutineScope

// Waits for the root insets of the view and passes them once to the callback.
internal class InsetsUtilsSetupEdgeToEdgeClosure2x1(
    private val onInsetsChanged: (WindowInsetsCompat, handleImeInsets: Boolean) -> WindowInsetsCompat,
    private val view: View,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Suspends until the view's root insets are available.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // Ime insets are passed as not handled, and the callback's returned insets are discarded.
        onInsetsChanged(view.awaitRootInsets(), false)
    }
}
