/*
 * Builds a ProfileRepositoryImpl from a local and a remote profile data source, each pulled from
 * its own Provider. create() wraps the two providers in a factory, and get() resolves them and
 * hands them to newInstance(), which callers can also use directly with ready instances.
 */
package com.briletec.artquiz.profile.data.repositories;

import com.briletec.artquiz.profile.data.datasources.ProfileLocalDataSource;
import com.briletec.artquiz.profile.data.datasources.ProfileRemoteDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileRepositoryImpl_Factory implements Factory<ProfileRepositoryImpl> {
  private final Provider<ProfileLocalDataSource> profileLocalDataSourceProvider;

  private final Provider<ProfileRemoteDataSource> profileRemoteDataSourceProvider;

  public ProfileRepositoryImpl_Factory(
      Provider<ProfileLocalDataSource> profileLocalDataSourceProvider,
      Provider<ProfileRemoteDataSource> profileRemoteDataSourceProvider) {
    this.profileLocalDataSourceProvider = profileLocalDataSourceProvider;
    this.profileRemoteDataSourceProvider = profileRemoteDataSourceProvider;
  }

  @Override
  public ProfileRepositoryImpl get() {
    // Arguments are evaluated left to right, so the local source is resolved before the remote
    // one, and each get() constructs a new repository.
    return newInstance(profileLocalDataSourceProvider.get(), profileRemoteDataSourceProvider.get());
  }

  public static ProfileRepositoryImpl_Factory create(
      Provider<ProfileLocalDataSource> profileLocalDataSourceProvider,
      Provider<ProfileRemoteDataSource> profileRemoteDataSourceProvider) {
    return new ProfileRepositoryImpl_Factory(profileLocalDataSourceProvider, profileRemoteDataSourceProvider);
  }

  /**
   * Argument order matches the ProfileRepositoryImpl constructor: local source first, then remote.
   */
  public static ProfileRepositoryImpl newInstance(ProfileLocalDataSource profileLocalDataSource,
      ProfileRemoteDataSource profileRemoteDataSource) {
    return new ProfileRepositoryImpl(profileLocalDataSource, profileRemoteDataSource);
  }
}
