/*
 * An HTTP GET request that writes the response body to exactly one destination: the cache file, a
 * caller-set file, or a caller-set stream. execute opens the destination in that order, and builds
 * and enqueues the call. readBody then copies the body with progress reporting and builds the
 * result. When caching is on, parseResponse reports the cache file in place of the passed data.
 */
package com.briletec.requests.http

import com.briletec.requests.ProgressInputStream
import com.briletec.requests.ResponseInfo
import com.briletec.utils.CacheManager
import com.briletec.utils.bufferedOutputStreamOrNull
import com.briletec.utils.copyToSafe
import java.io.BufferedOutputStream
import java.io.File
import java.io.OutputStream
import java.net.HttpURLConnection
import okhttp3.Response
import okhttp3.ResponseBody

open class HttpFileRequest : HttpRequest {

    var stream: OutputStream? = null
        set(value) {
            // The new value is wrapped in a BufferedOutputStream only when an unbuffered stream is
            // already held. A first assignment, or null, is stored as given.
            field = if (field != null && field !is BufferedOutputStream && value != null) BufferedOutputStream(value) else value
        }

    var file: File? = null

    constructor(action: String) : super(action)

    constructor(request: HttpFileRequest) : super(request) {
        stream = request.stream
        file = request.file
    }

    override fun beforeExecute(): Boolean {
        // Each configured destination adds one to the count. For example, caching on plus a file
        // gives 2, which throws.
        var count = 0
        if (isCacheEnabled) count++
        if (file != null) count++
        if (stream != null) count++
        if (count > 1) {
            throw java.lang.IllegalArgumentException("HttpFileRequest does not support multiple destinations")
        }
        return super.beforeExecute()
    }

    override suspend fun <T> execute(): ResponseInfo<T>? {
        var outStream: OutputStream? = null
        if (isCacheEnabled) {
            // If the cache file cannot be created or opened, the result is a ResponseInfo with
            // code -1 rather than null.
            val file = CacheManager.createEmptyFile(cacheKey, cachePeriod, ".cache")
                    ?: return ResponseInfo(-1)
            outStream = file.bufferedOutputStreamOrNull()
            if (outStream == null)
                return ResponseInfo(-1)
        }

        if (outStream == null) {
            outStream = if (file != null) file?.bufferedOutputStreamOrNull() else null
            if (outStream == null) {
                // With no cache file and no file that can be opened, the caller's stream is used.
                // If none is set, execute returns null without making a call.
                outStream = stream ?: return null
            }
        }

        val call = HttpHelper.call(action, "GET", null, headers, readTimeout, writeTimeout)
        this.call = call
        return enqueue(call) { response -> readBody<T>(response, outStream) } as? ResponseInfo<T>
    }

    internal fun <T> readBody(response: Response, stream: OutputStream?): Any? {
        var body: ResponseBody? = null

        try {
            body = response.body

            // An unsuccessful response yields null; a destination opened here is closed and a
            // destination or cache file is removed.
            if (!response.isSuccessful) {
                if (stream !== this.stream) stream?.close()
                file?.delete()
                if (isCacheEnabled) CacheManager.removeData(cacheKey)
                return null
            }

            // The result of copyToSafe decides success. A failed copy, or a missing body, deletes
            // the destination file and returns null. The body is closed in finally on every path.
            if (body != null && ProgressInputStream.create(
                            body.byteStream(), body.contentLength(), hasProgressMode(2), this).copyToSafe(stream ?: return null)) {

                return processResponse<T>(HttpURLConnection.HTTP_OK, null,
                        HttpHelper.getContentType(body.contentType()))?.apply {
                    this.headers = response.headers.toMultimap()
                }

            }

            file?.delete()
        } finally {
            body?.close()
        }

        return null
    }

    override fun <T> parseResponse(code: Int, data: Any?, contentType: String?): ResponseInfo<T>? {
        return ResponseInfo(code, if (isCacheEnabled) CacheManager.getFile(cacheKey) else data, contentType)
    }

    override suspend fun readCacheData(): Any? {
        return null
    }

    override fun copy(): HttpFileRequest {
        return HttpFileRequest(this)
    }

}
