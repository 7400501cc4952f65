/*
 * Supplies GetRemoteLottieUseCase objects for Dagger by combining a GetRemoteTextUseCase provider
 * with a GetRemoteImageUseCase provider. get resolves the text use case first, then the image one,
 * and newInstance hands both to the constructor in that order.
 */
package com.briletec.artquiz.core.domain.usecases.images;

import com.briletec.artquiz.core.domain.usecases.GetRemoteTextUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetRemoteLottieUseCase_Factory implements Factory<GetRemoteLottieUseCase> {
  private final Provider<GetRemoteTextUseCase> getRemoteTextUseCaseProvider;

  private final Provider<GetRemoteImageUseCase> getRemoteImageUseCaseProvider;

  public GetRemoteLottieUseCase_Factory(Provider<GetRemoteTextUseCase> getRemoteTextUseCaseProvider,
      Provider<GetRemoteImageUseCase> getRemoteImageUseCaseProvider) {
    this.getRemoteTextUseCaseProvider = getRemoteTextUseCaseProvider;
    this.getRemoteImageUseCaseProvider = getRemoteImageUseCaseProvider;
  }

  @Override
  public GetRemoteLottieUseCase get() {
    // The text use case is constructed from a FilesRepository and the image use case from an
    // ImagesRepository, so one get can reach both repositories through its providers; each call
    // returns a new object.
    return newInstance(getRemoteTextUseCaseProvider.get(), getRemoteImageUseCaseProvider.get());
  }

  public static GetRemoteLottieUseCase_Factory create(
      Provider<GetRemoteTextUseCase> getRemoteTextUseCaseProvider,
      Provider<GetRemoteImageUseCase> getRemoteImageUseCaseProvider) {
    return new GetRemoteLottieUseCase_Factory(getRemoteTextUseCaseProvider, getRemoteImageUseCaseProvider);
  }

  public static GetRemoteLottieUseCase newInstance(GetRemoteTextUseCase getRemoteTextUseCase,
      GetRemoteImageUseCase getRemoteImageUseCase) {
    return new GetRemoteLottieUseCase(getRemoteTextUseCase, getRemoteImageUseCase);
  }
}
