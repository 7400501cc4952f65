/*
 * Declares profile storage: a suspend remote fetch wrapped in ResponseInfo, plus writing and
 * reading a locally stored UserModel.
 */
package com.briletec.artquiz.profile.domain.repositories

import com.briletec.artquiz.model.ApiResult
import com.briletec.artquiz.profile.domain.models.UserModel
import com.briletec.requests.ResponseInfo

interface ProfileRepository {

    suspend fun getRemote(): ResponseInfo<ApiResult<UserModel>>

    suspend fun putLocal(model: UserModel?): Boolean

    suspend fun getLocal(): ApiResult<UserModel>?

}
