/*
 * Builds UpdateOneVsOneStatePaintingUseCase objects for injection from two providers, one for
 * GetImageUseCase and one for GetImageUrlUseCase. get() takes one value from each provider and
 * passes both to newInstance, which calls the constructor, so each get() returns a new use case
 * object.
 */
package com.briletec.artquiz.battles.domain.usecases.onevsone.state;

import com.briletec.artquiz.core.domain.usecases.hosted.GetImageUrlUseCase;
import com.briletec.artquiz.core.domain.usecases.images.GetImageUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateOneVsOneStatePaintingUseCase_Factory implements Factory<UpdateOneVsOneStatePaintingUseCase> {
  /**
   * Queried once per get(), before the URL provider, because Java evaluates call arguments left to
   * right.
   */
  private final Provider<GetImageUseCase> getImageUseCaseProvider;

  private final Provider<GetImageUrlUseCase> getImageUrlUseCaseProvider;

  public UpdateOneVsOneStatePaintingUseCase_Factory(
      Provider<GetImageUseCase> getImageUseCaseProvider,
      Provider<GetImageUrlUseCase> getImageUrlUseCaseProvider) {
    this.getImageUseCaseProvider = getImageUseCaseProvider;
    this.getImageUrlUseCaseProvider = getImageUrlUseCaseProvider;
  }

  @Override
  public UpdateOneVsOneStatePaintingUseCase get() {
    return newInstance(getImageUseCaseProvider.get(), getImageUrlUseCaseProvider.get());
  }

  public static UpdateOneVsOneStatePaintingUseCase_Factory create(
      Provider<GetImageUseCase> getImageUseCaseProvider,
      Provider<GetImageUrlUseCase> getImageUrlUseCaseProvider) {
    return new UpdateOneVsOneStatePaintingUseCase_Factory(getImageUseCaseProvider, getImageUrlUseCaseProvider);
  }

  public static UpdateOneVsOneStatePaintingUseCase newInstance(GetImageUseCase getImageUseCase,
      GetImageUrlUseCase getImageUrlUseCase) {
    // Argument order must match the use case constructor: the image use case first, then the URL
    // use case.
    return new UpdateOneVsOneStatePaintingUseCase(getImageUseCase, getImageUrlUseCase);
  }
}
