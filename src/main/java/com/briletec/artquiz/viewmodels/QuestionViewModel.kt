/*
 * Holds the bindable state of one question card, with each property wrapped in an observable field
 * so that bound views follow its changes. The defaults start collapsed, with no description and no
 * more button.
 */
package com.briletec.artquiz.viewmodels

import android.graphics.drawable.Drawable

import androidx.databinding.ObservableField

import com.briletec.databinding.observable.ObservableMutableField

data class QuestionViewModel (
    val id: Int = 0,
    val imageUrl : ObservableField<String?> = ObservableMutableField(null),
    val question : ObservableField<String?> = ObservableMutableField(null),
    val answerBackground : ObservableField<Drawable?> = ObservableMutableField(null),
    val answer : ObservableField<String?> = ObservableMutableField(null),
    val descr : ObservableField<String?> = ObservableMutableField(null),
    val hasDescr : ObservableField<Boolean> = ObservableMutableField(false),
    val hasMoreButton : ObservableField<Boolean> = ObservableMutableField(false),
    val collapsed : ObservableField<Boolean> = ObservableMutableField(true),
    val collapseText : ObservableField<String?> = ObservableMutableField(null),
    val collapseTextColor : ObservableField<Int> = ObservableMutableField(0),
    val expandExtraLines : ObservableField<Int> = ObservableMutableField(0)
){
    /**
     * The callbacks are declared in the class body, so the data class equals, hashCode, copy and
     * toString leave them out.
     */
    val onItemClick : ObservableField<(() -> Unit)?> = ObservableMutableField(null)
    val onCollapseClick : ObservableField<(() -> Unit)?> = ObservableMutableField(null)
    val onDescrClick : ObservableField<(() -> Unit)?> = ObservableMutableField(null)
    /**
     * Unlike the other callbacks, this one receives an Int argument.
     */
    val onLineCountChanged : ObservableField<((Int) -> Unit)?> = ObservableMutableField(null)
}
