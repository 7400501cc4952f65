/*
 * Sets up application-wide state at startup and keeps the app's locale limited to the entries in
 * LANGUAGES. The restriction is applied when the base context is attached, again in onCreate and
 * on every configuration change, so resources resolve against the restricted locale throughout.
 * onCreate also passes the application to Utils and Settings and starts two ad SDKs.
 */
package com.briletec.artquiz

import android.content.Context
import android.content.res.Configuration

import androidx.multidex.MultiDex

import com.google.android.gms.ads.MobileAds
import com.briletec.artquiz.model.Settings
import com.briletec.artquiz.utils.LocaleInfo
import com.briletec.artquiz.utils.LocaleUtils
import com.briletec.databinding.adapterlayout.AdapterLayoutGlobalSettings
import com.briletec.utils.Utils

import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp
class ApplicationEx : Hilt_ApplicationEx() {
    override fun onCreate() {
        super.onCreate()

        Utils.setContext(this)
        Settings.init(this)
        LocaleUtils.restrictLocale(this, LANGUAGES)
        // Any exception from this SDK's initialization is swallowed so startup continues; the call
        // below is not wrapped.
        runCatching {
            MobileAds.initialize(this) { }
        }

        com.yandex.mobile.ads.common.MobileAds.initialize(this) { }

        // Data-binding variable id used for view models in adapter layouts
        AdapterLayoutGlobalSettings.viewModelVariableId = 3
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(LocaleUtils.restrictLocale(base, LANGUAGES))
        MultiDex.install(this)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        LocaleUtils.restrictLocale(this, LANGUAGES)
    }

    companion object {
        val LANGUAGES = listOf(
            LocaleInfo("en"),
            LocaleInfo("ru", listOf("be", "ky", "kk", "tg", "uk"))
        )
    }
}
