package com.briletec.requests.http

import android.os.Build
import android.webkit.MimeTypeMap
import com.briletec.utils.Utils
import com.franmontiel.persistentcookiejar.PersistentCookieJar
import com.franmontiel.persistentcookiejar.cache.SetCookieCache
import java.util.concurrent.TimeUnit
import okhttp3.Call
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody

/**
 * The shared OkHttp client of the requests: persisted cookies, the app's user agent, and the
 * `artquiz.server` switch that sends every `*.example` host to one local server.
 */
object HttpHelper {

    const val CONTENT_TYPE_JSON = "application/json"
    const val CONTENT_TYPE_FORM = "application/x-www-form-urlencoded"
    const val CONTENT_TYPE_TEXT = "text/plain"
    const val CONTENT_TYPE_BINARY = "application/octet-stream"

    /**
     * Java system property naming the server (scheme://host[:port]) that stands in for every
     * `*.example` host; unset, the given hosts are used.
     */
    const val SERVER_PROPERTY = "artquiz.server"

    private const val PLACEHOLDER_DOMAIN = ".example"
    private const val DEFAULT_TIMEOUT = 30_000L

    // Read the EXIF orientation of loaded images
    var useExif = true

    private val cookieJar: PersistentCookieJar by lazy {
        PersistentCookieJar(SetCookieCache(), HttpCookiePersistor(Utils.context))
    }

    /**
     * Rewrites requests to `*.example` hosts to the server of the `artquiz.server` property,
     * keeping path and query. Clients built elsewhere (the battle hub's) add it too.
     */
    val serverInterceptor = Interceptor { chain ->
        val request = chain.request()
        val server = System.getProperty(SERVER_PROPERTY)?.trim()?.trimEnd('/')?.toHttpUrlOrNull()
        if (server == null || !request.url.host.endsWith(PLACEHOLDER_DOMAIN)) {
            chain.proceed(request)
        } else {
            val url = request.url.newBuilder()
                .scheme(server.scheme)
                .host(server.host)
                .port(server.port)
                .build()
            chain.proceed(request.newBuilder().url(url).build())
        }
    }

    private val userAgentInterceptor = Interceptor { chain ->
        val request = chain.request()
        chain.proceed(if (request.header("User-Agent") != null) request
            else request.newBuilder().header("User-Agent", getUserAgent()).build())
    }

    val client: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .cookieJar(cookieJar)
            .addInterceptor(serverInterceptor)
            .addInterceptor(userAgentInterceptor)
            .connectTimeout(DEFAULT_TIMEOUT, TimeUnit.MILLISECONDS)
            .readTimeout(DEFAULT_TIMEOUT, TimeUnit.MILLISECONDS)
            .writeTimeout(DEFAULT_TIMEOUT, TimeUnit.MILLISECONDS)
            .build()
    }

    /**
     * The shared client with other timeouts (milliseconds); it shares the connection pool, cookies
     * and interceptors.
     */
    fun client(readTimeout: Long = DEFAULT_TIMEOUT, writeTimeout: Long = DEFAULT_TIMEOUT): OkHttpClient =
        if (readTimeout == DEFAULT_TIMEOUT && writeTimeout == DEFAULT_TIMEOUT) client
        else client.newBuilder()
            .readTimeout(readTimeout, TimeUnit.MILLISECONDS)
            .writeTimeout(writeTimeout, TimeUnit.MILLISECONDS)
            .build()

    fun getUserAgent(): String {
        val context = Utils.context
        val version = try {
            context.packageManager.getPackageInfo(context.packageName, 0).versionName
        } catch (e: Exception) {
            null
        } ?: "1.0"
        return "${context.packageName}/$version (Android ${Build.VERSION.RELEASE}; ${Build.MODEL})"
    }

    fun request(url: String, method: String = "GET", body: RequestBody? = null, headers: Map<String, String>? = null): Request =
        Request.Builder().url(url).apply {
            headers?.forEach { (name, value) -> header(name, value) }
            method(method.uppercase(), body)
        }.build()

    fun call(url: String, method: String, body: RequestBody?, headers: Map<String, String>?, readTimeout: Long, writeTimeout: Long): Call =
        client(readTimeout, writeTimeout).newCall(request(url, method, body, headers))

    fun clearCookies() {
        cookieJar.clear()
    }

    /**
     * "application/json; charset=utf-8" gives "application/json".
     */
    fun getContentType(mediaType: MediaType?): String? = mediaType?.let { "${it.type}/${it.subtype}" }

    /**
     * The content type of a file extension such as ".json"; unknown ones are binary.
     */
    fun getContentType(extension: String?): String {
        val ext = extension?.trimStart('.')?.lowercase()
        return when {
            ext.isNullOrEmpty() -> CONTENT_TYPE_BINARY
            ext == "json" -> CONTENT_TYPE_JSON
            ext == "txt" -> CONTENT_TYPE_TEXT
            else -> MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext) ?: CONTENT_TYPE_BINARY
        }
    }

    /**
     * The file extension with its dot for a content type, ".data" when there is none.
     */
    fun getExtension(contentType: String?): String {
        val mime = contentType?.substringBefore(';')?.trim()?.lowercase()
        return when {
            mime.isNullOrEmpty() -> ".data"
            mime == CONTENT_TYPE_JSON -> ".json"
            mime == CONTENT_TYPE_TEXT -> ".txt"
            mime == "image/jpeg" -> ".jpg"
            else -> MimeTypeMap.getSingleton().getExtensionFromMimeType(mime)?.let { ".$it" } ?: ".data"
        }
    }
}
