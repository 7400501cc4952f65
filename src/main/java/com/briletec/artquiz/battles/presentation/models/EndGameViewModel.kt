/*
 * Holds the end-of-battle screen state as observable fields that a data-binding layout can read
 * and be notified about when a value is replaced, covering texts, images, training progress, both
 * players' scores and click handlers.
 */
package com.briletec.artquiz.battles.presentation.models

import android.graphics.drawable.Drawable
import androidx.databinding.ObservableField
import com.briletec.databinding.observable.ObservableMutableField

/**
 * Each field starts empty: text, image and progress fields hold null and color fields hold 0 until
 * set. Click handlers are nullable lambdas inside fields, so one can be swapped or cleared later;
 * user and rival fields mirror each other.
 */
data class EndGameViewModel(
    val header: ObservableField<Drawable?> = ObservableMutableField(null),
    val title: ObservableField<String?> = ObservableMutableField(null),
    val subtitle: ObservableField<String?> = ObservableMutableField(null),

    val trainingProgress: ObservableField<Float?> = ObservableMutableField(null),

    val userAvatar: ObservableField<Drawable?> = ObservableMutableField(null),
    val userName: ObservableField<String?> = ObservableMutableField(null),
    val userPointsBackgroundTint: ObservableField<Int> = ObservableMutableField(0),
    val userPoints: ObservableField<String?> = ObservableMutableField(null),
    val userPointsTextColor: ObservableField<Int> = ObservableMutableField(0),

    val rivalAvatar: ObservableField<Drawable?> = ObservableMutableField(null),
    val rivalName: ObservableField<String?> = ObservableMutableField(null),
    val rivalPointsBackgroundTint: ObservableField<Int> = ObservableMutableField(0),
    val rivalPoints: ObservableField<String?> = ObservableMutableField(null),
    val rivalPointsTextColor: ObservableField<Int> = ObservableMutableField(0),

    val onReplayClick: ObservableField<(() -> Unit)?> = ObservableMutableField(null),
    val onQuestionsClick: ObservableField<(() -> Unit)?> = ObservableMutableField(null),
    val onOutsideClick: ObservableField<(() -> Unit)?> = ObservableMutableField(null),
    val onTrainingClick: ObservableField<(() -> Unit)?> = ObservableMutableField(null),
)
