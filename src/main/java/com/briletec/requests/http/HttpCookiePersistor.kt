/*
 * A shared-preferences cookie store that, when constructed, moves cookies from a legacy
 * preferences file into itself. Legacy entries are decoded, and expired ones are skipped. Each
 * remaining entry becomes an OkHttp cookie. The legacy file is cleared only when at least one
 * cookie was saved, so a run with nothing usable leaves it untouched.
 */
package com.briletec.requests.http

import android.content.Context
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor
import java.util.concurrent.TimeUnit
import okhttp3.Cookie

class HttpCookiePersistor(context: Context) : SharedPrefsCookiePersistor(context) {

    companion object {
        private const val COOKIE_PREFS = "CookieStore"
        private const val SEPARATOR = "|"

        private fun convert(cookie: HttpCookieParcelable): Cookie? {
            return try {
                // Expiry is the creation time in ms plus the max age converted from seconds:
                // created at 1000 ms with max age 60 gives 61000.
                Cookie.Builder().name(cookie.cookie.name).value(cookie.cookie.value)
                        .expiresAt(cookie.whenCreated + TimeUnit.SECONDS.toMillis(cookie.cookie.maxAge))
                        .domain(cookie.cookie.domain)
                        .path(cookie.cookie.path)
                        .apply { if (cookie.cookie.secure) secure() }
                        .build()
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
    }

    init {
        upgrade(context)
    }

    // Moves unexpired cookies from the legacy preferences store into this persistor
    private fun upgrade(context: Context) {
        val prefs = context.getSharedPreferences(COOKIE_PREFS, Context.MODE_PRIVATE)
        val cookiePrefs = prefs.all

        if (cookiePrefs.isEmpty()) return

        val cookies = mutableListOf<Cookie>()

        // Only String values stored under keys that contain the separator are decoded as cookies;
        // every other entry is skipped.
        for (key in cookiePrefs.keys) {
            val value = cookiePrefs[key]
            if (value == null) continue
            if (value !is String) continue
            if (!key.contains(SEPARATOR)) continue

            HttpCookieParcelable.decode(value)?.takeIf { !it.hasExpired() }?.let {
                convert(it)?.let { cookies.add(it) }
            }
        }

        if (cookies.isNotEmpty()) {
            saveAll(cookies)
            prefs.edit().clear().apply()
        }
    }
}
