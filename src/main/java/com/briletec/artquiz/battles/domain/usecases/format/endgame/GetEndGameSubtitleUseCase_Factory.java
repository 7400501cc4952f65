/*
 * Dagger factory producing GetEndGameSubtitleUseCase from a ResourcesRepository; the provider is
 * kept at construction and only read when get() runs, which then delegates to newInstance() for
 * the actual constructor call.
 */
package com.briletec.artquiz.battles.domain.usecases.format.endgame;

import com.briletec.artquiz.core.domain.repositories.ResourcesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetEndGameSubtitleUseCase_Factory implements Factory<GetEndGameSubtitleUseCase> {
  private final Provider<ResourcesRepository> resourcesRepositoryProvider;

  public GetEndGameSubtitleUseCase_Factory(
      Provider<ResourcesRepository> resourcesRepositoryProvider) {
    this.resourcesRepositoryProvider = resourcesRepositoryProvider;
  }

  @Override
  public GetEndGameSubtitleUseCase get() {
    // Every call returns a distinct use case, while the repository inside may be shared if the
    // provider's binding is scoped.
    return newInstance(resourcesRepositoryProvider.get());
  }

  public static GetEndGameSubtitleUseCase_Factory create(
      Provider<ResourcesRepository> resourcesRepositoryProvider) {
    return new GetEndGameSubtitleUseCase_Factory(resourcesRepositoryProvider);
  }

  public static GetEndGameSubtitleUseCase newInstance(
      ResourcesRepository resourcesRepository) {
    return new GetEndGameSubtitleUseCase(resourcesRepository);
  }
}
