/*
 * Creates ImagesRepositoryImpl objects for Dagger from two CacheSource providers: one for the
 * image memory cache and one for a further cache source. get() resolves both and hands them to
 * newInstance(), which calls the constructor.
 */
package com.briletec.artquiz.core.data.repositories;

import com.briletec.requests.cache.CacheSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ImagesRepositoryImpl_Factory implements Factory<ImagesRepositoryImpl> {
  /**
   * Both providers have the type CacheSource, so the compiler cannot catch the two being swapped.
   * The memory cache must stay the first argument in the constructor, create(), get() and
   * newInstance().
   */
  private final Provider<CacheSource> imageMemoryCacheProvider;

  private final Provider<CacheSource> cacheSourceProvider;

  public ImagesRepositoryImpl_Factory(Provider<CacheSource> imageMemoryCacheProvider,
      Provider<CacheSource> cacheSourceProvider) {
    this.imageMemoryCacheProvider = imageMemoryCacheProvider;
    this.cacheSourceProvider = cacheSourceProvider;
  }

  @Override
  public ImagesRepositoryImpl get() {
    return newInstance(imageMemoryCacheProvider.get(), cacheSourceProvider.get());
  }

  public static ImagesRepositoryImpl_Factory create(
      Provider<CacheSource> imageMemoryCacheProvider, Provider<CacheSource> cacheSourceProvider) {
    return new ImagesRepositoryImpl_Factory(imageMemoryCacheProvider, cacheSourceProvider);
  }

  public static ImagesRepositoryImpl newInstance(CacheSource imageMemoryCache,
      CacheSource cacheSource) {
    return new ImagesRepositoryImpl(imageMemoryCache, cacheSource);
  }
}
