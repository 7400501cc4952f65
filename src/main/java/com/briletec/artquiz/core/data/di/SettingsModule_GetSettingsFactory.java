/*
 * Exposes the Settings object from SettingsModule.getSettings() to Dagger. get() and the static
 * getSettings() call the module method on each request.
 */
package com.briletec.artquiz.core.data.di;

import com.briletec.artquiz.model.Settings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SettingsModule_GetSettingsFactory implements Factory<Settings> {
  private final SettingsModule module;

  public SettingsModule_GetSettingsFactory(SettingsModule module) {
    this.module = module;
  }

  @Override
  public Settings get() {
    return getSettings(module);
  }

  public static SettingsModule_GetSettingsFactory create(SettingsModule module) {
    return new SettingsModule_GetSettingsFactory(module);
  }

  public static Settings getSettings(SettingsModule instance) {
    // Throws NullPointerException when the module's getSettings() returns null.
    return Preconditions.checkNotNullFromProvides(instance.getSettings());
  }
}
