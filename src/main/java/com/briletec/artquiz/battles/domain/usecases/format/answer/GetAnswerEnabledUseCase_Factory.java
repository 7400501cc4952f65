/*
 * Dagger factory for GetAnswerEnabledUseCase, which needs no arguments, so every get() or
 * newInstance() call constructs a fresh object and create() reuses a single factory.
 */
package com.briletec.artquiz.battles.domain.usecases.format.answer;

import dagger.internal.Factory;

public final class GetAnswerEnabledUseCase_Factory implements Factory<GetAnswerEnabledUseCase> {
  @Override
  public GetAnswerEnabledUseCase get() {
    return newInstance();
  }

  public static GetAnswerEnabledUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GetAnswerEnabledUseCase newInstance() {
    return new GetAnswerEnabledUseCase();
  }

  /**
   * Class initialization makes INSTANCE lazy and created only once.
   */
  private static final class InstanceHolder {
    private static final GetAnswerEnabledUseCase_Factory INSTANCE = new GetAnswerEnabledUseCase_Factory();
  }
}
