/*
 * Contract for bitmaps keyed by url across three tiers: memory through plain calls, local storage
 * through suspend calls, and remote fetches wrapped in ResponseInfo.
 */
package com.briletec.artquiz.core.domain.repositories

import android.graphics.Bitmap

import com.briletec.requests.ResponseInfo

interface ImagesRepository {
    fun getMemory(url: String): Bitmap?
    fun putMemory(url: String, image: Bitmap?): Boolean

    suspend fun getLocal(url: String): Bitmap?
    suspend fun putLocal(url: String, image: Bitmap?): Boolean

    suspend fun getRemote(url: String): ResponseInfo<Bitmap>
}
