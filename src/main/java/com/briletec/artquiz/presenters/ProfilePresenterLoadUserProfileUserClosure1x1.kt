/*
 * Loads one user's profile as a suspending function of a coroutine scope, parsing the reply with
 * the type captured by UserProfileResponseType.
 */
package com.briletec.artquiz.presenters

import com.briletec.artquiz.model.ApiResult
import com.briletec.artquiz.model.battles.UserModel
import com.briletec.artquiz.model.result
import com.briletec.artquiz.server.DataService
import com.briletec.requests.ResponseInfo
import kotlinx.coroutines.CoroutineScope

internal class ProfilePresenterLoadUserProfileUserClosure1x1(
    private val presenter: ProfilePresenter,
    private val userId: Int
) : suspend (CoroutineScope) -> UserModel? {

    override suspend fun invoke(scope: CoroutineScope): UserModel? {
        val response = DataService.userProfile(userId)
            .call<ApiResult<UserModel>>(presenter, UserProfileResponseType().superType)
        // A null result passes through the nullable cast and comes back as null.
        return response.result() as UserModel?
    }
}
