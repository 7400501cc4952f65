/*
 * Assembles BattleRepositoryImpl from a remote and a local data source, each reached through its
 * own provider. The factory holds only the two providers, and get pulls both and leaves
 * construction to newInstance. Those providers can themselves be factories such as
 * BattleRemoteDataSource_Factory and BattleLocalDataSource_Factory, so one get here can build a
 * chain of objects below it.
 */
package com.briletec.artquiz.battles.data.repositories;

import com.briletec.artquiz.battles.data.datasources.local.BattleLocalDataSource;
import com.briletec.artquiz.battles.data.datasources.remote.BattleRemoteDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BattleRepositoryImpl_Factory implements Factory<BattleRepositoryImpl> {
  private final Provider<BattleRemoteDataSource> battleRemoteDataSourceProvider;

  private final Provider<BattleLocalDataSource> battleLocalDataSourceProvider;

  public BattleRepositoryImpl_Factory(
      Provider<BattleRemoteDataSource> battleRemoteDataSourceProvider,
      Provider<BattleLocalDataSource> battleLocalDataSourceProvider) {
    this.battleRemoteDataSourceProvider = battleRemoteDataSourceProvider;
    this.battleLocalDataSourceProvider = battleLocalDataSourceProvider;
  }

  @Override
  public BattleRepositoryImpl get() {
    // The remote source is resolved first, so an exception while building it surfaces before the
    // local provider is ever called.
    return newInstance(battleRemoteDataSourceProvider.get(), battleLocalDataSourceProvider.get());
  }

  public static BattleRepositoryImpl_Factory create(
      Provider<BattleRemoteDataSource> battleRemoteDataSourceProvider,
      Provider<BattleLocalDataSource> battleLocalDataSourceProvider) {
    return new BattleRepositoryImpl_Factory(battleRemoteDataSourceProvider, battleLocalDataSourceProvider);
  }

  /**
   * Static entry point that skips the providers entirely, for callers that already hold both data
   * sources.
   */
  public static BattleRepositoryImpl newInstance(BattleRemoteDataSource battleRemoteDataSource,
      BattleLocalDataSource battleLocalDataSource) {
    return new BattleRepositoryImpl(battleRemoteDataSource, battleLocalDataSource);
  }
}
