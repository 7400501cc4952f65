/*
 * Supplies GetBattleRivalAvatarUrlUseCase, whose one dependency is GetOneVsOneGameInfoUseCase from
 * the onevsone package. The factory stores the provider, resolves it on each get and passes the
 * result to newInstance. The constructor therefore takes another use case rather than a
 * repository.
 */
package com.briletec.artquiz.battles.domain.usecases;

import com.briletec.artquiz.battles.domain.usecases.onevsone.GetOneVsOneGameInfoUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetBattleRivalAvatarUrlUseCase_Factory implements Factory<GetBattleRivalAvatarUrlUseCase> {
  private final Provider<GetOneVsOneGameInfoUseCase> getOneVsOneGameInfoUseCaseProvider;

  public GetBattleRivalAvatarUrlUseCase_Factory(
      Provider<GetOneVsOneGameInfoUseCase> getOneVsOneGameInfoUseCaseProvider) {
    this.getOneVsOneGameInfoUseCaseProvider = getOneVsOneGameInfoUseCaseProvider;
  }

  @Override
  public GetBattleRivalAvatarUrlUseCase get() {
    // A new GetOneVsOneGameInfoUseCase lookup happens on every call, and nothing is kept between
    // calls.
    return newInstance(getOneVsOneGameInfoUseCaseProvider.get());
  }

  public static GetBattleRivalAvatarUrlUseCase_Factory create(
      Provider<GetOneVsOneGameInfoUseCase> getOneVsOneGameInfoUseCaseProvider) {
    return new GetBattleRivalAvatarUrlUseCase_Factory(getOneVsOneGameInfoUseCaseProvider);
  }

  public static GetBattleRivalAvatarUrlUseCase newInstance(
      GetOneVsOneGameInfoUseCase getOneVsOneGameInfoUseCase) {
    return new GetBattleRivalAvatarUrlUseCase(getOneVsOneGameInfoUseCase);
  }
}
