/*
 * Builds UpdateOneVsOneStateFromEndGameUseCase from two inputs, a BattleRepository and the
 * Settings model, each drawn from its own provider when an instance is requested.
 */
package com.briletec.artquiz.battles.domain.usecases.onevsone.state;

import com.briletec.artquiz.battles.domain.repositroies.BattleRepository;
import com.briletec.artquiz.model.Settings;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateOneVsOneStateFromEndGameUseCase_Factory implements Factory<UpdateOneVsOneStateFromEndGameUseCase> {
  private final Provider<BattleRepository> battleRepositoryProvider;

  /**
   * Settings is the only dependency in this package that comes from the model package rather than
   * being a repository or a use case.
   */
  private final Provider<Settings> settingsProvider;

  public UpdateOneVsOneStateFromEndGameUseCase_Factory(
      Provider<BattleRepository> battleRepositoryProvider, Provider<Settings> settingsProvider) {
    this.battleRepositoryProvider = battleRepositoryProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public UpdateOneVsOneStateFromEndGameUseCase get() {
    // The repository is resolved before settings, which matches the constructor's parameter order.
    return newInstance(battleRepositoryProvider.get(), settingsProvider.get());
  }

  public static UpdateOneVsOneStateFromEndGameUseCase_Factory create(
      Provider<BattleRepository> battleRepositoryProvider, Provider<Settings> settingsProvider) {
    return new UpdateOneVsOneStateFromEndGameUseCase_Factory(battleRepositoryProvider, settingsProvider);
  }

  /**
   * Takes concrete values, so callers that already have both objects can skip the providers.
   */
  public static UpdateOneVsOneStateFromEndGameUseCase newInstance(
      BattleRepository battleRepository, Settings settings) {
    return new UpdateOneVsOneStateFromEndGameUseCase(battleRepository, settings);
  }
}
