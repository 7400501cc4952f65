/*
 * Exposes the cookie jar of the shared HttpHelper client as a singleton CookieJar, so injected
 * code shares its cookies.
 */
package com.briletec.artquiz.core.data.di

import com.briletec.requests.http.HttpHelper
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import okhttp3.CookieJar

@Module
class CookieJarModule {
    @Provides
    @Singleton
    fun getCookieJar(): CookieJar = HttpHelper.client.cookieJar
}
