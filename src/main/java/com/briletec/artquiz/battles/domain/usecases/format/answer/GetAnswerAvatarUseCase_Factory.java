/*
 * Dagger factory for a use case with no dependencies: get() and newInstance() build a new
 * GetAnswerAvatarUseCase on every call, and create() returns one shared factory.
 */
package com.briletec.artquiz.battles.domain.usecases.format.answer;

import dagger.internal.Factory;

public final class GetAnswerAvatarUseCase_Factory implements Factory<GetAnswerAvatarUseCase> {
  @Override
  public GetAnswerAvatarUseCase get() {
    return newInstance();
  }

  public static GetAnswerAvatarUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GetAnswerAvatarUseCase newInstance() {
    return new GetAnswerAvatarUseCase();
  }

  /**
   * Holder idiom: the JVM builds INSTANCE once, on first access from create().
   */
  private static final class InstanceHolder {
    private static final GetAnswerAvatarUseCase_Factory INSTANCE = new GetAnswerAvatarUseCase_Factory();
  }
}
