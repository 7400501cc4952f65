/*
 * Holds the observable state of a question list screen: an optional title, a primary colour (0 by
 * default) and an initially empty list of question view models.
 */
package com.briletec.artquiz.viewmodels

import androidx.databinding.ObservableField
import com.briletec.databinding.observable.ObservableMutableField
import com.briletec.databinding.observable.ObservableMutableList
import com.briletec.databinding.observable.observableMutableListOf

data class QuestionsViewModel(
        var title: ObservableField<String?> = ObservableMutableField(null),
        var primaryColor: ObservableField<Int> = ObservableMutableField(0),
        var items: ObservableMutableList<QuestionViewModel> = observableMutableListOf()
)
