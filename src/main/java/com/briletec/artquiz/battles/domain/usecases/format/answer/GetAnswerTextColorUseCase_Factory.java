/*
 * Dagger factory that builds GetAnswerTextColorUseCase around a ResourcesRepository: create()
 * wraps a repository provider, and each get() asks that provider for a repository before
 * constructing a fresh use case with it.
 */
package com.briletec.artquiz.battles.domain.usecases.format.answer;

import com.briletec.artquiz.core.domain.repositories.ResourcesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetAnswerTextColorUseCase_Factory implements Factory<GetAnswerTextColorUseCase> {
  private final Provider<ResourcesRepository> resourcesRepositoryProvider;

  public GetAnswerTextColorUseCase_Factory(
      Provider<ResourcesRepository> resourcesRepositoryProvider) {
    this.resourcesRepositoryProvider = resourcesRepositoryProvider;
  }

  @Override
  public GetAnswerTextColorUseCase get() {
    // The repository is looked up on every get(), so whether several use cases share one
    // repository depends on how the provider is scoped.
    return newInstance(resourcesRepositoryProvider.get());
  }

  public static GetAnswerTextColorUseCase_Factory create(
      Provider<ResourcesRepository> resourcesRepositoryProvider) {
    return new GetAnswerTextColorUseCase_Factory(resourcesRepositoryProvider);
  }

  public static GetAnswerTextColorUseCase newInstance(
      ResourcesRepository resourcesRepository) {
    return new GetAnswerTextColorUseCase(resourcesRepository);
  }
}
