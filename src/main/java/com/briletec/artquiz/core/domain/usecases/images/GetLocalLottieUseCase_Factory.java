/*
 * Supplies GetLocalLottieUseCase objects for Dagger from a FilesRepository provider and a
 * GetMemoryOrLocalImageUseCase provider. get resolves them, files repository first, and
 * newInstance passes them to the constructor in the same order.
 */
package com.briletec.artquiz.core.domain.usecases.images;

import com.briletec.artquiz.core.domain.repositories.FilesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetLocalLottieUseCase_Factory implements Factory<GetLocalLottieUseCase> {
  private final Provider<FilesRepository> filesRepositoryProvider;

  /**
   * GetMemoryOrLocalImageUseCase is itself constructed from an ImagesRepository and a
   * GetLocalImageUseCase, so resolving this provider can pull in that whole chain.
   */
  private final Provider<GetMemoryOrLocalImageUseCase> getMemoryOrLocalImageUseCaseProvider;

  public GetLocalLottieUseCase_Factory(Provider<FilesRepository> filesRepositoryProvider,
      Provider<GetMemoryOrLocalImageUseCase> getMemoryOrLocalImageUseCaseProvider) {
    this.filesRepositoryProvider = filesRepositoryProvider;
    this.getMemoryOrLocalImageUseCaseProvider = getMemoryOrLocalImageUseCaseProvider;
  }

  @Override
  public GetLocalLottieUseCase get() {
    // Every call returns a new lottie use case.
    return newInstance(filesRepositoryProvider.get(), getMemoryOrLocalImageUseCaseProvider.get());
  }

  public static GetLocalLottieUseCase_Factory create(
      Provider<FilesRepository> filesRepositoryProvider,
      Provider<GetMemoryOrLocalImageUseCase> getMemoryOrLocalImageUseCaseProvider) {
    return new GetLocalLottieUseCase_Factory(filesRepositoryProvider, getMemoryOrLocalImageUseCaseProvider);
  }

  public static GetLocalLottieUseCase newInstance(FilesRepository filesRepository,
      GetMemoryOrLocalImageUseCase getMemoryOrLocalImageUseCase) {
    return new GetLocalLottieUseCase(filesRepository, getMemoryOrLocalImageUseCase);
  }
}
