/*
 * Supplies GetHostedLottieUseCase objects for Dagger: the GetImageUrlUseCase provider is resolved
 * at each get and passed to the constructor, so each call returns a new lottie use case.
 */
package com.briletec.artquiz.core.domain.usecases.hosted;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetHostedLottieUseCase_Factory implements Factory<GetHostedLottieUseCase> {
  private final Provider<GetImageUrlUseCase> getImageUrlUseCaseProvider;

  public GetHostedLottieUseCase_Factory(
      Provider<GetImageUrlUseCase> getImageUrlUseCaseProvider) {
    this.getImageUrlUseCaseProvider = getImageUrlUseCaseProvider;
  }

  @Override
  public GetHostedLottieUseCase get() {
    return newInstance(getImageUrlUseCaseProvider.get());
  }

  public static GetHostedLottieUseCase_Factory create(
      Provider<GetImageUrlUseCase> getImageUrlUseCaseProvider) {
    // create only stores the provider, and nothing is resolved until get is called.
    return new GetHostedLottieUseCase_Factory(getImageUrlUseCaseProvider);
  }

  public static GetHostedLottieUseCase newInstance(GetImageUrlUseCase getImageUrlUseCase) {
    return new GetHostedLottieUseCase(getImageUrlUseCase);
  }
}
