/*
 * Supplies GetHostedAvatarModelUseCase objects for Dagger from two providers, one for
 * GetImageUrlUseCase and one for GetHostedLottieUseCase. get resolves both, image URL first, and
 * passes them to newInstance, which calls the constructor in that same order.
 */
package com.briletec.artquiz.core.domain.usecases.hosted;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetHostedAvatarModelUseCase_Factory implements Factory<GetHostedAvatarModelUseCase> {
  private final Provider<GetImageUrlUseCase> getImageUrlUseCaseProvider;

  private final Provider<GetHostedLottieUseCase> getHostedLottieUseCaseProvider;

  public GetHostedAvatarModelUseCase_Factory(
      Provider<GetImageUrlUseCase> getImageUrlUseCaseProvider,
      Provider<GetHostedLottieUseCase> getHostedLottieUseCaseProvider) {
    this.getImageUrlUseCaseProvider = getImageUrlUseCaseProvider;
    this.getHostedLottieUseCaseProvider = getHostedLottieUseCaseProvider;
  }

  @Override
  public GetHostedAvatarModelUseCase get() {
    // GetHostedLottieUseCase is itself constructed from a GetImageUrlUseCase, so whether the
    // avatar model and its lottie use case share one URL use case depends on the providers wired
    // in, not on this factory.
    return newInstance(getImageUrlUseCaseProvider.get(), getHostedLottieUseCaseProvider.get());
  }

  public static GetHostedAvatarModelUseCase_Factory create(
      Provider<GetImageUrlUseCase> getImageUrlUseCaseProvider,
      Provider<GetHostedLottieUseCase> getHostedLottieUseCaseProvider) {
    return new GetHostedAvatarModelUseCase_Factory(getImageUrlUseCaseProvider, getHostedLottieUseCaseProvider);
  }

  public static GetHostedAvatarModelUseCase newInstance(
      GetImageUrlUseCase getImageUrlUseCase, GetHostedLottieUseCase getHostedLottieUseCase) {
    return new GetHostedAvatarModelUseCase(getImageUrlUseCase, getHostedLottieUseCase);
  }
}
