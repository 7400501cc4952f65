/*
 * Provides GetBattleSoundStateUseCase instances, which take no constructor arguments, through one
 * lazily created factory.
 */
package com.briletec.artquiz.battles.domain.usecases;

import dagger.internal.Factory;

public final class GetBattleSoundStateUseCase_Factory implements Factory<GetBattleSoundStateUseCase> {
  @Override
  public GetBattleSoundStateUseCase get() {
    return newInstance();
  }

  public static GetBattleSoundStateUseCase_Factory create() {
    // Every caller of create receives the same factory object from the holder.
    return InstanceHolder.INSTANCE;
  }

  public static GetBattleSoundStateUseCase newInstance() {
    return new GetBattleSoundStateUseCase();
  }

  /**
   * Initialised once, when create first loads the holder class.
   */
  private static final class InstanceHolder {
    private static final GetBattleSoundStateUseCase_Factory INSTANCE = new GetBattleSoundStateUseCase_Factory();
  }
}
