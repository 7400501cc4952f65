/*
 * Groups data-binding observable state for a screen showing a user and a rival: content
 * visibility, title and description text, names and avatars, error state, an invite-again flag,
 * and three optional click callbacks, starting with content shown, no error and everything else
 * null.
 */
package com.briletec.artquiz.battles.presentation.models

import android.graphics.drawable.Drawable
import androidx.databinding.ObservableField
import com.briletec.databinding.observable.ObservableMutableField

/**
 * Default values are evaluated on each constructor call, so every instance gets its own fields.
 * copy() reuses the same field objects, though, so a change made through a copy also shows in the
 * original.
 */
data class SearchRivalViewModel(
    val hasContent: ObservableField<Boolean> = ObservableMutableField(true),

    val title: ObservableField<String?> = ObservableMutableField(null),
    val description: ObservableField<String?> = ObservableMutableField(null),

    val userAvatar: ObservableField<Drawable?> = ObservableMutableField(null),
    val userName: ObservableField<String?> = ObservableMutableField(null),

    val rivalAvatar: ObservableField<Drawable?> = ObservableMutableField(null),
    val rivalName: ObservableField<String?> = ObservableMutableField(null),

    val error: ObservableField<String?> = ObservableMutableField(null),
    val hasError: ObservableField<Boolean> = ObservableMutableField(false),
    val hasInviteAgain: ObservableField<Boolean> = ObservableMutableField(false),

    val onInviteClick: ObservableField<(() -> Unit)?> = ObservableMutableField(null),
    val onCancelClick: ObservableField<(() -> Unit)?> = ObservableMutableField(null),
    val onOutsideClick: ObservableField<(() -> Unit)?> = ObservableMutableField(null)
)
