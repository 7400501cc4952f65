/*
 * Builds UpdateOneVsOneStateFromQuestionUseCase from a BattleRepository and an
 * UpdateOneVsOneStatePaintingUseCase, drawing both from providers on every get(). The painting
 * updater is a second state-updating use case composed into this one, the same way the game-info
 * updater composes the avatars and hint-icons updaters.
 */
package com.briletec.artquiz.battles.domain.usecases.onevsone.state;

import com.briletec.artquiz.battles.domain.repositroies.BattleRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateOneVsOneStateFromQuestionUseCase_Factory implements Factory<UpdateOneVsOneStateFromQuestionUseCase> {
  private final Provider<BattleRepository> battleRepositoryProvider;

  /**
   * The painting updater is resolved at the same time as the repository and never earlier.
   */
  private final Provider<UpdateOneVsOneStatePaintingUseCase> updateOneVsOneStatePaintingUseCaseProvider;

  public UpdateOneVsOneStateFromQuestionUseCase_Factory(
      Provider<BattleRepository> battleRepositoryProvider,
      Provider<UpdateOneVsOneStatePaintingUseCase> updateOneVsOneStatePaintingUseCaseProvider) {
    this.battleRepositoryProvider = battleRepositoryProvider;
    this.updateOneVsOneStatePaintingUseCaseProvider = updateOneVsOneStatePaintingUseCaseProvider;
  }

  @Override
  public UpdateOneVsOneStateFromQuestionUseCase get() {
    // Each call constructs a fresh question updater, passing the repository and the painting
    // updater in constructor order.
    return newInstance(battleRepositoryProvider.get(), updateOneVsOneStatePaintingUseCaseProvider.get());
  }

  public static UpdateOneVsOneStateFromQuestionUseCase_Factory create(
      Provider<BattleRepository> battleRepositoryProvider,
      Provider<UpdateOneVsOneStatePaintingUseCase> updateOneVsOneStatePaintingUseCaseProvider) {
    return new UpdateOneVsOneStateFromQuestionUseCase_Factory(battleRepositoryProvider, updateOneVsOneStatePaintingUseCaseProvider);
  }

  public static UpdateOneVsOneStateFromQuestionUseCase newInstance(BattleRepository battleRepository,
      UpdateOneVsOneStatePaintingUseCase updateOneVsOneStatePaintingUseCase) {
    return new UpdateOneVsOneStateFromQuestionUseCase(battleRepository, updateOneVsOneStatePaintingUseCase);
  }
}
