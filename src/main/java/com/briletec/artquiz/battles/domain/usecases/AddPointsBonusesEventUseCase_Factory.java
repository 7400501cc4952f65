/*
 * Hands out AddPointsBonusesEventUseCase objects, which take no constructor arguments, through one
 * shared factory instance.
 */
package com.briletec.artquiz.battles.domain.usecases;

import dagger.internal.Factory;

public final class AddPointsBonusesEventUseCase_Factory implements Factory<AddPointsBonusesEventUseCase> {
  @Override
  public AddPointsBonusesEventUseCase get() {
    return newInstance();
  }

  public static AddPointsBonusesEventUseCase_Factory create() {
    // Returns the single factory owned by the holder instead of allocating one. Each later get
    // still makes a new use case.
    return InstanceHolder.INSTANCE;
  }

  public static AddPointsBonusesEventUseCase newInstance() {
    return new AddPointsBonusesEventUseCase();
  }

  /**
   * The JVM initialises this nested holder on first access, so INSTANCE is created lazily and only
   * once, even with concurrent callers.
   */
  private static final class InstanceHolder {
    private static final AddPointsBonusesEventUseCase_Factory INSTANCE = new AddPointsBonusesEventUseCase_Factory();
  }
}
