/*
 * Supplies StopBattleUseCase built on a BattleRepository from a provider. create wraps the
 * provider, get resolves it each time, and newInstance makes the constructor call.
 */
package com.briletec.artquiz.battles.domain.usecases;

import com.briletec.artquiz.battles.domain.repositroies.BattleRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StopBattleUseCase_Factory implements Factory<StopBattleUseCase> {
  private final Provider<BattleRepository> battleRepositoryProvider;

  public StopBattleUseCase_Factory(Provider<BattleRepository> battleRepositoryProvider) {
    this.battleRepositoryProvider = battleRepositoryProvider;
  }

  @Override
  public StopBattleUseCase get() {
    // The repository is not fetched until this point, so building the factory itself never creates
    // one.
    return newInstance(battleRepositoryProvider.get());
  }

  public static StopBattleUseCase_Factory create(
      Provider<BattleRepository> battleRepositoryProvider) {
    return new StopBattleUseCase_Factory(battleRepositoryProvider);
  }

  public static StopBattleUseCase newInstance(BattleRepository battleRepository) {
    return new StopBattleUseCase(battleRepository);
  }
}
