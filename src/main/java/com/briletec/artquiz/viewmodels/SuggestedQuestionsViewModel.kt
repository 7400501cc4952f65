/*
 * Holds an optional list of question items, null until set.
 */
package com.briletec.artquiz.viewmodels

data class SuggestedQuestionsViewModel(
    var items: List<MyQuestionViewModel>? = null
)
