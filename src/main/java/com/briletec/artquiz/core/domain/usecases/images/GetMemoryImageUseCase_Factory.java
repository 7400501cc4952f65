/*
 * Supplies GetMemoryImageUseCase objects for Dagger: each get resolves the ImagesRepository
 * provider and builds a new use case from it, and newInstance offers the same construction without
 * a provider.
 */
package com.briletec.artquiz.core.domain.usecases.images;

import com.briletec.artquiz.core.domain.repositories.ImagesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetMemoryImageUseCase_Factory implements Factory<GetMemoryImageUseCase> {
  private final Provider<ImagesRepository> imagesRepositoryProvider;

  public GetMemoryImageUseCase_Factory(Provider<ImagesRepository> imagesRepositoryProvider) {
    // Only the provider is kept, and the repository is fetched once per get.
    this.imagesRepositoryProvider = imagesRepositoryProvider;
  }

  @Override
  public GetMemoryImageUseCase get() {
    return newInstance(imagesRepositoryProvider.get());
  }

  public static GetMemoryImageUseCase_Factory create(
      Provider<ImagesRepository> imagesRepositoryProvider) {
    return new GetMemoryImageUseCase_Factory(imagesRepositoryProvider);
  }

  public static GetMemoryImageUseCase newInstance(ImagesRepository imagesRepository) {
    return new GetMemoryImageUseCase(imagesRepository);
  }
}
