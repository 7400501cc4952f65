/*
 * Receives avatar load results from a flow and pushes each image into the presenter's view model.
 */
package com.briletec.artquiz.presenters

import com.briletec.artquiz.utils.AvatarLoader
import com.briletec.databinding.observable.setValue
import kotlinx.coroutines.flow.FlowCollector

internal class ProfilePresenterReloadAvatarClosure1x1(
    private val presenter: ProfilePresenter
) : FlowCollector<AvatarLoader.Result> {

    override suspend fun emit(result: AvatarLoader.Result) {
        // Set before the image check, so the animation flag still changes when no image arrives.
        presenter.viewModel.avatarChangeWithAnim = !result.isPlaceHolder
        val avatar = presenter.viewModel.avatar
        // Without an image the current avatar stays as it is.
        val image = result.image ?: return
        avatar.setValue(image)
    }
}
