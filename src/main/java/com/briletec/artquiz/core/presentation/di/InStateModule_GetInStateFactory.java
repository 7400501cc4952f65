/*
 * Supplies a Bundle to the injection graph by taking an Activity from its provider and passing it
 * to InStateModule.getInState. create is equivalent to the constructor, and the static getInState
 * lets callers skip the factory.
 */
package com.briletec.artquiz.core.presentation.di;

import android.app.Activity;
import android.os.Bundle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InStateModule_GetInStateFactory implements Factory<Bundle> {
  private final InStateModule module;

  private final Provider<Activity> activityProvider;

  public InStateModule_GetInStateFactory(InStateModule module,
      Provider<Activity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public Bundle get() {
    // The provider is queried on every call, so each get() uses whatever Activity the provider
    // returns at that moment.
    return getInState(module, activityProvider.get());
  }

  public static InStateModule_GetInStateFactory create(InStateModule module,
      Provider<Activity> activityProvider) {
    return new InStateModule_GetInStateFactory(module, activityProvider);
  }

  public static Bundle getInState(InStateModule instance, Activity activity) {
    return instance.getInState(activity);
  }
}
