/*
 * Copies every observable value, including the click handler, from another answer model into this
 * one's existing fields, leaving id and hasAvatarWithAnim unchanged.
 */
package com.briletec.artquiz.battles.presentation.models

import com.briletec.databinding.observable.value

/** Applies only dynamic visual state while preserving stable identifiers. */
fun BattleAnswerViewModel.changeTo(model: BattleAnswerViewModel) {
	onItemClick.value = model.onItemClick.value
	answer.value = model.answer.value
	answerColor.value = model.answerColor.value
	state.value = model.state.value
	avatar.value = model.avatar.value
	hasAvatar.value = model.hasAvatar.value
	enabled.value = model.enabled.value
}
