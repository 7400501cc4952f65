/*
 * Produces UpdateOneVsOneStateHintIconsUseCase objects around a GetImageUseCase from the core
 * images package. UpdateOneVsOneStateFromGameInfoUseCase_Factory takes this use case as one of its
 * inputs.
 */
package com.briletec.artquiz.battles.domain.usecases.onevsone.state;

import com.briletec.artquiz.core.domain.usecases.images.GetImageUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateOneVsOneStateHintIconsUseCase_Factory implements Factory<UpdateOneVsOneStateHintIconsUseCase> {
  private final Provider<GetImageUseCase> getImageUseCaseProvider;

  public UpdateOneVsOneStateHintIconsUseCase_Factory(
      Provider<GetImageUseCase> getImageUseCaseProvider) {
    this.getImageUseCaseProvider = getImageUseCaseProvider;
  }

  @Override
  public UpdateOneVsOneStateHintIconsUseCase get() {
    // The image use case is fetched from its provider on each call, and a new hint-icons use case
    // is returned every time.
    return newInstance(getImageUseCaseProvider.get());
  }

  public static UpdateOneVsOneStateHintIconsUseCase_Factory create(
      Provider<GetImageUseCase> getImageUseCaseProvider) {
    return new UpdateOneVsOneStateHintIconsUseCase_Factory(getImageUseCaseProvider);
  }

  public static UpdateOneVsOneStateHintIconsUseCase newInstance(GetImageUseCase getImageUseCase) {
    return new UpdateOneVsOneStateHintIconsUseCase(getImageUseCase);
  }
}
