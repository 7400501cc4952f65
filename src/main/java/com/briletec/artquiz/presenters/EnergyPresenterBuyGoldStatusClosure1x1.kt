/*
 * Suspend block for the presenter that requests the user profile, decodes the reply as
 * ApiResult<UserModel> through a type token, and returns the data of the call's result, which may
 * be null.
 */
package com.briletec.artquiz.presenters

import com.briletec.artquiz.model.ApiResult
import com.briletec.artquiz.model.battles.UserModel
import com.briletec.artquiz.server.UserService
import kotlinx.coroutines.CoroutineScope

internal class EnergyPresenterBuyGoldStatusClosure1x1(private val presenter: EnergyPresenter) :
        suspend (CoroutineScope) -> ApiResult<UserModel>? {

    override suspend fun invoke(scope: CoroutineScope): ApiResult<UserModel>? {
        // The type token's type must match the ApiResult<UserModel> type argument given to call.
        return UserService.profile()
                .call<ApiResult<UserModel>>(presenter, EnergyPresenterBuyGoldStatusInvokeSuspendInlinedCallClosure1x1x1().superType)
                .data
    }
}
