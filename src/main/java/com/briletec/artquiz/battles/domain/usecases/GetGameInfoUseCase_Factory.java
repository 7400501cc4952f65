/*
 * Builds GetGameInfoUseCase instances from a BattleRepository provider. The factory keeps only
 * that provider: get resolves it on each call and newInstance does the construction, which callers
 * holding a repository can invoke directly.
 */
package com.briletec.artquiz.battles.domain.usecases;

import com.briletec.artquiz.battles.domain.repositroies.BattleRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetGameInfoUseCase_Factory implements Factory<GetGameInfoUseCase> {
  private final Provider<BattleRepository> battleRepositoryProvider;

  public GetGameInfoUseCase_Factory(Provider<BattleRepository> battleRepositoryProvider) {
    this.battleRepositoryProvider = battleRepositoryProvider;
  }

  @Override
  public GetGameInfoUseCase get() {
    return newInstance(battleRepositoryProvider.get());
  }

  public static GetGameInfoUseCase_Factory create(
      Provider<BattleRepository> battleRepositoryProvider) {
    return new GetGameInfoUseCase_Factory(battleRepositoryProvider);
  }

  /**
   * Bypasses the provider and passes the given repository straight to the constructor, with no
   * check of its own.
   */
  public static GetGameInfoUseCase newInstance(BattleRepository battleRepository) {
    return new GetGameInfoUseCase(battleRepository);
  }
}
