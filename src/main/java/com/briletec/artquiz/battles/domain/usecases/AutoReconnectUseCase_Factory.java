/*
 * Creates AutoReconnectUseCase from a BattleRepository and a ConnectToBattleUseCase, each supplied
 * by a provider. get resolves them in that order and passes them to newInstance. A
 * ConnectToBattleUseCase built by ConnectToBattleUseCase_Factory also takes a BattleRepository, so
 * whether the two share one repository depends on what the providers return.
 */
package com.briletec.artquiz.battles.domain.usecases;

import com.briletec.artquiz.battles.domain.repositroies.BattleRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AutoReconnectUseCase_Factory implements Factory<AutoReconnectUseCase> {
  private final Provider<BattleRepository> battleRepositoryProvider;

  private final Provider<ConnectToBattleUseCase> connectToBattleUseCaseProvider;

  public AutoReconnectUseCase_Factory(Provider<BattleRepository> battleRepositoryProvider,
      Provider<ConnectToBattleUseCase> connectToBattleUseCaseProvider) {
    this.battleRepositoryProvider = battleRepositoryProvider;
    this.connectToBattleUseCaseProvider = connectToBattleUseCaseProvider;
  }

  @Override
  public AutoReconnectUseCase get() {
    // Both lookups run on every call, so each AutoReconnectUseCase receives what the providers
    // give at that moment, not values captured when the factory was created.
    return newInstance(battleRepositoryProvider.get(), connectToBattleUseCaseProvider.get());
  }

  public static AutoReconnectUseCase_Factory create(
      Provider<BattleRepository> battleRepositoryProvider,
      Provider<ConnectToBattleUseCase> connectToBattleUseCaseProvider) {
    return new AutoReconnectUseCase_Factory(battleRepositoryProvider, connectToBattleUseCaseProvider);
  }

  public static AutoReconnectUseCase newInstance(BattleRepository battleRepository,
      ConnectToBattleUseCase connectToBattleUseCase) {
    return new AutoReconnectUseCase(battleRepository, connectToBattleUseCase);
  }
}
