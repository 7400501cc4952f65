/*
 * A shared-preferences cookie store that, on construction, rewrites stored cookies whose domain
 * contains an old domain string so they use the paired new domain. Each rebuilt cookie keeps its
 * name, value, expiry, path and flags. The stored cookies are only replaced when at least one
 * rebuild succeeds.
 */
package com.briletec.requests.http

import android.content.Context
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor
import okhttp3.Cookie

class ChangeDomainCookiesPersistor(
    context: Context,
    private val domainsOldToNew: Array<Pair<String, String>>
) : SharedPrefsCookiePersistor(context) {

    init {
        convertToNewDomain()
    }

    private fun convertToNewDomain() {
        val cookies = loadAll()

        if (cookies.isEmpty()) return

        val result = mutableListOf<Cookie>()
        val deprecated = mutableListOf<Cookie>()

        for (cookie in cookies) {
            // The first pair whose old string is a substring of the cookie domain wins, so array
            // order sets priority.
            val domain = domainsOldToNew.firstOrNull { cookie.domain.contains(it.first) }

            if (domain != null) {
                deprecated.add(cookie)
                createCookieWithNewDomain(cookie, domain.second)?.let { result.add(it) }
            }
        }

        // Once any rebuild succeeds, every matched cookie is removed, including any whose rebuild
        // threw.
        if (result.isNotEmpty()) {
            removeAll(deprecated)
            saveAll(result)
        }
    }

    private fun createCookieWithNewDomain(oldDomain: Cookie, domain: String): Cookie? {
        return try {
            Cookie.Builder().apply {
                name(oldDomain.name)
                value(oldDomain.value)
                expiresAt(oldDomain.expiresAt)
                domain(domain)
                path(oldDomain.path)
                if (oldDomain.secure) secure()
                if (oldDomain.httpOnly) httpOnly()
                // A host-only cookie stays host-only under the new domain.
                if (oldDomain.hostOnly) hostOnlyDomain(domain)
            }.build()
        } catch (ex: Exception) {
            ex.printStackTrace()
            null
        }
    }
}
