/*
 * Supplies GetLocalImageUseCase objects for Dagger: the ImagesRepository provider is resolved on
 * each get and passed to the constructor, so every call yields a new use case.
 */
package com.briletec.artquiz.core.domain.usecases.images;

import com.briletec.artquiz.core.domain.repositories.ImagesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetLocalImageUseCase_Factory implements Factory<GetLocalImageUseCase> {
  private final Provider<ImagesRepository> imagesRepositoryProvider;

  public GetLocalImageUseCase_Factory(Provider<ImagesRepository> imagesRepositoryProvider) {
    this.imagesRepositoryProvider = imagesRepositoryProvider;
  }

  @Override
  public GetLocalImageUseCase get() {
    return newInstance(imagesRepositoryProvider.get());
  }

  public static GetLocalImageUseCase_Factory create(
      Provider<ImagesRepository> imagesRepositoryProvider) {
    return new GetLocalImageUseCase_Factory(imagesRepositoryProvider);
  }

  public static GetLocalImageUseCase newInstance(ImagesRepository imagesRepository) {
    // Lets a caller that already holds a repository build the use case without any provider.
    return new GetLocalImageUseCase(imagesRepository);
  }
}
