/*
 * Contract that turns Android resource ids into colors, dimensions, text, formatted strings and
 * drawables; the annotations let lint flag an id of the wrong kind.
 */
package com.briletec.artquiz.core.domain.repositories

import android.graphics.drawable.Drawable
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

interface ResourcesRepository {
    fun color(@ColorRes id: Int): Int

    fun dimen(@DimenRes id: Int): Float
    fun text(@StringRes id: Int): CharSequence
    fun string(@StringRes id: Int, vararg args: Any): String
    fun drawable(@DrawableRes id: Int): Drawable

    /**
     * Takes a color id, not a drawable id, yet still yields a Drawable.
     */
    fun colorDrawable(@ColorRes colorId: Int): Drawable
}
