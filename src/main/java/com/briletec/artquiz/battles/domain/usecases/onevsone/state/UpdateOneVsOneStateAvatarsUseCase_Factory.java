/*
 * Produces UpdateOneVsOneStateAvatarsUseCase objects backed by a GetAvatarUseCase, which is pulled
 * from its provider for each new instance. UpdateOneVsOneStateFromGameInfoUseCase_Factory in this
 * package takes this use case as one of its inputs.
 */
package com.briletec.artquiz.battles.domain.usecases.onevsone.state;

import com.briletec.artquiz.core.domain.usecases.GetAvatarUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateOneVsOneStateAvatarsUseCase_Factory implements Factory<UpdateOneVsOneStateAvatarsUseCase> {
  private final Provider<GetAvatarUseCase> getAvatarUseCaseProvider;

  public UpdateOneVsOneStateAvatarsUseCase_Factory(
      Provider<GetAvatarUseCase> getAvatarUseCaseProvider) {
    this.getAvatarUseCaseProvider = getAvatarUseCaseProvider;
  }

  @Override
  public UpdateOneVsOneStateAvatarsUseCase get() {
    // Nothing is cached, so every call constructs a new avatars use case around whatever avatar
    // use case the provider returns.
    return newInstance(getAvatarUseCaseProvider.get());
  }

  public static UpdateOneVsOneStateAvatarsUseCase_Factory create(
      Provider<GetAvatarUseCase> getAvatarUseCaseProvider) {
    return new UpdateOneVsOneStateAvatarsUseCase_Factory(getAvatarUseCaseProvider);
  }

  public static UpdateOneVsOneStateAvatarsUseCase newInstance(
      GetAvatarUseCase getAvatarUseCase) {
    return new UpdateOneVsOneStateAvatarsUseCase(getAvatarUseCase);
  }
}
