/*
 * Builds ConnectToBattleUseCase around a BattleRepository from a provider;
 * AutoReconnectUseCase_Factory also requests this use case as a dependency. create only wraps the
 * provider, get resolves it on each call, and newInstance makes the constructor call for callers
 * that already hold a repository.
 */
package com.briletec.artquiz.battles.domain.usecases;

import com.briletec.artquiz.battles.domain.repositroies.BattleRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConnectToBattleUseCase_Factory implements Factory<ConnectToBattleUseCase> {
  private final Provider<BattleRepository> battleRepositoryProvider;

  public ConnectToBattleUseCase_Factory(Provider<BattleRepository> battleRepositoryProvider) {
    this.battleRepositoryProvider = battleRepositoryProvider;
  }

  @Override
  public ConnectToBattleUseCase get() {
    return newInstance(battleRepositoryProvider.get());
  }

  public static ConnectToBattleUseCase_Factory create(
      Provider<BattleRepository> battleRepositoryProvider) {
    return new ConnectToBattleUseCase_Factory(battleRepositoryProvider);
  }

  public static ConnectToBattleUseCase newInstance(BattleRepository battleRepository) {
    return new ConnectToBattleUseCase(battleRepository);
  }
}
