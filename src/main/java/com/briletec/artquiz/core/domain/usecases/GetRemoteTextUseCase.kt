/*
 * Fetches text from a remote URL through the repository. When the fetch succeeds and has non-null
 * data, it also stores that text locally under the same URL, then emits the response info.
 */
package com.briletec.artquiz.core.domain.usecases

import com.briletec.artquiz.core.domain.repositories.FilesRepository
import com.briletec.requests.ResponseInfo
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetRemoteTextUseCase @Inject constructor(private val filesRepository: FilesRepository) {

    operator fun invoke(url: String): Flow<ResponseInfo<String>> =
        flow {
            val getRemoteTextInfo = filesRepository.getRemoteText(url)
            // Failed responses are still emitted, but they are never written to local storage.
            if (getRemoteTextInfo.isSuccess) {
                getRemoteTextInfo.data?.let { filesRepository.putLocalText(url, it) }
            }
            emit(getRemoteTextInfo)
        }
}
