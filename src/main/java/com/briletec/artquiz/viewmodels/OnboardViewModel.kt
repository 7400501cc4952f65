/*
 * Holds the onboarding screen state: observable page and indicator lists, the current page number
 * starting at 0, a background color and the click handlers.
 */
package com.briletec.artquiz.viewmodels

import androidx.databinding.ObservableField

import com.briletec.databinding.observable.ObservableMutableField
import com.briletec.databinding.observable.ObservableMutableList
import com.briletec.databinding.observable.observableMutableListOf

data class OnboardViewModel(
    val items: ObservableMutableList<OnboardPageViewModel> = observableMutableListOf(),
    val indicators: ObservableMutableList<PageIndicatorViewModel> = observableMutableListOf(),
    val pageNumber: ObservableField<Int> = ObservableMutableField(0),
    val backgroundColor: ObservableField<Int?> = ObservableMutableField(0)
) {

    /**
     * These handlers sit outside the constructor, so the data class's equals, hashCode and copy
     * ignore them, and both start null.
     */
    val onSkipClick: ObservableField<(() -> Unit)?> = ObservableMutableField(null)
    val onNextClick: ObservableField<(() -> Unit)?> = ObservableMutableField(null)
}
