/*
 * Implements ProfileRepository by passing each call to a data source: reading, saving and clearing
 * the stored profile use the local source, and fetching uses the remote one.
 */
package com.briletec.artquiz.profile.data.repositories

import com.briletec.artquiz.model.ApiResult
import com.briletec.artquiz.profile.data.datasources.ProfileLocalDataSource
import com.briletec.artquiz.profile.data.datasources.ProfileRemoteDataSource
import com.briletec.artquiz.profile.domain.models.UserModel
import com.briletec.artquiz.profile.domain.repositories.ProfileRepository
import com.briletec.requests.ResponseInfo

import javax.inject.Inject

class ProfileRepositoryImpl @Inject constructor(
    private val profileLocalDataSource: ProfileLocalDataSource,
    private val profileRemoteDataSource: ProfileRemoteDataSource
) : ProfileRepository {

    override suspend fun getLocal(): ApiResult<UserModel>? = profileLocalDataSource.get()

    // A null model clears the stored profile instead of saving it
    override suspend fun putLocal(model: UserModel?) = when (model) {
        // Both branches return true, so the Boolean result never tells callers whether the profile
        // was saved or cleared.
        null -> {
            profileLocalDataSource.remove()
            true
        }
        else -> {
            profileLocalDataSource.put(model)
            true
        }
    }

    /**
     * The remote result is returned unchanged and is not stored locally here, so a caller must
     * pass it to putLocal to keep it.
     */
    override suspend fun getRemote(): ResponseInfo<ApiResult<UserModel>> = profileRemoteDataSource.get()

}
