/*
 * Provides two CacheSource bindings: an unqualified one backed by FileCacheSource and one marked
 * @ImageMemory backed by ImageMemoryCacheSource.
 */
package com.briletec.artquiz.core.data.di

import com.briletec.requests.cache.CacheSource
import com.briletec.requests.cache.FileCacheSource
import com.briletec.requests.cache.ImageMemoryCacheSource
import dagger.Module
import dagger.Provides

@Module
class CacheModule {
    /**
     * Unqualified, so this is the CacheSource that FilesRepositoryImpl's constructor receives.
     */
    @Provides
    fun getFileCacheSource(): CacheSource = FileCacheSource()

    @Provides
    @ImageMemory
    fun getImageMemoryCacheSource(): CacheSource = ImageMemoryCacheSource()
}
