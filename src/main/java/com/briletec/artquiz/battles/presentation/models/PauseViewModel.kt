/*
 * Holds pause-dialog state as observable fields for data binding.
 */
package com.briletec.artquiz.battles.presentation.models

import androidx.databinding.ObservableField
import com.briletec.artquiz.battles.domain.models.PauseCause
import com.briletec.databinding.observable.ObservableMutableField

/**
 * Until set, the cause is RivalLeave, timeOutDate is 0L and no leave handler exists.
 */
data class PauseViewModel(
    val cause: ObservableField<PauseCause> = ObservableMutableField(PauseCause.RivalLeave),
    val timeOutDate: ObservableField<Long> = ObservableMutableField(0L),
    val onLeaveClick: ObservableField<(() -> Unit)?> = ObservableMutableField(null),
)
