/*
 * Supplies GetMemoryOrLocalImageUseCase objects for Dagger from an ImagesRepository provider and a
 * GetLocalImageUseCase provider. At each get they are resolved in that order and passed to the
 * constructor through newInstance.
 */
package com.briletec.artquiz.core.domain.usecases.images;

import com.briletec.artquiz.core.domain.repositories.ImagesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetMemoryOrLocalImageUseCase_Factory implements Factory<GetMemoryOrLocalImageUseCase> {
  private final Provider<ImagesRepository> imagesRepositoryProvider;

  private final Provider<GetLocalImageUseCase> getLocalImageUseCaseProvider;

  public GetMemoryOrLocalImageUseCase_Factory(Provider<ImagesRepository> imagesRepositoryProvider,
      Provider<GetLocalImageUseCase> getLocalImageUseCaseProvider) {
    this.imagesRepositoryProvider = imagesRepositoryProvider;
    this.getLocalImageUseCaseProvider = getLocalImageUseCaseProvider;
  }

  @Override
  public GetMemoryOrLocalImageUseCase get() {
    // GetLocalImageUseCase is also constructed from an ImagesRepository, so whether this use case
    // and its local image use case see the same repository depends on the providers supplied; each
    // call returns a new object.
    return newInstance(imagesRepositoryProvider.get(), getLocalImageUseCaseProvider.get());
  }

  public static GetMemoryOrLocalImageUseCase_Factory create(
      Provider<ImagesRepository> imagesRepositoryProvider,
      Provider<GetLocalImageUseCase> getLocalImageUseCaseProvider) {
    return new GetMemoryOrLocalImageUseCase_Factory(imagesRepositoryProvider, getLocalImageUseCaseProvider);
  }

  public static GetMemoryOrLocalImageUseCase newInstance(ImagesRepository imagesRepository,
      GetLocalImageUseCase getLocalImageUseCase) {
    return new GetMemoryOrLocalImageUseCase(imagesRepository, getLocalImageUseCase);
  }
}
