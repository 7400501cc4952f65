/*
 * Supplies GetRemoteTextUseCase objects for Dagger: the FilesRepository provider is resolved on
 * each get and handed to the use case constructor, which newInstance also exposes directly.
 */
package com.briletec.artquiz.core.domain.usecases;

import com.briletec.artquiz.core.domain.repositories.FilesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetRemoteTextUseCase_Factory implements Factory<GetRemoteTextUseCase> {
  private final Provider<FilesRepository> filesRepositoryProvider;

  public GetRemoteTextUseCase_Factory(Provider<FilesRepository> filesRepositoryProvider) {
    this.filesRepositoryProvider = filesRepositoryProvider;
  }

  @Override
  public GetRemoteTextUseCase get() {
    // A fresh use case is built on every call, and the provider decides whether the repository is
    // shared.
    return newInstance(filesRepositoryProvider.get());
  }

  public static GetRemoteTextUseCase_Factory create(
      Provider<FilesRepository> filesRepositoryProvider) {
    return new GetRemoteTextUseCase_Factory(filesRepositoryProvider);
  }

  public static GetRemoteTextUseCase newInstance(FilesRepository filesRepository) {
    return new GetRemoteTextUseCase(filesRepository);
  }
}
