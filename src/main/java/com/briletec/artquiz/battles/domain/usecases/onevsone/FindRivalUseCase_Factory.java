/*
 * Dagger factory that wires FindRivalUseCase to a BattleRepository, a one-vs-one game info use
 * case, and use cases for stopping and for connecting to a battle. The four providers are stored
 * once at construction; each get() resolves all four in that same order and hands them to
 * newInstance(), which calls the FindRivalUseCase constructor. Callers without providers can call
 * newInstance() directly.
 */
package com.briletec.artquiz.battles.domain.usecases.onevsone;

import com.briletec.artquiz.battles.domain.repositroies.BattleRepository;
import com.briletec.artquiz.battles.domain.usecases.ConnectToBattleUseCase;
import com.briletec.artquiz.battles.domain.usecases.StopBattleUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FindRivalUseCase_Factory implements Factory<FindRivalUseCase> {
  private final Provider<BattleRepository> battleRepositoryProvider;

  private final Provider<GetOneVsOneGameInfoUseCase> getOneVsOneGameInfoUseCaseProvider;

  private final Provider<StopBattleUseCase> stopBattleUseCaseProvider;

  private final Provider<ConnectToBattleUseCase> connectToBattleUseCaseProvider;

  public FindRivalUseCase_Factory(Provider<BattleRepository> battleRepositoryProvider,
      Provider<GetOneVsOneGameInfoUseCase> getOneVsOneGameInfoUseCaseProvider,
      Provider<StopBattleUseCase> stopBattleUseCaseProvider,
      Provider<ConnectToBattleUseCase> connectToBattleUseCaseProvider) {
    this.battleRepositoryProvider = battleRepositoryProvider;
    this.getOneVsOneGameInfoUseCaseProvider = getOneVsOneGameInfoUseCaseProvider;
    this.stopBattleUseCaseProvider = stopBattleUseCaseProvider;
    this.connectToBattleUseCaseProvider = connectToBattleUseCaseProvider;
  }

  @Override
  public FindRivalUseCase get() {
    // Each call queries every provider again and yields a new FindRivalUseCase; if any provider
    // throws, get() fails before construction starts.
    return newInstance(battleRepositoryProvider.get(), getOneVsOneGameInfoUseCaseProvider.get(), stopBattleUseCaseProvider.get(), connectToBattleUseCaseProvider.get());
  }

  /**
   * Equivalent to the constructor; unlike the dependency-free factories in this package, there is
   * no shared instance, since each factory holds its own providers.
   */
  public static FindRivalUseCase_Factory create(
      Provider<BattleRepository> battleRepositoryProvider,
      Provider<GetOneVsOneGameInfoUseCase> getOneVsOneGameInfoUseCaseProvider,
      Provider<StopBattleUseCase> stopBattleUseCaseProvider,
      Provider<ConnectToBattleUseCase> connectToBattleUseCaseProvider) {
    return new FindRivalUseCase_Factory(battleRepositoryProvider, getOneVsOneGameInfoUseCaseProvider, stopBattleUseCaseProvider, connectToBattleUseCaseProvider);
  }

  public static FindRivalUseCase newInstance(BattleRepository battleRepository,
      GetOneVsOneGameInfoUseCase getOneVsOneGameInfoUseCase,
      StopBattleUseCase stopBattleUseCase, ConnectToBattleUseCase connectToBattleUseCase) {
    return new FindRivalUseCase(battleRepository, getOneVsOneGameInfoUseCase, stopBattleUseCase, connectToBattleUseCase);
  }
}
