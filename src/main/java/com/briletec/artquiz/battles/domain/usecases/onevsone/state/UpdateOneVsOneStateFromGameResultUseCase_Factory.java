/*
 * Supplies UpdateOneVsOneStateFromGameResultUseCase objects whose only dependency is a
 * BattleRepository. The factory stores just the repository provider and builds a new use case on
 * each get().
 */
package com.briletec.artquiz.battles.domain.usecases.onevsone.state;

import com.briletec.artquiz.battles.domain.repositroies.BattleRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateOneVsOneStateFromGameResultUseCase_Factory implements Factory<UpdateOneVsOneStateFromGameResultUseCase> {
  private final Provider<BattleRepository> battleRepositoryProvider;

  public UpdateOneVsOneStateFromGameResultUseCase_Factory(
      Provider<BattleRepository> battleRepositoryProvider) {
    this.battleRepositoryProvider = battleRepositoryProvider;
  }

  @Override
  public UpdateOneVsOneStateFromGameResultUseCase get() {
    // The provider is consulted on each call, so whether instances share one repository depends on
    // how that provider behaves, not on this factory.
    return newInstance(battleRepositoryProvider.get());
  }

  public static UpdateOneVsOneStateFromGameResultUseCase_Factory create(
      Provider<BattleRepository> battleRepositoryProvider) {
    return new UpdateOneVsOneStateFromGameResultUseCase_Factory(battleRepositoryProvider);
  }

  public static UpdateOneVsOneStateFromGameResultUseCase newInstance(
      BattleRepository battleRepository) {
    return new UpdateOneVsOneStateFromGameResultUseCase(battleRepository);
  }
}
