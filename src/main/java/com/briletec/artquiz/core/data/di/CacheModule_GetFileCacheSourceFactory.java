/*
 * Supplies the CacheSource returned by CacheModule.getFileCacheSource() to Dagger. get() delegates
 * to the static getFileCacheSource(), which calls the module method again on every request and
 * rejects a null result.
 */
package com.briletec.artquiz.core.data.di;

import com.briletec.requests.cache.CacheSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CacheModule_GetFileCacheSourceFactory implements Factory<CacheSource> {
  private final CacheModule module;

  public CacheModule_GetFileCacheSourceFactory(CacheModule module) {
    this.module = module;
  }

  @Override
  public CacheSource get() {
    return getFileCacheSource(module);
  }

  public static CacheModule_GetFileCacheSourceFactory create(CacheModule module) {
    return new CacheModule_GetFileCacheSourceFactory(module);
  }

  public static CacheSource getFileCacheSource(CacheModule instance) {
    // checkNotNullFromProvides throws NullPointerException when the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.getFileCacheSource());
  }
}
