/*
 * Supplies BattleRemoteDataSource instances built around an OkHttp CookieJar taken from a
 * provider. create keeps the provider untouched until get asks it for the jar and hands the jar to
 * newInstance.
 */
package com.briletec.artquiz.battles.data.datasources.remote;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.CookieJar;

public final class BattleRemoteDataSource_Factory implements Factory<BattleRemoteDataSource> {
  private final Provider<CookieJar> cookieJarProvider;

  public BattleRemoteDataSource_Factory(Provider<CookieJar> cookieJarProvider) {
    this.cookieJarProvider = cookieJarProvider;
  }

  @Override
  public BattleRemoteDataSource get() {
    // The jar is fetched again on every call, so whether instances share one jar is up to what the
    // provider returns.
    return newInstance(cookieJarProvider.get());
  }

  public static BattleRemoteDataSource_Factory create(Provider<CookieJar> cookieJarProvider) {
    return new BattleRemoteDataSource_Factory(cookieJarProvider);
  }

  public static BattleRemoteDataSource newInstance(CookieJar cookieJar) {
    return new BattleRemoteDataSource(cookieJar);
  }
}
