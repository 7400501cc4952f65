/*
 * Holds data-binding observable state for an answer description: nullable author, dates, title and
 * descr text plus two continue color integers, all starting as null or zero.
 */
package com.briletec.artquiz.viewmodels

import android.graphics.drawable.Drawable
import androidx.databinding.ObservableField
import com.briletec.databinding.observable.ObservableMutableField

data class AnswerDescrViewModel(
    val author: ObservableField<String?> = ObservableMutableField(null),
    val dates: ObservableField<String?> = ObservableMutableField(null),
    val title: ObservableField<String?> = ObservableMutableField(null),
    val descr: ObservableField<String?> = ObservableMutableField(null),
    val continueColor1: ObservableField<Int> = ObservableMutableField(0),
    val continueColor2: ObservableField<Int> = ObservableMutableField(0)
) {
    /**
     * These body properties sit outside the constructor, so icon, authorPhoto and onContinueClick
     * are left out of equals, hashCode, copy and toString.
     */
    val icon: ObservableField<Drawable?> = ObservableMutableField(null)
    val authorPhoto: ObservableField<Drawable?> = ObservableMutableField(null)
    val onContinueClick: ObservableField<(() -> Unit)?> = ObservableMutableField(null)
}
