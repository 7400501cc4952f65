/*
 * Creates GetRemoteTrainingLevelUseCase on top of GetRemoteProfileUseCase, so the wiring runs from
 * the training-level use case to the profile use case, then to ProfileRepository, then to the two
 * profile data sources built by the factories above.
 */
package com.briletec.artquiz.profile.domain.usecases;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetRemoteTrainingLevelUseCase_Factory implements Factory<GetRemoteTrainingLevelUseCase> {
  private final Provider<GetRemoteProfileUseCase> getRemoteProfileUseCaseProvider;

  public GetRemoteTrainingLevelUseCase_Factory(
      Provider<GetRemoteProfileUseCase> getRemoteProfileUseCaseProvider) {
    this.getRemoteProfileUseCaseProvider = getRemoteProfileUseCaseProvider;
  }

  @Override
  public GetRemoteTrainingLevelUseCase get() {
    // The profile use case is requested from its provider on every call, so a new one may be built
    // each time unless that provider is scoped.
    return newInstance(getRemoteProfileUseCaseProvider.get());
  }

  public static GetRemoteTrainingLevelUseCase_Factory create(
      Provider<GetRemoteProfileUseCase> getRemoteProfileUseCaseProvider) {
    return new GetRemoteTrainingLevelUseCase_Factory(getRemoteProfileUseCaseProvider);
  }

  public static GetRemoteTrainingLevelUseCase newInstance(
      GetRemoteProfileUseCase getRemoteProfileUseCase) {
    return new GetRemoteTrainingLevelUseCase(getRemoteProfileUseCase);
  }
}
