/*
 * Provides the Settings object itself, so every injection gets that single instance.
 */
package com.briletec.artquiz.core.data.di

import com.briletec.artquiz.model.Settings
import dagger.Module
import dagger.Provides

@Module
class SettingsModule {
    @Provides
    fun getSettings(): Settings = Settings
}
