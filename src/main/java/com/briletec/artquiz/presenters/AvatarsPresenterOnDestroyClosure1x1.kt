/*
 * Suspend function object that sends the presenter's selected avatar to UserService.editProfile
 * and returns the whole ResponseInfo, not just its data.
 */
package com.briletec.artquiz.presenters

import com.briletec.artquiz.model.ApiResult
import com.briletec.artquiz.server.UserService
import com.briletec.requests.ResponseInfo
import kotlinx.coroutines.CoroutineScope

class AvatarsPresenterOnDestroyClosure1x1(
        private val presenter: AvatarsPresenter
) : suspend (CoroutineScope) -> ResponseInfo<ApiResult<Any>> {
    /**
     * The ApiResult<Any> result type comes from ApiResultTypeReference's superType, and selectedId
     * is read at call time.
     */
    override suspend fun invoke(scope: CoroutineScope): ResponseInfo<ApiResult<Any>> = UserService.editProfile(
            avatarId = presenter.selectedId)
            .call(null, ApiResultTypeReference().superType)
}
