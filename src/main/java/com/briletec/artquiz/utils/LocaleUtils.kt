/*
 * Builds a context whose locale is the device language if it is supported, otherwise the first
 * supported language.
 */
package com.briletec.artquiz.utils

import android.content.Context
import android.content.res.Configuration

import java.util.Locale

object LocaleUtils {

    fun restrictLocale(context: Context, languages: List<LocaleInfo>): Context {
        if (languages.isEmpty())
            return context
        val deviceLang = Locale.getDefault().language
        // With languages [LocaleInfo("nb", listOf("no")), LocaleInfo("en")], a device language
        // "no" picks Locale("nb"), and "fr" falls back to Locale("en").
        val newLocale = Locale(languages.firstOrNull { it.correspondsTo(deviceLang) }?.id ?: languages.first().id)
        val config = Configuration(context.resources.configuration)
        if (deviceLang != newLocale.language) {
            // This changes the process-wide default locale, not only the returned context.
            Locale.setDefault(newLocale)
        }
        val localeToSwitchTo = config.locales.get(0)
        // If the current configuration already uses the chosen language, the original context is
        // returned unchanged.
        if (localeToSwitchTo?.language == newLocale.language)
            return context
        config.setLocale(newLocale)
        return context.createConfigurationContext(config)
    }
}
