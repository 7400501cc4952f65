/*
 * Holds a page indicator's color in an observable field that starts transparent until a color is
 * set.
 */
package com.briletec.artquiz.viewmodels

import android.graphics.Color
import androidx.databinding.ObservableField
import com.briletec.databinding.observable.ObservableMutableField

data class PageIndicatorViewModel(
        val color: ObservableField<Int> = ObservableMutableField(Color.TRANSPARENT))
