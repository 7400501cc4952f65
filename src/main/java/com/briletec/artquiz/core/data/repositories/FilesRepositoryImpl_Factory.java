/*
 * Creates FilesRepositoryImpl objects for Dagger from a single CacheSource provider. get()
 * resolves the provider at call time, and newInstance() calls the constructor. Each get()
 * therefore gives a new repository, while the cache source it receives may be shared.
 */
package com.briletec.artquiz.core.data.repositories;

import com.briletec.requests.cache.CacheSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FilesRepositoryImpl_Factory implements Factory<FilesRepositoryImpl> {
  private final Provider<CacheSource> cacheSourceProvider;

  public FilesRepositoryImpl_Factory(Provider<CacheSource> cacheSourceProvider) {
    this.cacheSourceProvider = cacheSourceProvider;
  }

  @Override
  public FilesRepositoryImpl get() {
    // The CacheSource is fetched here rather than in the constructor, so it is resolved separately
    // on each request.
    return newInstance(cacheSourceProvider.get());
  }

  public static FilesRepositoryImpl_Factory create(Provider<CacheSource> cacheSourceProvider) {
    return new FilesRepositoryImpl_Factory(cacheSourceProvider);
  }

  public static FilesRepositoryImpl newInstance(CacheSource cacheSource) {
    return new FilesRepositoryImpl(cacheSource);
  }
}
