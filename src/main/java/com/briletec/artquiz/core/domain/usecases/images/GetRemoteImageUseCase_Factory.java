/*
 * Supplies GetRemoteImageUseCase objects for Dagger: the ImagesRepository provider is resolved at
 * each get and passed to the constructor, producing a new use case per call.
 */
package com.briletec.artquiz.core.domain.usecases.images;

import com.briletec.artquiz.core.domain.repositories.ImagesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetRemoteImageUseCase_Factory implements Factory<GetRemoteImageUseCase> {
  private final Provider<ImagesRepository> imagesRepositoryProvider;

  public GetRemoteImageUseCase_Factory(Provider<ImagesRepository> imagesRepositoryProvider) {
    this.imagesRepositoryProvider = imagesRepositoryProvider;
  }

  @Override
  public GetRemoteImageUseCase get() {
    return newInstance(imagesRepositoryProvider.get());
  }

  public static GetRemoteImageUseCase_Factory create(
      Provider<ImagesRepository> imagesRepositoryProvider) {
    // create only wraps the provider, and no repository is obtained until get runs.
    return new GetRemoteImageUseCase_Factory(imagesRepositoryProvider);
  }

  public static GetRemoteImageUseCase newInstance(ImagesRepository imagesRepository) {
    // Gives callers that already hold a repository a way to build the use case without a provider.
    return new GetRemoteImageUseCase(imagesRepository);
  }
}
