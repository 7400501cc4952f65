/*
 * Dagger factory for GetAnswerStateUseCase: create() hands out one shared factory, and both get()
 * and newInstance() construct a new use case each time.
 */
package com.briletec.artquiz.battles.domain.usecases.format.answer;

import dagger.internal.Factory;

public final class GetAnswerStateUseCase_Factory implements Factory<GetAnswerStateUseCase> {
  @Override
  public GetAnswerStateUseCase get() {
    return newInstance();
  }

  public static GetAnswerStateUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GetAnswerStateUseCase newInstance() {
    return new GetAnswerStateUseCase();
  }

  /**
   * The nested class defers creating INSTANCE until create() first touches it.
   */
  private static final class InstanceHolder {
    private static final GetAnswerStateUseCase_Factory INSTANCE = new GetAnswerStateUseCase_Factory();
  }
}
