/*
 * Holds the observable state of a single game screen: title and colors, the question, dot and
 * answer lists, current page, image loader and favorite flag, so bound views update when any of
 * these change.
 */
package com.briletec.artquiz.viewmodels

import androidx.databinding.ObservableField
import com.briletec.databinding.observable.ObservableMutableField
import com.briletec.databinding.observable.ObservableMutableList
import com.briletec.databinding.observable.observableMutableListOf
import com.briletec.requests.http.imageloader.ImageRangeLoader

/**
 * Being a data class, copy() passes the same observable holders to the new instance, so a change
 * made through a copy also reaches the original.
 */
data class
/**
 * Default values are evaluated on each constructor call, so every instance gets its own fields and
 * lists unless callers pass shared ones.
 */
SingleGameViewModel(
        val title: ObservableField<String?> = ObservableMutableField(null),
        val titleColor: ObservableField<Int> = ObservableMutableField(0),
        val questions: ObservableMutableList<SingleGameQuestionViewModel> = observableMutableListOf(),
        val dots: ObservableMutableList<DotViewModel> = observableMutableListOf(),
        val answers: ObservableMutableList<SingleGameAnswerViewModel> = observableMutableListOf(),
        val page: ObservableField<Int> = ObservableMutableField(0),
        val imageLoader: ObservableField<ImageRangeLoader?> = ObservableMutableField(null),
        val isFavorite: ObservableField<Boolean> = ObservableMutableField(false),
        val progressColor: ObservableField<Int> = ObservableMutableField(0)
)
