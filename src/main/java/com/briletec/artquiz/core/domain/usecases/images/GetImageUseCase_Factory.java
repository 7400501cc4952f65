/*
 * Supplies GetImageUseCase objects for Dagger from three providers for the memory, local and
 * remote image use cases. get resolves them in that order and passes them to newInstance, which
 * forwards them by position to the GetImageUseCase constructor; create only wraps the providers.
 */
package com.briletec.artquiz.core.domain.usecases.images;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetImageUseCase_Factory implements Factory<GetImageUseCase> {
  private final Provider<GetMemoryImageUseCase> getMemoryImageUseCaseProvider;

  private final Provider<GetLocalImageUseCase> getLocalImageUseCaseProvider;

  private final Provider<GetRemoteImageUseCase> getRemoteImageUseCaseProvider;

  public GetImageUseCase_Factory(Provider<GetMemoryImageUseCase> getMemoryImageUseCaseProvider,
      Provider<GetLocalImageUseCase> getLocalImageUseCaseProvider,
      Provider<GetRemoteImageUseCase> getRemoteImageUseCaseProvider) {
    this.getMemoryImageUseCaseProvider = getMemoryImageUseCaseProvider;
    this.getLocalImageUseCaseProvider = getLocalImageUseCaseProvider;
    this.getRemoteImageUseCaseProvider = getRemoteImageUseCaseProvider;
  }

  @Override
  public GetImageUseCase get() {
    // A new GetImageUseCase is built on every call. The three argument types are distinct, so
    // putting them in the wrong order in newInstance fails to compile instead of silently mixing
    // up the sources.
    return newInstance(getMemoryImageUseCaseProvider.get(), getLocalImageUseCaseProvider.get(), getRemoteImageUseCaseProvider.get());
  }

  public static GetImageUseCase_Factory create(
      Provider<GetMemoryImageUseCase> getMemoryImageUseCaseProvider,
      Provider<GetLocalImageUseCase> getLocalImageUseCaseProvider,
      Provider<GetRemoteImageUseCase> getRemoteImageUseCaseProvider) {
    return new GetImageUseCase_Factory(getMemoryImageUseCaseProvider, getLocalImageUseCaseProvider, getRemoteImageUseCaseProvider);
  }

  public static GetImageUseCase newInstance(GetMemoryImageUseCase getMemoryImageUseCase,
      GetLocalImageUseCase getLocalImageUseCase, GetRemoteImageUseCase getRemoteImageUseCase) {
    return new GetImageUseCase(getMemoryImageUseCase, getLocalImageUseCase, getRemoteImageUseCase);
  }
}
