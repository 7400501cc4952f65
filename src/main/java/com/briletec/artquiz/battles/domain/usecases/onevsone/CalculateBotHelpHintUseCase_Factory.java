/*
 * Dagger factory for CalculateBotHelpHintUseCase, which takes no dependencies; get() and
 * newInstance() make a new calculator on each call, and create() returns a single shared factory.
 */
package com.briletec.artquiz.battles.domain.usecases.onevsone;

import dagger.internal.Factory;

public final class CalculateBotHelpHintUseCase_Factory implements Factory<CalculateBotHelpHintUseCase> {
  @Override
  public CalculateBotHelpHintUseCase get() {
    return newInstance();
  }

  public static CalculateBotHelpHintUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CalculateBotHelpHintUseCase newInstance() {
    return new CalculateBotHelpHintUseCase();
  }

  /**
   * The holder class gives a lazily created singleton factory through JVM class initialization.
   */
  private static final class InstanceHolder {
    private static final CalculateBotHelpHintUseCase_Factory INSTANCE = new CalculateBotHelpHintUseCase_Factory();
  }
}
