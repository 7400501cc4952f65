/*
 * Builds PutUserAnswerUseCase around a BattleRepository obtained from a provider. create captures
 * the provider, and get resolves it on each call and hands the result to newInstance, which
 * callers can also use directly.
 */
package com.briletec.artquiz.battles.domain.usecases;

import com.briletec.artquiz.battles.domain.repositroies.BattleRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PutUserAnswerUseCase_Factory implements Factory<PutUserAnswerUseCase> {
  private final Provider<BattleRepository> battleRepositoryProvider;

  public PutUserAnswerUseCase_Factory(Provider<BattleRepository> battleRepositoryProvider) {
    this.battleRepositoryProvider = battleRepositoryProvider;
  }

  @Override
  public PutUserAnswerUseCase get() {
    // Nothing is cached, so two calls may produce use cases over the same repository or different
    // ones, depending on what the provider returns.
    return newInstance(battleRepositoryProvider.get());
  }

  public static PutUserAnswerUseCase_Factory create(
      Provider<BattleRepository> battleRepositoryProvider) {
    return new PutUserAnswerUseCase_Factory(battleRepositoryProvider);
  }

  public static PutUserAnswerUseCase newInstance(BattleRepository battleRepository) {
    return new PutUserAnswerUseCase(battleRepository);
  }
}
