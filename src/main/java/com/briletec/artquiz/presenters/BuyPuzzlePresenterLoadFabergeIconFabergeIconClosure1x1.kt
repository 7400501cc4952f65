/*
 * Suspend lambda that loads the presenter's coin image and converts it to a BitmapDrawable, or
 * yields null when nothing is available.
 */
package com.briletec.artquiz.presenters

import android.graphics.drawable.BitmapDrawable

import com.briletec.artquiz.utils.toDrawable

import kotlinx.coroutines.CoroutineScope

internal class BuyPuzzlePresenterLoadFabergeIconFabergeIconClosure1x1(
    private val presenter: BuyPuzzlePresenter
) : suspend (CoroutineScope) -> BitmapDrawable? {
    override suspend fun invoke(scope: CoroutineScope): BitmapDrawable? {
        // With no coin image URL there is nothing to load, so null is returned right away.
        val obj = presenter.args.coinImageUrl ?: return null
        val preparedImage = presenter.awaitImage(obj, null)
        return preparedImage?.toDrawable()
    }
}
