/*
 * Holds the display state of one level card as observable fields that a layout can bind to, along
 * with a fixed stroke outline and stroke width. Each instance gets its own observable objects from
 * the defaults. changeTo lets an existing model take on another model's state by writing values
 * into its own fields rather than swapping the field objects, so anything bound to this model's
 * fields stays attached.
 */
package com.briletec.artquiz.viewmodels

import android.graphics.drawable.Drawable
import androidx.databinding.ObservableField
import com.briletec.artquiz.controls.StrokeView
import com.briletec.databinding.observable.ObservableMutableField
import com.briletec.databinding.observable.value
import com.briletec.utils.getDp

/**
 * Only constructor parameters take part in the generated equals, hashCode and copy. copy hands the
 * same observable instances to the new model.
 */
data class LevelViewModel(
        val id: Int = 0,
        val cardBackgroundColor: ObservableField<Int> = ObservableMutableField(0),
        val background: ObservableField<Drawable?> = ObservableMutableField(null),
        val strokeColor: ObservableField<Int> = ObservableMutableField(0),
        val shadowColor: ObservableField<Int> = ObservableMutableField(0),
        val hasStroke: ObservableField<Boolean> = ObservableMutableField(false),
        val hasGradient: ObservableField<Boolean> = ObservableMutableField(false),
        val levelName: ObservableField<String?> = ObservableMutableField(null),
        val levelNameTextColor: ObservableField<Int> = ObservableMutableField(0),
        val star1: ObservableField<Drawable?> = ObservableMutableField(null),
        val star2: ObservableField<Drawable?> = ObservableMutableField(null),
        val star3: ObservableField<Drawable?> = ObservableMutableField(null),
        val elevation: ObservableField<Float> = ObservableMutableField(0f),
        val hasLock: ObservableField<Boolean> = ObservableMutableField(false)
) {
    var animEnabled: Boolean = false

    // Copies the current values of another model's fields into this model's fields.
    fun changeTo(model: LevelViewModel) {
        // id and animEnabled are left unchanged. This is a one-time copy, so later changes to the
        // source's fields do not carry over.
        cardBackgroundColor.value = model.cardBackgroundColor.value
        background.value = model.background.value
        strokeColor.value = model.strokeColor.value
        shadowColor.value = model.shadowColor.value
        hasStroke.value = model.hasStroke.value
        hasGradient.value = model.hasGradient.value
        levelName.value = model.levelName.value
        levelNameTextColor.value = model.levelNameTextColor.value
        star1.value = model.star1.value
        star2.value = model.star2.value
        star3.value = model.star3.value
        elevation.value = model.elevation.value
        hasLock.value = model.hasLock.value
        // onClick is declared below but is set up during construction, so it already exists when
        // changeTo runs.
        onClick.value = model.onClick.value
    }

    /**
     * Built once per instance, with every size passed through getDp.
     */
    val strokeShape: StrokeView.RoundRectShape = StrokeView.RoundRectShape(getDp(2f), getDp(2f), getDp(12f), getDp(2f))
    val strokeWidth: Float = getDp(1f)

    /**
     * Null means no handler. Because onClick is not a constructor parameter, copy gives the new
     * model a fresh field holding null.
     */
    val onClick: ObservableField<(() -> Unit)?> = ObservableMutableField(null)
}
