/*
 * Dagger factory for GetInviteUrlUseCase: it stores a ResourcesRepository provider, and get()
 * resolves it and passes the result to newInstance() to build a new use case.
 */
package com.briletec.artquiz.battles.domain.usecases.format.invite;

import com.briletec.artquiz.core.domain.repositories.ResourcesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetInviteUrlUseCase_Factory implements Factory<GetInviteUrlUseCase> {
  private final Provider<ResourcesRepository> resourcesRepositoryProvider;

  public GetInviteUrlUseCase_Factory(Provider<ResourcesRepository> resourcesRepositoryProvider) {
    this.resourcesRepositoryProvider = resourcesRepositoryProvider;
  }

  @Override
  public GetInviteUrlUseCase get() {
    // The provider is read at every call, so each use case gets whatever repository the binding
    // supplies at that moment.
    return newInstance(resourcesRepositoryProvider.get());
  }

  public static GetInviteUrlUseCase_Factory create(
      Provider<ResourcesRepository> resourcesRepositoryProvider) {
    return new GetInviteUrlUseCase_Factory(resourcesRepositoryProvider);
  }

  public static GetInviteUrlUseCase newInstance(ResourcesRepository resourcesRepository) {
    return new GetInviteUrlUseCase(resourcesRepository);
  }
}
