/*
 * Holds the observable state and click callbacks that a data-bound layout reads: texts, colors,
 * drawables, a level list and a progress value. Each field starts as null, 0f, an empty list or
 * Color.TRANSPARENT, so nothing shows until code sets it. Because the values are observable
 * fields, a set reaches observers without rebuilding the object.
 */
package com.briletec.artquiz.viewmodels

import android.graphics.Color
import android.graphics.drawable.Drawable
import androidx.databinding.ObservableField
import com.briletec.artquiz.adapters.MenuItemViewModel
import com.briletec.databinding.observable.ObservableMutableField
import com.briletec.databinding.observable.ObservableMutableList
import com.briletec.databinding.observable.observableMutableListOf

/**
 * The generated copy() reuses these same observable instances, so setting a field on a copy also
 * changes the original.
 */
data class LevelsViewModel(
    val title: ObservableField<String?> = ObservableMutableField(null),
    val titleTextColor: ObservableField<Int> = ObservableMutableField(Color.TRANSPARENT),
    val arrowColor: ObservableField<Int> = ObservableMutableField(Color.TRANSPARENT),
    val downloadMenuItem: ObservableField<MenuItemViewModel?> = ObservableMutableField(null),
    val levels: ObservableMutableList<LevelViewModel> = observableMutableListOf(),
    val header: ObservableField<Drawable?> = ObservableMutableField(null),
    val goal: ObservableField<String?> = ObservableMutableField(null),
    val goalTextColor: ObservableField<Int> = ObservableMutableField(Color.TRANSPARENT),
    val award: ObservableField<Drawable?> = ObservableMutableField(null),
    val completedLevelsPercent: ObservableField<Float> = ObservableMutableField(0f),
    val playGradientColor1: ObservableField<Int> = ObservableMutableField(Color.TRANSPARENT),
    val playGradientColor2: ObservableField<Int> = ObservableMutableField(Color.TRANSPARENT),
    val progressColor: ObservableField<Int> = ObservableMutableField(Color.TRANSPARENT),
    val playText: ObservableField<String?> = ObservableMutableField(null),
    val showQuestionsText: ObservableField<String?> = ObservableMutableField(null),
    val showQuestionsTextColor: ObservableField<Int> = ObservableMutableField(Color.TRANSPARENT),
    val showQuestionsRippleColor: ObservableField<Int> = ObservableMutableField(Color.TRANSPARENT)
) {
    /**
     * This is a plain var rather than an observable field, so changing it does not notify any
     * binding.
     */
    var awardAnimEnabled = true
    /**
     * These callbacks are declared in the class body, so the data class equals, hashCode, toString
     * and copy ignore them, and a copy starts with new empty callback fields.
     */
    var onMenuItemClick: ObservableField<((Int) -> Unit)?> = ObservableMutableField(null)
    var onPlayClick: ObservableField<(() -> Unit)?> = ObservableMutableField(null)
    var onLevelQuestionsClick: ObservableField<(() -> Unit)?> = ObservableMutableField(null)
}
