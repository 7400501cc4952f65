/*
 * Dagger module that binds the ProfileRepository interface to ProfileRepositoryImpl, so anything
 * injecting ProfileRepository receives that implementation.
 */
package com.briletec.artquiz.profile.data

import com.briletec.artquiz.profile.data.repositories.ProfileRepositoryImpl
import com.briletec.artquiz.profile.domain.repositories.ProfileRepository

import dagger.Binds
import dagger.Module

@Module
abstract class RepositoriesModule {

    @Binds
    abstract fun getProfileRepository(repository: ProfileRepositoryImpl): ProfileRepository

}
