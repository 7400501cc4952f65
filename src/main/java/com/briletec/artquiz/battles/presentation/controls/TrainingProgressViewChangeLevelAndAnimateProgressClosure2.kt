/*
 * Shows a glare on the view's rate control for a fixed time. It writes 900 ms into the shared
 * duration reference, then starts a GlareDrawable with that duration and installs it.
 */
package com.briletec.artquiz.battles.presentation.controls

import com.briletec.artquiz.drawables.GlareDrawable
import com.briletec.utils.getDp
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.delay

internal class TrainingProgressViewChangeLevelAndAnimateProgressClosure2(
    private val duration: AtomicReference<Long?>,
    private val view: TrainingProgressView,
) : suspend () -> Unit {

    override suspend fun invoke() {
        duration.set(900L)
        val rate = view.binding.rate
        val drawable = GlareDrawable(0, -1980437375, duration.get()!!, getDp(24f))
        drawable.start()
        rate.customDrawable = drawable
        // After the same duration, the drawable is removed.
        delay(duration.get()!!)
        view.binding.rate.customDrawable = null
    }
}
