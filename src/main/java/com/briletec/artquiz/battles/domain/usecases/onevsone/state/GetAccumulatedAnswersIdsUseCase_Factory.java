/*
 * Builds GetAccumulatedAnswersIdsUseCase objects on top of a GetAccumulatedAnswersUseCase, so the
 * ids use case receives the answers use case rather than a repository. The answers use case is
 * drawn from its provider each time an instance is built.
 */
package com.briletec.artquiz.battles.domain.usecases.onevsone.state;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetAccumulatedAnswersIdsUseCase_Factory implements Factory<GetAccumulatedAnswersIdsUseCase> {
  private final Provider<GetAccumulatedAnswersUseCase> getAccumulatedAnswersUseCaseProvider;

  public GetAccumulatedAnswersIdsUseCase_Factory(
      Provider<GetAccumulatedAnswersUseCase> getAccumulatedAnswersUseCaseProvider) {
    this.getAccumulatedAnswersUseCaseProvider = getAccumulatedAnswersUseCaseProvider;
  }

  @Override
  public GetAccumulatedAnswersIdsUseCase get() {
    // A fresh ids use case is constructed on every call, and this factory keeps no reference to
    // earlier ones.
    return newInstance(getAccumulatedAnswersUseCaseProvider.get());
  }

  public static GetAccumulatedAnswersIdsUseCase_Factory create(
      Provider<GetAccumulatedAnswersUseCase> getAccumulatedAnswersUseCaseProvider) {
    return new GetAccumulatedAnswersIdsUseCase_Factory(getAccumulatedAnswersUseCaseProvider);
  }

  public static GetAccumulatedAnswersIdsUseCase newInstance(
      GetAccumulatedAnswersUseCase getAccumulatedAnswersUseCase) {
    return new GetAccumulatedAnswersIdsUseCase(getAccumulatedAnswersUseCase);
  }
}
