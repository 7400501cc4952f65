/*
 * Supplies the EndGameIn arguments by passing the current Activity to
 * ArgumentsModule.getEndGameArgs. Because it is a Provider of EndGameIn, it can serve as the args
 * provider of EndGamePresenter_Factory.
 */
package com.briletec.artquiz.battles.presentation.di;

import android.app.Activity;

import com.briletec.artquiz.battles.presentation.activities.EndGameIn;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ArgumentsModule_GetEndGameArgsFactory implements Factory<EndGameIn> {
  private final ArgumentsModule module;

  private final Provider<Activity> activityProvider;

  public ArgumentsModule_GetEndGameArgsFactory(ArgumentsModule module,
      Provider<Activity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public EndGameIn get() {
    // The Activity is fetched and the module method runs again on every call; no result is kept
    // between calls.
    return getEndGameArgs(module, activityProvider.get());
  }

  public static ArgumentsModule_GetEndGameArgsFactory create(ArgumentsModule module,
      Provider<Activity> activityProvider) {
    return new ArgumentsModule_GetEndGameArgsFactory(module, activityProvider);
  }

  public static EndGameIn getEndGameArgs(ArgumentsModule instance, Activity activity) {
    // A null result from the module raises a NullPointerException here, so null is never returned.
    return Preconditions.checkNotNullFromProvides(instance.getEndGameArgs(activity));
  }
}
