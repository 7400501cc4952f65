/*
 * Assembles GetLocalGameUserUseCase from two dependencies outside the battles package, a
 * ProfileRepository and a GetHostedAvatarModelUseCase. Both arrive through providers, which create
 * wraps without calling. get resolves the profile repository first, then the avatar use case, and
 * passes them in that order to newInstance.
 */
package com.briletec.artquiz.battles.domain.usecases;

import com.briletec.artquiz.core.domain.usecases.hosted.GetHostedAvatarModelUseCase;
import com.briletec.artquiz.profile.domain.repositories.ProfileRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetLocalGameUserUseCase_Factory implements Factory<GetLocalGameUserUseCase> {
  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<GetHostedAvatarModelUseCase> getHostedAvatarModelUseCaseProvider;

  public GetLocalGameUserUseCase_Factory(Provider<ProfileRepository> profileRepositoryProvider,
      Provider<GetHostedAvatarModelUseCase> getHostedAvatarModelUseCaseProvider) {
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.getHostedAvatarModelUseCaseProvider = getHostedAvatarModelUseCaseProvider;
  }

  @Override
  public GetLocalGameUserUseCase get() {
    // The profile provider runs first, so an exception while building it ends the call before the
    // avatar use case is requested. Each get repeats both lookups.
    return newInstance(profileRepositoryProvider.get(), getHostedAvatarModelUseCaseProvider.get());
  }

  public static GetLocalGameUserUseCase_Factory create(
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<GetHostedAvatarModelUseCase> getHostedAvatarModelUseCaseProvider) {
    return new GetLocalGameUserUseCase_Factory(profileRepositoryProvider, getHostedAvatarModelUseCaseProvider);
  }

  /**
   * Direct construction path for callers that already hold both dependencies, with no provider
   * lookups.
   */
  public static GetLocalGameUserUseCase newInstance(ProfileRepository profileRepository,
      GetHostedAvatarModelUseCase getHostedAvatarModelUseCase) {
    return new GetLocalGameUserUseCase(profileRepository, getHostedAvatarModelUseCase);
  }
}
