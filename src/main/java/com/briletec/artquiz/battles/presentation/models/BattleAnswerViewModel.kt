/*
 * Holds one battle answer option as observable fields that bound views watch, keyed by id. On
 * update, changeToImpl copies the new model's values into this instance's existing fields through
 * changeTo, then takes its avatar animation flag.
 */
package com.briletec.artquiz.battles.presentation.models

import android.graphics.drawable.Drawable
import androidx.databinding.ObservableField
import com.briletec.artquiz.battles.domain.models.AnswerState
import com.briletec.artquiz.core.presentation.models.BaseViewModel
import com.briletec.databinding.observable.ObservableMutableField

/**
 * Backing view model for answer options during battle mode.
 */
data class BattleAnswerViewModel(
	val id: Int,
	val answer: ObservableField<String?> = ObservableMutableField(null),
	val answerColor: ObservableField<Int> = ObservableMutableField(0),
	val state: ObservableField<AnswerState?> = ObservableMutableField(null),
	val avatar: ObservableField<Drawable?> = ObservableMutableField(null),
	val hasAvatar: ObservableField<Boolean> = ObservableMutableField(false),
	val enabled: ObservableField<Boolean> = ObservableMutableField(false)
) : BaseViewModel<BattleAnswerViewModel> {
	/**
	 * Derived from id, so id 7 gives "7".
	 */
	override val serial: String get() = id.toString()

	/**
	 * Declared outside the constructor, so data-class equals, hashCode and copy ignore it.
	 */
	var hasAvatarWithAnim: Boolean = true

	val onItemClick: ObservableField<(() -> Unit)?> = ObservableMutableField(null)

	override fun changeToImpl(model: BattleAnswerViewModel) {
		changeTo(model)
		hasAvatarWithAnim = model.hasAvatarWithAnim
	}
}
