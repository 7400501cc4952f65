/*
 * Supplies AccumulateAnswersUseCase objects, building each one from a BattleRepository that is
 * taken from a provider at the moment of the request.
 */
package com.briletec.artquiz.battles.domain.usecases.onevsone.state;

import com.briletec.artquiz.battles.domain.repositroies.BattleRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccumulateAnswersUseCase_Factory implements Factory<AccumulateAnswersUseCase> {
  private final Provider<BattleRepository> battleRepositoryProvider;

  public AccumulateAnswersUseCase_Factory(Provider<BattleRepository> battleRepositoryProvider) {
    this.battleRepositoryProvider = battleRepositoryProvider;
  }

  @Override
  public AccumulateAnswersUseCase get() {
    // The repository is resolved here rather than in the constructor, so each call gets whatever
    // instance the provider hands out at that time and a new use case is built around it.
    return newInstance(battleRepositoryProvider.get());
  }

  public static AccumulateAnswersUseCase_Factory create(
      Provider<BattleRepository> battleRepositoryProvider) {
    return new AccumulateAnswersUseCase_Factory(battleRepositoryProvider);
  }

  public static AccumulateAnswersUseCase newInstance(BattleRepository battleRepository) {
    return new AccumulateAnswersUseCase(battleRepository);
  }
}
