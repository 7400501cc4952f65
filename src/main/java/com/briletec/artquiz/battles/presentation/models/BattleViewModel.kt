/*
 * Holds the state of a battle screen as a set of observable fields: both players' avatars, names
 * and points, the current step and question, hint icons with their flags and alpha values, click
 * handlers, timer bounds, answer models, a favourite flag, a back-press flag and a pause model.
 * Every property is a nullable observable, so code holding an instance writes new values into its
 * fields rather than replacing the instance.
 */
package com.briletec.artquiz.battles.presentation.models

import android.graphics.drawable.Drawable
import androidx.databinding.ObservableField
import com.briletec.artquiz.battles.presentation.ui.ObservableMutableField2
import com.briletec.artquiz.core.presentation.models.BaseViewModel
import com.briletec.databinding.observable.ObservableMutableField

/**
 * Defaults are evaluated on every constructor call, so each instance gets its own fresh
 * observables: points start at 0, times at 0L, alphas at 1F, flags at false and the rest at null.
 * Because this is a data class, copy() passes the same field objects to the new instance, so a
 * value set through a copy is seen by the original too. Only isFavorite is built with
 * ObservableMutableField2.
 */
data class BattleViewModel(
    val userAvatar: ObservableField<Drawable?> = ObservableMutableField<Drawable?>(null),
    val userName: ObservableField<String?> = ObservableMutableField<String?>(null),
    val userPoints: ObservableField<Int?> = ObservableMutableField(0),

    val rivalAvatar: ObservableField<Drawable?> = ObservableMutableField(null),
    val rivalName: ObservableField<String?> = ObservableMutableField(null),
    val rivalPoints: ObservableField<Int?> = ObservableMutableField(0),
    val step: ObservableField<String?> = ObservableMutableField(null),
    val question: ObservableField<BattleQuestionViewModel?> =
        ObservableMutableField(null),

    val leftHintIcon: ObservableField<Drawable?> = ObservableMutableField(null),
    val rightHintIcon: ObservableField<Drawable?> = ObservableMutableField(null),

    val leftHintApplied:ObservableField<Boolean?> = ObservableMutableField(false),
    val leftHintAlpha: ObservableField<Float?> = ObservableMutableField(1F),
    val rightHintApplied:ObservableField<Boolean?> = ObservableMutableField(false),
    val leftHintEnabled:ObservableField<Boolean?> = ObservableMutableField(false),
    val rightHintEnabled:ObservableField<Boolean?> = ObservableMutableField(false),

    val rightHintAlpha: ObservableField<Float?> = ObservableMutableField(1F),
    val leftRivalHintIcon: ObservableField<Drawable?> = ObservableMutableField(null),
    val rightRivalHintIcon: ObservableField<Drawable?> = ObservableMutableField(null),

    val hasLeftRivalHint: ObservableField<Boolean?> = ObservableMutableField(false),
    val hasRightRivalHint: ObservableField<Boolean?> = ObservableMutableField(false),

    val onLeftHintClick: ObservableField<(() -> Unit)?> =
        ObservableMutableField(null),
    val onRightHintClick: ObservableField<(() -> Unit)?> =
        ObservableMutableField(null),
    val startTime: ObservableField<Long?> = ObservableMutableField(0L),
    val endTime: ObservableField<Long?> = ObservableMutableField(0L),
    val flashTimer: ObservableField<Boolean?> = ObservableMutableField(false),

    val answers: ObservableField<List<BaseViewModel<*>>?> = ObservableMutableField(null),
    val isFavorite: ObservableField<Boolean?> = ObservableMutableField2(false),
    val onBackPressedCallbackEnabled: ObservableField<Boolean?> = ObservableMutableField(false),

    val pause: ObservableField<PauseViewModel?> = ObservableMutableField(null)
)
