/*
 * Exposes the okhttp3 CookieJar from CookieJarModule.getCookieJar() to Dagger. Both get() and the
 * static getCookieJar() call the module method anew on each request.
 */
package com.briletec.artquiz.core.data.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.CookieJar;

public final class CookieJarModule_GetCookieJarFactory implements Factory<CookieJar> {
  private final CookieJarModule module;

  public CookieJarModule_GetCookieJarFactory(CookieJarModule module) {
    this.module = module;
  }

  @Override
  public CookieJar get() {
    return getCookieJar(module);
  }

  public static CookieJarModule_GetCookieJarFactory create(CookieJarModule module) {
    return new CookieJarModule_GetCookieJarFactory(module);
  }

  public static CookieJar getCookieJar(CookieJarModule instance) {
    // Throws NullPointerException when getCookieJar() returns null, so consumers never receive a
    // null CookieJar.
    return Preconditions.checkNotNullFromProvides(instance.getCookieJar());
  }
}
