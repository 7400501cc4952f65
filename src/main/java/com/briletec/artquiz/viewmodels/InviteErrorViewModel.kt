/*
 * Holds the state of an invite error view as observable fields: four optional texts, two Boolean
 * flags and three optional click callbacks, all starting as null or false.
 */
package com.briletec.artquiz.viewmodels

import androidx.databinding.ObservableField
import com.briletec.databinding.observable.ObservableMutableField

/**
 * hasDescr and hasWait are stored apart from descr and waitText, and nothing here derives them, so
 * a caller that sets those texts must update the flags as well.
 */
data class InviteErrorViewModel(
    val title: ObservableField<String?> = ObservableMutableField(null),
    val descr: ObservableField<String?> = ObservableMutableField(null),
    val waitText: ObservableField<String?> = ObservableMutableField(null),
    val cancelText: ObservableField<String?> = ObservableMutableField(null),
    val hasDescr: ObservableField<Boolean> = ObservableMutableField(false),
    val hasWait: ObservableField<Boolean> = ObservableMutableField(false),
    val onOutsideClick: ObservableField<(() -> Unit)?> = ObservableMutableField(null),
    val onWaitClick: ObservableField<(() -> Unit)?> = ObservableMutableField(null),
    val onCancelClick: ObservableField<(() -> Unit)?> = ObservableMutableField(null)
)
