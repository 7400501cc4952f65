/*
 * Produces UseHintUseCase objects from a BattleRepository provider, following the same create, get
 * and newInstance path as the other repository-backed battle use case factories.
 */
package com.briletec.artquiz.battles.domain.usecases;

import com.briletec.artquiz.battles.domain.repositroies.BattleRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UseHintUseCase_Factory implements Factory<UseHintUseCase> {
  private final Provider<BattleRepository> battleRepositoryProvider;

  public UseHintUseCase_Factory(Provider<BattleRepository> battleRepositoryProvider) {
    this.battleRepositoryProvider = battleRepositoryProvider;
  }

  @Override
  public UseHintUseCase get() {
    // Each call resolves the provider again and returns a new UseHintUseCase. The factory holds no
    // state besides the provider.
    return newInstance(battleRepositoryProvider.get());
  }

  public static UseHintUseCase_Factory create(Provider<BattleRepository> battleRepositoryProvider) {
    return new UseHintUseCase_Factory(battleRepositoryProvider);
  }

  public static UseHintUseCase newInstance(BattleRepository battleRepository) {
    return new UseHintUseCase(battleRepository);
  }
}
