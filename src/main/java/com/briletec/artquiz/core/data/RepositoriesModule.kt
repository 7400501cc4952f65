/*
 * Dagger module that binds each domain repository interface to its Impl class, so code asking for
 * ResourcesRepository, ImagesRepository or FilesRepository receives the Impl instance Dagger
 * builds. The methods are abstract and serve only as binding declarations, so they are never
 * called directly.
 */
package com.briletec.artquiz.core.data

import com.briletec.artquiz.core.data.repositories.FilesRepositoryImpl
import com.briletec.artquiz.core.data.repositories.ImagesRepositoryImpl
import com.briletec.artquiz.core.data.repositories.ResourcesRepositoryImpl
import com.briletec.artquiz.core.domain.repositories.FilesRepository
import com.briletec.artquiz.core.domain.repositories.ImagesRepository
import com.briletec.artquiz.core.domain.repositories.ResourcesRepository
import dagger.Binds
import dagger.Module

@Module
abstract class RepositoriesModule {
    @Binds
    abstract fun getResourcesRepository(repository: ResourcesRepositoryImpl): ResourcesRepository

    @Binds
    abstract fun getImagesRepository(repository: ImagesRepositoryImpl): ImagesRepository

    @Binds
    abstract fun getFilesRepository(repository: FilesRepositoryImpl): FilesRepository

}
