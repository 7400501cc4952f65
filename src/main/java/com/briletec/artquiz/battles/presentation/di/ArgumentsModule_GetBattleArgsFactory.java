/*
 * Supplies the BattleIn arguments by passing the current Activity to
 * ArgumentsModule.getBattleArgs. Because it is a Provider of BattleIn, it can serve as the args
 * provider of BattlePresenter_Factory.
 */
package com.briletec.artquiz.battles.presentation.di;

import android.app.Activity;

import com.briletec.artquiz.battles.presentation.activities.BattleIn;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ArgumentsModule_GetBattleArgsFactory implements Factory<BattleIn> {
  private final ArgumentsModule module;

  private final Provider<Activity> activityProvider;

  public ArgumentsModule_GetBattleArgsFactory(ArgumentsModule module,
      Provider<Activity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public BattleIn get() {
    // The Activity is fetched and the module method runs again on every call; no result is kept
    // between calls.
    return getBattleArgs(module, activityProvider.get());
  }

  public static ArgumentsModule_GetBattleArgsFactory create(ArgumentsModule module,
      Provider<Activity> activityProvider) {
    return new ArgumentsModule_GetBattleArgsFactory(module, activityProvider);
  }

  public static BattleIn getBattleArgs(ArgumentsModule instance, Activity activity) {
    // A null result from the module raises a NullPointerException here, so null is never returned.
    return Preconditions.checkNotNullFromProvides(instance.getBattleArgs(activity));
  }
}
