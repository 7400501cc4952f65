/*
 * Supplies a ProfileRemoteDataSource, which needs no dependencies, through one shared factory that
 * holds no state.
 */
package com.briletec.artquiz.profile.data.datasources;

import dagger.internal.Factory;

public final class ProfileRemoteDataSource_Factory implements Factory<ProfileRemoteDataSource> {
  @Override
  public ProfileRemoteDataSource get() {
    return newInstance();
  }

  public static ProfileRemoteDataSource_Factory create() {
    // The holder class is initialized on first use, so the single factory is created then and
    // every create() returns that same object.
    return InstanceHolder.INSTANCE;
  }

  public static ProfileRemoteDataSource newInstance() {
    return new ProfileRemoteDataSource();
  }

  private static final class InstanceHolder {
    private static final ProfileRemoteDataSource_Factory INSTANCE = new ProfileRemoteDataSource_Factory();
  }
}
