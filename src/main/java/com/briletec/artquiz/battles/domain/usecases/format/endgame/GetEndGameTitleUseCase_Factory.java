/*
 * Dagger factory for GetEndGameTitleUseCase: it holds a ResourcesRepository provider, and get()
 * pulls a repository from it and forwards it to newInstance(), which calls the use case
 * constructor directly.
 */
package com.briletec.artquiz.battles.domain.usecases.format.endgame;

import com.briletec.artquiz.core.domain.repositories.ResourcesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetEndGameTitleUseCase_Factory implements Factory<GetEndGameTitleUseCase> {
  private final Provider<ResourcesRepository> resourcesRepositoryProvider;

  public GetEndGameTitleUseCase_Factory(Provider<ResourcesRepository> resourcesRepositoryProvider) {
    this.resourcesRepositoryProvider = resourcesRepositoryProvider;
  }

  @Override
  public GetEndGameTitleUseCase get() {
    return newInstance(resourcesRepositoryProvider.get());
  }

  public static GetEndGameTitleUseCase_Factory create(
      Provider<ResourcesRepository> resourcesRepositoryProvider) {
    return new GetEndGameTitleUseCase_Factory(resourcesRepositoryProvider);
  }

  /**
   * Static path for callers that already hold a repository and need no provider; it also creates a
   * new instance per call.
   */
  public static GetEndGameTitleUseCase newInstance(ResourcesRepository resourcesRepository) {
    return new GetEndGameTitleUseCase(resourcesRepository);
  }
}
