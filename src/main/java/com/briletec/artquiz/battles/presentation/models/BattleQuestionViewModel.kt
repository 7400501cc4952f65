/*
 * Holds the battle question's text, painting, scale type and zoom callback in observable fields
 * keyed by id. On update, changeToImpl takes the other model's paintingWithAnim flag before
 * changeTo copies the observable values, so the flag is already current when painting is assigned.
 */
package com.briletec.artquiz.battles.presentation.models

import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.databinding.ObservableField
import com.briletec.artquiz.core.presentation.models.BaseViewModel
import com.briletec.databinding.observable.ObservableMutableField

/**
 * ViewModel for the question header in battle mode.
 * Holds the question text and the painting image drawable.
 */
data class BattleQuestionViewModel(
	val id: Int,
	val question: ObservableField<String?> = ObservableMutableField(null),
	val painting: ObservableField<Drawable?> = ObservableMutableField(null),
	val scaleType: ObservableField<ImageView.ScaleType> = ObservableMutableField(ImageView.ScaleType.FIT_CENTER)
) : BaseViewModel<BattleQuestionViewModel> {
	override val serial: String get() = id.toString()

	/**
	 * Like onZoomed, declared outside the constructor, so data-class equals, hashCode and copy
	 * ignore it.
	 */
	var paintingWithAnim: Boolean = true
	val onZoomed: ObservableField<(() -> Unit)?> = ObservableMutableField(null)

	override fun changeToImpl(model: BattleQuestionViewModel) {
		paintingWithAnim = model.paintingWithAnim
		changeTo(model)
	}
}
