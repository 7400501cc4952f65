/*
 * Creates GetFormattedStepUseCase around a ResourcesRepository from the core module, resolved
 * through a provider. create stores the provider without resolving it, get fetches the repository
 * each time it runs, and newInstance does the construction directly.
 */
package com.briletec.artquiz.battles.domain.usecases;

import com.briletec.artquiz.core.domain.repositories.ResourcesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetFormattedStepUseCase_Factory implements Factory<GetFormattedStepUseCase> {
  private final Provider<ResourcesRepository> resourcesRepositoryProvider;

  public GetFormattedStepUseCase_Factory(
      Provider<ResourcesRepository> resourcesRepositoryProvider) {
    this.resourcesRepositoryProvider = resourcesRepositoryProvider;
  }

  @Override
  public GetFormattedStepUseCase get() {
    // The lookup is deferred to this point, so creating the factory never touches
    // ResourcesRepository.
    return newInstance(resourcesRepositoryProvider.get());
  }

  public static GetFormattedStepUseCase_Factory create(
      Provider<ResourcesRepository> resourcesRepositoryProvider) {
    return new GetFormattedStepUseCase_Factory(resourcesRepositoryProvider);
  }

  public static GetFormattedStepUseCase newInstance(ResourcesRepository resourcesRepository) {
    return new GetFormattedStepUseCase(resourcesRepository);
  }
}
