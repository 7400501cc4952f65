/*
 * Copies each observable value of another question view model into this one, field by field, so
 * anything already observing this instance's fields sees the new content without the instance
 * being replaced.
 */
package com.briletec.artquiz.viewmodels

import com.briletec.databinding.observable.value

fun QuestionViewModel.changeTo(model: QuestionViewModel) {
    // Click and line-count handlers are copied too, so the callbacks follow the new content.
    onItemClick.value = model.onItemClick.value
    onCollapseClick.value = model.onCollapseClick.value
    onDescrClick.value = model.onDescrClick.value
    onLineCountChanged.value = model.onLineCountChanged.value
    imageUrl.value = model.imageUrl.value
    question.value = model.question.value
    answerBackground.value = model.answerBackground.value
    answer.value = model.answer.value
    descr.value = model.descr.value
    hasDescr.value = model.hasDescr.value
    hasMoreButton.value = model.hasMoreButton.value
    collapsed.value = model.collapsed.value
    collapseText.value = model.collapseText.value
    collapseTextColor.value = model.collapseTextColor.value
    expandExtraLines.value = model.expandExtraLines.value
}
