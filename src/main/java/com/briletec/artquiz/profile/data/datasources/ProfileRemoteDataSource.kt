/*
 * Fetches the user profile over the network by calling UserService.profile() on the IO dispatcher
 * and returns the whole ResponseInfo, leaving result handling to the caller.
 */
package com.briletec.artquiz.profile.data.datasources

import com.briletec.artquiz.model.ApiResult
import com.briletec.artquiz.profile.domain.models.UserModel
import com.briletec.artquiz.server.UserService
import com.briletec.requests.ResponseInfo

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ProfileRemoteDataSource @Inject constructor() {

    suspend fun get(): ResponseInfo<ApiResult<UserModel>> {
        return withContext(Dispatchers.IO) {
            UserService.profile().call()
        }
    }

}
