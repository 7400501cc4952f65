/*
 * Supplies the SearchRivalIn arguments by passing the current Activity to
 * ArgumentsModule.getSearchRivalArgs. It works wherever a Provider of SearchRivalIn is needed.
 */
package com.briletec.artquiz.battles.presentation.di;

import android.app.Activity;

import com.briletec.artquiz.battles.presentation.activities.SearchRivalIn;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ArgumentsModule_GetSearchRivalArgsFactory implements Factory<SearchRivalIn> {
  private final ArgumentsModule module;

  private final Provider<Activity> activityProvider;

  public ArgumentsModule_GetSearchRivalArgsFactory(ArgumentsModule module,
      Provider<Activity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public SearchRivalIn get() {
    // The Activity is fetched and the module method runs again on every call, so each get() gives
    // a fresh lookup with nothing cached.
    return getSearchRivalArgs(module, activityProvider.get());
  }

  public static ArgumentsModule_GetSearchRivalArgsFactory create(ArgumentsModule module,
      Provider<Activity> activityProvider) {
    return new ArgumentsModule_GetSearchRivalArgsFactory(module, activityProvider);
  }

  public static SearchRivalIn getSearchRivalArgs(ArgumentsModule instance, Activity activity) {
    // A null result from the module raises a NullPointerException here, so null is never returned.
    return Preconditions.checkNotNullFromProvides(instance.getSearchRivalArgs(activity));
  }
}
