/*
 * Resolves Android resources by id through the injected Context, with each method handing off to a
 * Context extension helper.
 */
package com.briletec.artquiz.core.data.repositories

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable

import com.briletec.artquiz.core.domain.repositories.ResourcesRepository
import com.briletec.mvp.BaseRepository
import com.briletec.ui.utils.cColor
import com.briletec.ui.utils.cDimen
import com.briletec.ui.utils.cDrawable
import com.briletec.ui.utils.cString
import com.briletec.ui.utils.cText

import javax.inject.Inject

class ResourcesRepositoryImpl @Inject constructor(private val context: Context) : BaseRepository(),
    ResourcesRepository {

    override fun color(id: Int): Int = context.cColor(id)

    override fun dimen(id: Int): Float = context.cDimen(id)

    /**
     * The format arguments are spread and passed on unchanged.
     */
    override fun string(id: Int, vararg args: Any): String = context.cString(id, *args)

    override fun text(id: Int): CharSequence = context.cText(id)

    override fun drawable(id: Int): Drawable = context.cDrawable(id)

    /**
     * The color id is resolved to its value first, so the drawable holds one solid color.
     */
    override fun colorDrawable(colorId: Int): Drawable = ColorDrawable(color(colorId))
}
