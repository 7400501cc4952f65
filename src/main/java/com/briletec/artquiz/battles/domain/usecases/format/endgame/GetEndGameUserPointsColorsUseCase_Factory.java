/*
 * Dagger factory that constructs GetEndGameUserPointsColorsUseCase with a ResourcesRepository;
 * create() and the constructor only store the provider, and the repository is fetched from it
 * inside get() just before newInstance() builds the use case.
 */
package com.briletec.artquiz.battles.domain.usecases.format.endgame;

import com.briletec.artquiz.core.domain.repositories.ResourcesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetEndGameUserPointsColorsUseCase_Factory implements Factory<GetEndGameUserPointsColorsUseCase> {
  private final Provider<ResourcesRepository> resourcesRepositoryProvider;

  public GetEndGameUserPointsColorsUseCase_Factory(
      Provider<ResourcesRepository> resourcesRepositoryProvider) {
    this.resourcesRepositoryProvider = resourcesRepositoryProvider;
  }

  @Override
  public GetEndGameUserPointsColorsUseCase get() {
    // Since the provider is queried on each call, a factory created early does not need the
    // repository to exist until the first get().
    return newInstance(resourcesRepositoryProvider.get());
  }

  public static GetEndGameUserPointsColorsUseCase_Factory create(
      Provider<ResourcesRepository> resourcesRepositoryProvider) {
    return new GetEndGameUserPointsColorsUseCase_Factory(resourcesRepositoryProvider);
  }

  public static GetEndGameUserPointsColorsUseCase newInstance(
      ResourcesRepository resourcesRepository) {
    return new GetEndGameUserPointsColorsUseCase(resourcesRepository);
  }
}
