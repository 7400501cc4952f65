/*
 * Dagger factory for GetEndGameHeaderUseCase: the constructor or create() stores a
 * ResourcesRepository provider, and get() resolves it and passes the repository to newInstance(),
 * the one place the use case is constructed.
 */
package com.briletec.artquiz.battles.domain.usecases.format.endgame;

import com.briletec.artquiz.core.domain.repositories.ResourcesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetEndGameHeaderUseCase_Factory implements Factory<GetEndGameHeaderUseCase> {
  private final Provider<ResourcesRepository> resourcesRepositoryProvider;

  public GetEndGameHeaderUseCase_Factory(
      Provider<ResourcesRepository> resourcesRepositoryProvider) {
    this.resourcesRepositoryProvider = resourcesRepositoryProvider;
  }

  @Override
  public GetEndGameHeaderUseCase get() {
    // A new header use case results from each call; an exception thrown by the provider propagates
    // before anything is built.
    return newInstance(resourcesRepositoryProvider.get());
  }

  public static GetEndGameHeaderUseCase_Factory create(
      Provider<ResourcesRepository> resourcesRepositoryProvider) {
    return new GetEndGameHeaderUseCase_Factory(resourcesRepositoryProvider);
  }

  public static GetEndGameHeaderUseCase newInstance(
      ResourcesRepository resourcesRepository) {
    return new GetEndGameHeaderUseCase(resourcesRepository);
  }
}
