/*
 * Holds one answer option as observable fields, so bound views update as values change; changeTo
 * copies every field except id from another instance, letting an existing item show another
 * answer's content.
 */
package com.briletec.artquiz.viewmodels

import android.graphics.drawable.Drawable

import androidx.databinding.ObservableField

import com.briletec.databinding.observable.ObservableMutableField
import com.briletec.databinding.observable.value

data class SingleGameAnswerViewModel(val id: Int,
                                     val answer: ObservableField<String?> = ObservableMutableField(null),
                                     val hasBackground: ObservableField<Boolean> = ObservableMutableField(false),
                                     val textColor: ObservableField<Int> = ObservableMutableField(0)) {
    /**
     * Declared in the body, so it is left out of the data-class equals, hashCode, toString and
     * copy parameters.
     */
    val background: ObservableField<Drawable?> = ObservableMutableField(null)
    val onItemClick: ObservableField<(() -> Unit)?> = ObservableMutableField(null)

    fun changeTo(model: SingleGameAnswerViewModel) {
        answer.value = model.answer.value
        background.value = model.background.value
        hasBackground.value = model.hasBackground.value
        textColor.value = model.textColor.value
        onItemClick.value = model.onItemClick.value
    }
}
