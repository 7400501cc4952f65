/*
 * Supplies the CacheSource returned by CacheModule.getImageMemoryCacheSource() to Dagger. The file
 * cache factory produces the same CacheSource type, so which cache a consumer receives depends on
 * which factory it is wired to.
 */
package com.briletec.artquiz.core.data.di;

import com.briletec.requests.cache.CacheSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CacheModule_GetImageMemoryCacheSourceFactory implements Factory<CacheSource> {
  private final CacheModule module;

  public CacheModule_GetImageMemoryCacheSourceFactory(CacheModule module) {
    this.module = module;
  }

  @Override
  public CacheSource get() {
    return getImageMemoryCacheSource(module);
  }

  public static CacheModule_GetImageMemoryCacheSourceFactory create(CacheModule module) {
    return new CacheModule_GetImageMemoryCacheSourceFactory(module);
  }

  public static CacheSource getImageMemoryCacheSource(CacheModule instance) {
    // A null from the module method raises NullPointerException here instead of reaching the
    // consumer.
    return Preconditions.checkNotNullFromProvides(instance.getImageMemoryCacheSource());
  }
}
