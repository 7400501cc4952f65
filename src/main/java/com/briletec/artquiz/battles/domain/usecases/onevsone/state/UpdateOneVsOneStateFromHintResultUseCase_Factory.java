/*
 * Creates UpdateOneVsOneStateFromHintResultUseCase from a BattleRepository and a
 * CalculateHintUseCase from the parent onevsone package. Both providers are resolved each time an
 * instance is requested.
 */
package com.briletec.artquiz.battles.domain.usecases.onevsone.state;

import com.briletec.artquiz.battles.domain.repositroies.BattleRepository;
import com.briletec.artquiz.battles.domain.usecases.onevsone.CalculateHintUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateOneVsOneStateFromHintResultUseCase_Factory implements Factory<UpdateOneVsOneStateFromHintResultUseCase> {
  private final Provider<BattleRepository> battleRepositoryProvider;

  /**
   * The hint calculator is injected alongside the repository, so this updater depends on both, and
   * neither provider is touched until get() runs.
   */
  private final Provider<CalculateHintUseCase> calculateHintUseCaseProvider;

  public UpdateOneVsOneStateFromHintResultUseCase_Factory(
      Provider<BattleRepository> battleRepositoryProvider,
      Provider<CalculateHintUseCase> calculateHintUseCaseProvider) {
    this.battleRepositoryProvider = battleRepositoryProvider;
    this.calculateHintUseCaseProvider = calculateHintUseCaseProvider;
  }

  @Override
  public UpdateOneVsOneStateFromHintResultUseCase get() {
    // The repository comes first and the hint calculator second, matching the constructor; because
    // the two types differ, swapping them would not compile.
    return newInstance(battleRepositoryProvider.get(), calculateHintUseCaseProvider.get());
  }

  public static UpdateOneVsOneStateFromHintResultUseCase_Factory create(
      Provider<BattleRepository> battleRepositoryProvider,
      Provider<CalculateHintUseCase> calculateHintUseCaseProvider) {
    return new UpdateOneVsOneStateFromHintResultUseCase_Factory(battleRepositoryProvider, calculateHintUseCaseProvider);
  }

  public static UpdateOneVsOneStateFromHintResultUseCase newInstance(
      BattleRepository battleRepository, CalculateHintUseCase calculateHintUseCase) {
    return new UpdateOneVsOneStateFromHintResultUseCase(battleRepository, calculateHintUseCase);
  }
}
