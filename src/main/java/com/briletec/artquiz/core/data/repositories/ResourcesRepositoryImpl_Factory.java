/*
 * Creates ResourcesRepositoryImpl objects for Dagger from an Android Context provider. get()
 * resolves the Context at call time, and newInstance() passes it to the constructor, giving a new
 * repository on each call.
 */
package com.briletec.artquiz.core.data.repositories;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ResourcesRepositoryImpl_Factory implements Factory<ResourcesRepositoryImpl> {
  private final Provider<Context> contextProvider;

  public ResourcesRepositoryImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ResourcesRepositoryImpl get() {
    return newInstance(contextProvider.get());
  }

  public static ResourcesRepositoryImpl_Factory create(Provider<Context> contextProvider) {
    return new ResourcesRepositoryImpl_Factory(contextProvider);
  }

  /**
   * Can be called directly with a Context to build the repository without going through a
   * provider.
   */
  public static ResourcesRepositoryImpl newInstance(Context context) {
    return new ResourcesRepositoryImpl(context);
  }
}
