/*
 * Supplies GetAvatarPlaceHolderUseCase objects through the Dagger Factory contract. At each get,
 * the stored ResourcesRepository provider is asked for a repository, and that repository goes
 * straight into the use case constructor.
 */
package com.briletec.artquiz.core.domain.usecases;

import com.briletec.artquiz.core.domain.repositories.ResourcesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetAvatarPlaceHolderUseCase_Factory implements Factory<GetAvatarPlaceHolderUseCase> {
  private final Provider<ResourcesRepository> resourcesRepositoryProvider;

  public GetAvatarPlaceHolderUseCase_Factory(Provider<ResourcesRepository> resourcesRepositoryProvider) {
    this.resourcesRepositoryProvider = resourcesRepositoryProvider;
  }

  @Override
  public GetAvatarPlaceHolderUseCase get() {
    // Each call asks the provider again and builds a new use case, so the factory itself holds no
    // use case between calls.
    return newInstance(resourcesRepositoryProvider.get());
  }

  public static GetAvatarPlaceHolderUseCase_Factory create(Provider<ResourcesRepository> resourcesRepositoryProvider) {
    return new GetAvatarPlaceHolderUseCase_Factory(resourcesRepositoryProvider);
  }

  public static GetAvatarPlaceHolderUseCase newInstance(ResourcesRepository resourcesRepository) {
    return new GetAvatarPlaceHolderUseCase(resourcesRepository);
  }
}
