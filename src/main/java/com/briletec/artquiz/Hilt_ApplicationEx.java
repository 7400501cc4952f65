package com.briletec.artquiz;

import android.app.Application;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

/**
 * A generated base class to be extended by the @dagger.hilt.android.HiltAndroidApp annotated
 * class ApplicationEx. The singleton component is built lazily, on the first call to
 * generatedComponent() (the activities' ActivityComponentManager asks for it when an
 * @AndroidEntryPoint activity injects itself).
 *
 * ApplicationEx declares no @Inject members, so there is no ApplicationEx_GeneratedInjector and
 * onCreate injects nothing: the component is not built at application start.
 */
public abstract class Hilt_ApplicationEx extends Application implements GeneratedComponentManagerHolder {
  private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
    @Override
    public Object get() {
      return DaggerApplicationEx_HiltComponents_SingletonC.builder()
          .applicationContextModule(new ApplicationContextModule(Hilt_ApplicationEx.this))
          .build();
    }
  });

  @Override
  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  @CallSuper
  @Override
  public void onCreate() {
    super.onCreate();
  }
}
