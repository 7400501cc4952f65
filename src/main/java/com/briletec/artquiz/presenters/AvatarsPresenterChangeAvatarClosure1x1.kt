/*
 * Suspend function object that saves the presenter's selected avatar through
 * UserService.editProfile and returns only the data of the decoded ApiResult<Any>, which may be
 * null.
 */
package com.briletec.artquiz.presenters

import com.briletec.artquiz.model.ApiResult
import com.briletec.artquiz.server.UserService
import kotlinx.coroutines.CoroutineScope

class AvatarsPresenterChangeAvatarClosure1x1(
        private val presenter: AvatarsPresenter
) : suspend (CoroutineScope) -> ApiResult<Any>? {
    /**
     * presenter.selectedId is read each time invoke runs, so the avatar sent is whatever is
     * selected then, not at construction.
     */
    override suspend fun invoke(scope: CoroutineScope): ApiResult<Any>? = UserService.editProfile(
            avatarId = presenter.selectedId)
            .call<ApiResult<Any>>(null, AvatarsPresenterChangeAvatarInvokeSuspendInlinedCallClosure1x1x1().superType).data
}
