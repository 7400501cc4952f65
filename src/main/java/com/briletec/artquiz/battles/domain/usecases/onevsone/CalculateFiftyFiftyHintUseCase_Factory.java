/*
 * Dagger factory for CalculateFiftyFiftyHintUseCase with no constructor arguments: create() always
 * returns the same factory object, while get() and newInstance() build a new use case per call.
 */
package com.briletec.artquiz.battles.domain.usecases.onevsone;

import dagger.internal.Factory;

public final class CalculateFiftyFiftyHintUseCase_Factory implements Factory<CalculateFiftyFiftyHintUseCase> {
  @Override
  public CalculateFiftyFiftyHintUseCase get() {
    return newInstance();
  }

  public static CalculateFiftyFiftyHintUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CalculateFiftyFiftyHintUseCase newInstance() {
    return new CalculateFiftyFiftyHintUseCase();
  }

  /**
   * INSTANCE is built once, the first time create() loads this holder.
   */
  private static final class InstanceHolder {
    private static final CalculateFiftyFiftyHintUseCase_Factory INSTANCE = new CalculateFiftyFiftyHintUseCase_Factory();
  }
}
