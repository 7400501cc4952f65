/*
 * Declares the favorites screen's Moxy view contract: calls run once by default, but init stays in
 * the view state and is replayed to views attached later.
 */
package com.briletec.artquiz.views

import android.graphics.RectF
import com.briletec.artquiz.viewmodels.FavoritesViewModel
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

@OneExecution
interface FavoritesView: AppView {
    @AddToEndSingle
    fun init(model: FavoritesViewModel)

    fun showPainting(paintingId: Int, adapterPosition: Int, imageBounds: RectF, title: String?, subtitle: String?)
}
