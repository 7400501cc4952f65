/*
 * Produces AwaitRivalSearchingTimeOutUseCase objects, which take no constructor arguments, through
 * a lazily created shared factory.
 */
package com.briletec.artquiz.battles.domain.usecases;

import dagger.internal.Factory;

public final class AwaitRivalSearchingTimeOutUseCase_Factory implements Factory<AwaitRivalSearchingTimeOutUseCase> {
  @Override
  public AwaitRivalSearchingTimeOutUseCase get() {
    // Each call builds a fresh use case, even though the factory itself is shared.
    return newInstance();
  }

  public static AwaitRivalSearchingTimeOutUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AwaitRivalSearchingTimeOutUseCase newInstance() {
    return new AwaitRivalSearchingTimeOutUseCase();
  }

  /**
   * The static field is set when create first touches the holder class, and never again after
   * that.
   */
  private static final class InstanceHolder {
    private static final AwaitRivalSearchingTimeOutUseCase_Factory INSTANCE = new AwaitRivalSearchingTimeOutUseCase_Factory();
  }
}
