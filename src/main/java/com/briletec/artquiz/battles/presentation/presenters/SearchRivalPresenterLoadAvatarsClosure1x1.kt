/*
 * Streams the current user's avatar into the presenter, storing each emitted data value in
 * userAvatar and refreshing the view model.
 */
package com.briletec.artquiz.battles.presentation.presenters

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.map

internal class SearchRivalPresenterLoadAvatarsClosure1x1(
    private val presenter: SearchRivalPresenter
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // A null user passes a null avatarModel to the use case.
        presenter.getAvatarUseCase(presenter.user?.avatarModel)
            .map { it.data }
            .collectLatest {
                presenter.userAvatar = it
                presenter.updateViewModel()
            }
    }
}
