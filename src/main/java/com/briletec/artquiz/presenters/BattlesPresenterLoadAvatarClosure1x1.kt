/*
 * Applies each avatar result to the rating user at a fixed index, animating the change only for
 * non-placeholder images, then re-inits the view with the model; an out-of-range index skips the
 * update but not the re-init.
 */
package com.briletec.artquiz.presenters

import com.briletec.artquiz.utils.AvatarLoader
import kotlinx.coroutines.flow.FlowCollector

internal class BattlesPresenterLoadAvatarClosure1x1(
    private val presenter: BattlesPresenter,
    private val index: Int
) : FlowCollector<AvatarLoader.Result> {
    override suspend fun emit(value: AvatarLoader.Result) {
        presenter.model.ratingUsers.getOrNull(index)?.let {
            it.imageChangeWithAnim = !value.isPlaceHolder
            it.image = value.image
        }
        presenter.viewState.init(presenter.model)
    }
}
