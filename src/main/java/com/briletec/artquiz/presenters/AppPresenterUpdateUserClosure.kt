/*
 * Requests the user profile from the server as a coroutine body, passing null where a presenter
 * goes elsewhere and ignoring the result.
 */
package com.briletec.artquiz.presenters

import com.briletec.artquiz.model.ApiResult
import com.briletec.artquiz.model.battles.UserModel
import com.briletec.artquiz.server.UserService
import kotlinx.coroutines.CoroutineScope

internal class AppPresenterUpdateUserClosure : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        UserService.profile().call<ApiResult<UserModel>>(null)
    }
}
