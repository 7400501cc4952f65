/*
 * Contract for fetching text remotely, wrapped in ResponseInfo, and for reading or writing it
 * locally, keyed by url.
 */
package com.briletec.artquiz.core.domain.repositories

import com.briletec.requests.ResponseInfo

interface FilesRepository {
    suspend fun getRemoteText(url: String): ResponseInfo<String>
    suspend fun getLocalText(url: String): String?
    suspend fun putLocalText(url: String, file: String): Boolean
}
