/*
 * Fetches the user profile remotely inside a cold flow and saves the extracted model through the
 * repository. It then emits the unchanged response, so local storage is written before collectors
 * see the result.
 */
package com.briletec.artquiz.profile.domain.usecases

import com.briletec.artquiz.model.ApiResult
import com.briletec.artquiz.model.result
import com.briletec.artquiz.profile.domain.models.UserModel
import com.briletec.artquiz.profile.domain.repositories.ProfileRepository
import com.briletec.requests.ResponseInfo

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetRemoteProfileUseCase @Inject constructor(
    private val profileRepository: ProfileRepository,
) {

    operator fun invoke(): Flow<ResponseInfo<ApiResult<UserModel>>> {
        return flow {
            val response = profileRepository.getRemote()
            val model = response.result()
            // Cache the profile locally when the remote call succeeded
            if (response.isSuccess && model != null) {
                // Runs before emit, so a collector that reads the local copy afterwards sees this
                // model.
                profileRepository.putLocal(model)
            }
            emit(response)
        }
    }

}
