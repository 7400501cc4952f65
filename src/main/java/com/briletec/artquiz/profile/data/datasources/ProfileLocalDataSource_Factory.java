/*
 * Builds a ProfileLocalDataSource for dependency injection, resolving its CacheSource from a
 * Provider each time get() is called.
 */
package com.briletec.artquiz.profile.data.datasources;

import com.briletec.requests.cache.CacheSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileLocalDataSource_Factory implements Factory<ProfileLocalDataSource> {
  private final Provider<CacheSource> cacheSourceProvider;

  public ProfileLocalDataSource_Factory(Provider<CacheSource> cacheSourceProvider) {
    this.cacheSourceProvider = cacheSourceProvider;
  }

  @Override
  public ProfileLocalDataSource get() {
    // The provider is queried on every call, so whether data sources share one CacheSource depends
    // on how that provider is scoped.
    return newInstance(cacheSourceProvider.get());
  }

  public static ProfileLocalDataSource_Factory create(Provider<CacheSource> cacheSourceProvider) {
    return new ProfileLocalDataSource_Factory(cacheSourceProvider);
  }

  public static ProfileLocalDataSource newInstance(CacheSource cacheSource) {
    return new ProfileLocalDataSource(cacheSource);
  }
}
