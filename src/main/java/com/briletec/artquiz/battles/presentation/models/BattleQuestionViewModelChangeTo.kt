package com.briletec.artquiz.battles.presentation.models

import com.briletec.databinding.observable.value

/** Applies only mutable question fields while keeping the same question identity. */
fun BattleQuestionViewModel.changeTo(model: BattleQuestionViewModel) {
	// The id stays unchanged; only observable contents are replaced.
	onZoomed.value = model.onZoomed.value
	question.value = model.question.value
	painting.value = model.painting.value
	scaleType.value = model.scaleType.value
}
