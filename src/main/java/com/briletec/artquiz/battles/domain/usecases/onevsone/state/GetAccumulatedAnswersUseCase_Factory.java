/*
 * Creates GetAccumulatedAnswersUseCase objects wired to a BattleRepository, the same repository
 * type that AccumulateAnswersUseCase_Factory injects. Reading and accumulating answers therefore
 * both go through that repository type.
 */
package com.briletec.artquiz.battles.domain.usecases.onevsone.state;

import com.briletec.artquiz.battles.domain.repositroies.BattleRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetAccumulatedAnswersUseCase_Factory implements Factory<GetAccumulatedAnswersUseCase> {
  private final Provider<BattleRepository> battleRepositoryProvider;

  public GetAccumulatedAnswersUseCase_Factory(Provider<BattleRepository> battleRepositoryProvider) {
    this.battleRepositoryProvider = battleRepositoryProvider;
  }

  @Override
  public GetAccumulatedAnswersUseCase get() {
    return newInstance(battleRepositoryProvider.get());
  }

  public static GetAccumulatedAnswersUseCase_Factory create(
      Provider<BattleRepository> battleRepositoryProvider) {
    return new GetAccumulatedAnswersUseCase_Factory(battleRepositoryProvider);
  }

  /**
   * Static entry point that callers already holding a repository can use without going through a
   * provider.
   */
  public static GetAccumulatedAnswersUseCase newInstance(BattleRepository battleRepository) {
    return new GetAccumulatedAnswersUseCase(battleRepository);
  }
}
