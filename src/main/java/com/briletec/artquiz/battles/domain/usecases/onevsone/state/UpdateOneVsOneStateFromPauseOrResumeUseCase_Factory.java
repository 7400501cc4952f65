/*
 * Produces UpdateOneVsOneStateFromPauseOrResumeUseCase objects that need only a BattleRepository,
 * which is read from its provider as each instance is built.
 */
package com.briletec.artquiz.battles.domain.usecases.onevsone.state;

import com.briletec.artquiz.battles.domain.repositroies.BattleRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateOneVsOneStateFromPauseOrResumeUseCase_Factory implements Factory<UpdateOneVsOneStateFromPauseOrResumeUseCase> {
  private final Provider<BattleRepository> battleRepositoryProvider;

  public UpdateOneVsOneStateFromPauseOrResumeUseCase_Factory(
      Provider<BattleRepository> battleRepositoryProvider) {
    this.battleRepositoryProvider = battleRepositoryProvider;
  }

  @Override
  public UpdateOneVsOneStateFromPauseOrResumeUseCase get() {
    // Returns a new use case on each call; the factory holds no reference to earlier instances, so
    // nothing is shared through it.
    return newInstance(battleRepositoryProvider.get());
  }

  public static UpdateOneVsOneStateFromPauseOrResumeUseCase_Factory create(
      Provider<BattleRepository> battleRepositoryProvider) {
    return new UpdateOneVsOneStateFromPauseOrResumeUseCase_Factory(battleRepositoryProvider);
  }

  /**
   * Static path for callers that already hold a repository.
   */
  public static UpdateOneVsOneStateFromPauseOrResumeUseCase newInstance(
      BattleRepository battleRepository) {
    return new UpdateOneVsOneStateFromPauseOrResumeUseCase(battleRepository);
  }
}
