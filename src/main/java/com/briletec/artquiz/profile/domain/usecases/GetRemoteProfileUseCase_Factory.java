/*
 * Creates GetRemoteProfileUseCase instances, injecting a ProfileRepository obtained from a
 * Provider. The provider is typed to the repository interface, so whatever implementation it is
 * bound to is what the use case receives.
 */
package com.briletec.artquiz.profile.domain.usecases;

import com.briletec.artquiz.profile.domain.repositories.ProfileRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetRemoteProfileUseCase_Factory implements Factory<GetRemoteProfileUseCase> {
  private final Provider<ProfileRepository> profileRepositoryProvider;

  public GetRemoteProfileUseCase_Factory(Provider<ProfileRepository> profileRepositoryProvider) {
    this.profileRepositoryProvider = profileRepositoryProvider;
  }

  @Override
  public GetRemoteProfileUseCase get() {
    // Each call constructs a new use case and asks the provider for a repository again.
    return newInstance(profileRepositoryProvider.get());
  }

  public static GetRemoteProfileUseCase_Factory create(
      Provider<ProfileRepository> profileRepositoryProvider) {
    return new GetRemoteProfileUseCase_Factory(profileRepositoryProvider);
  }

  public static GetRemoteProfileUseCase newInstance(ProfileRepository profileRepository) {
    return new GetRemoteProfileUseCase(profileRepository);
  }
}
