/*
 * Holds the observable state of a level-complete view: light, icon and three star drawables,
 * texts, a replay flag, three Int colours and three click callbacks, all starting as null, false
 * or 0.
 */
package com.briletec.artquiz.viewmodels

import android.graphics.drawable.Drawable
import androidx.databinding.ObservableField
import com.briletec.databinding.observable.ObservableMutableField

data class LevelCompleteViewModel(
    val light: ObservableField<Drawable?> = ObservableMutableField(null),
    val icon: ObservableField<Drawable?> = ObservableMutableField(null),
    val star1: ObservableField<Drawable?> = ObservableMutableField(null),
    val star2: ObservableField<Drawable?> = ObservableMutableField(null),
    val star3: ObservableField<Drawable?> = ObservableMutableField(null),
    val title: ObservableField<String?> = ObservableMutableField(null),
    val message: ObservableField<String?> = ObservableMutableField(null),
    val hasReplay: ObservableField<Boolean> = ObservableMutableField(false),
    val levelQuestionsText: ObservableField<String?> = ObservableMutableField(null),
    val primaryColor: ObservableField<Int> = ObservableMutableField(0),
    val color1: ObservableField<Int> = ObservableMutableField(0),
    val color2: ObservableField<Int> = ObservableMutableField(0)
) {
    /**
     * These three callbacks sit in the body, so equals, hashCode, toString and copy ignore them; a
     * copy shares the constructor's field objects but gets fresh callback fields set to null.
     */
    val onReplayClick: ObservableField<(() -> Unit)?> = ObservableMutableField(null)
    val onQuestionsClick: ObservableField<(() -> Unit)?> = ObservableMutableField(null)
    val onExitClick: ObservableField<(() -> Unit)?> = ObservableMutableField(null)
}
