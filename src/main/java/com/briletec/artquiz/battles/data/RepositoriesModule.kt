/*
 * Dagger module that binds BattleRepositoryImpl as the implementation injected wherever
 * BattleRepository is requested.
 */
package com.briletec.artquiz.battles.data

import com.briletec.artquiz.battles.data.repositories.BattleRepositoryImpl
import com.briletec.artquiz.battles.domain.repositroies.BattleRepository
import dagger.Binds
import dagger.Module

@Module
abstract class RepositoriesModule {

    @Binds
    abstract fun getBattleRepository(repository: BattleRepositoryImpl): BattleRepository
}
