/*
 * Reuses the remote profile flow, so the local save still happens, and maps each emitted
 * response's payload down to the user's training progress while keeping the ResponseInfo wrapper.
 */
package com.briletec.artquiz.profile.domain.usecases

import com.briletec.artquiz.core.domain.utils.mapResult
import com.briletec.artquiz.model.ApiResult
import com.briletec.artquiz.profile.domain.models.UserModel
import com.briletec.requests.ResponseInfo

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class GetRemoteTrainingLevelUseCase @Inject constructor(
    private val getRemoteProfileUseCase: GetRemoteProfileUseCase,
) {

    operator fun invoke(): Flow<ResponseInfo<ApiResult<Float?>>> {
        // A null profile maps to null progress.
        return getRemoteProfileUseCase().map { it.mapResult { data: UserModel? -> data?.trainingProgress } }
    }

}
