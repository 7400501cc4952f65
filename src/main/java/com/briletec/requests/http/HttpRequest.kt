package com.briletec.requests.http

import android.net.Uri
import android.util.Log
import com.briletec.requests.ProgressInputStream
import com.briletec.requests.Request
import com.briletec.requests.Response
import com.briletec.requests.ResponseInfo
import com.briletec.requests.serializers.FormSerializer
import com.briletec.requests.serializers.JsonSerializer
import com.briletec.requests.serializers.Serializer
import com.briletec.utils.Utils
import com.briletec.utils.readTextOrNull
import java.io.IOException
import java.io.StringReader
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * A request over HTTP. Params go into the query of a GET and into the body of other methods,
 * written by the serializer of contentType (JSON by default). The answer text is read into the
 * requested type by the serializer of the answer's content type.
 */
open class HttpRequest : Request {

    companion object {
        const val DEFAULT_TIMEOUT = 30_000L
    }

    var httpMethod: String = "POST"
    val headers: MutableMap<String, String> = mutableMapOf()
    var contentType: String = HttpHelper.CONTENT_TYPE_JSON

    // Milliseconds
    var readTimeout: Long = DEFAULT_TIMEOUT
    var writeTimeout: Long = DEFAULT_TIMEOUT

    // Logging is off while null
    var logTag: String? = null
    var logParamsLength: Int = 1000

    @Volatile
    var call: Call? = null

    /**
     * For URLs whose query changes between loads of the same content: the cache key is built from
     * the URL without its query.
     */
    var dynamic: Boolean = false
        set(value) {
            field = value
            cacheKeyInterceptor = if (!value) null else { request ->
                val url = request.action.substringBefore('?')
                val serialized = request.serializedParams
                "c${(if (serialized.isNullOrEmpty()) url else "$url;$serialized").hashCode()}"
            }
        }

    constructor(action: String?) : super(action ?: "")

    constructor(request: HttpRequest) : super(request) {
        httpMethod = request.httpMethod
        headers.putAll(request.headers)
        contentType = request.contentType
        readTimeout = request.readTimeout
        writeTimeout = request.writeTimeout
        logTag = request.logTag
        logParamsLength = request.logParamsLength
        dynamic = request.dynamic
    }

    private val isGet get() = httpMethod.equals("GET", true)

    override fun serializeParams(params: Any?): String? {
        if (params == null) return null
        val serializer = if (isGet) Serializer[FormSerializer::class] else Serializer.get(contentType)
        return when (serializer) {
            is JsonSerializer -> serializer.write(params)
            is FormSerializer -> serializer.write(params)
            else -> params.toString()
        }
    }

    override suspend fun <T> execute(): ResponseInfo<T>? {
        val params = serializedParams
        val method = httpMethod.uppercase()
        val url = if (isGet && !params.isNullOrEmpty()) action + (if (action.contains('?')) "&" else "?") + params else action
        val body = if (method != "GET" && method != "HEAD")
            (if (contentType.startsWith("multipart/")) multipartBody()
            else (if (isGet) "" else params ?: "").toRequestBody(contentType.toMediaTypeOrNull()))
        else null

        logTag?.let { Log.d(it, "$method $url ${if (isGet) "" else params?.take(logParamsLength) ?: ""}") }

        val call = HttpHelper.call(url, method, body, headers, readTimeout, writeTimeout)
        this.call = call
        @Suppress("UNCHECKED_CAST")
        return enqueue(call) { response -> readResponse<T>(response) } as? ResponseInfo<T>
    }

    private fun <T> readResponse(response: okhttp3.Response): ResponseInfo<T> {
        val headers = response.headers.toMultimap()
        val responseBody = response.body
            ?: return ResponseInfo(if (response.isSuccessful) Response.CONNECTION_ERROR else response.code, null, null, headers)
        responseBody.use { body ->
            val contentType = HttpHelper.getContentType(body.contentType())
            val text = ProgressInputStream.create(body.byteStream(), body.contentLength(), hasProgressMode(PROGRESS_DOWNLOAD), this)
                .readTextOrNull()
            logTag?.let { Log.d(it, "${response.code} $action ${text?.take(logParamsLength) ?: ""}") }
            if (text == null)
                return ResponseInfo(if (response.isSuccessful) Response.CONNECTION_ERROR else response.code, null, contentType, headers)
            // A body that cannot be read into the requested type makes an error
            return (processResponse<T>(response.code, text, contentType)
                ?: ResponseInfo(if (response.isSuccessful) Response.ERROR else response.code, null, contentType)).apply {
                this.headers = headers
            }
        }
    }

    /**
     * The params map as the parts of a multipart form with contentType's boundary: a list gives a
     * part per item, a Uri the content it points at; null values are left out.
     */
    private fun multipartBody(): RequestBody {
        val builder = MultipartBody.Builder(contentType.substringAfter("boundary=")).setType(MultipartBody.FORM)
        (params as? Map<*, *>)?.forEach { (name, value) ->
            (value as? List<*> ?: listOf(value)).filterNotNull().forEach {
                if (it is Uri) {
                    val resolver = Utils.context.contentResolver
                    val bytes = resolver.openInputStream(it)!!.use { input -> input.readBytes() }
                    builder.addFormDataPart(name.toString(), it.lastPathSegment ?: "file", bytes.toRequestBody(resolver.getType(it)?.toMediaTypeOrNull()))
                } else {
                    builder.addFormDataPart(name.toString(), it.toString())
                }
            }
        }
        return builder.build()
    }

    override fun <T> parseResponse(code: Int, obj: Any?, contentType: String?): ResponseInfo<T>? {
        val type = dataType
        if (obj !is String || type == null || type == String::class.java || type == CharSequence::class.java || type == Any::class.java)
            return ResponseInfo(code, obj, contentType)
        val serializer = Serializer.get(contentType) ?: Serializer[JsonSerializer::class] ?: return null
        val data = serializer.read<T>(StringReader(obj), type) ?: return null
        return ResponseInfo(code, data, contentType)
    }

    /**
     * Waits for the call's answer and hands it to onResponse on OkHttp's thread; the result of
     * onResponse is returned. A failed call gives a ResponseInfo with CONNECTION_ERROR, or
     * CANCEL_ERROR when it was cancelled.
     */
    protected suspend fun enqueue(call: Call, onResponse: (okhttp3.Response) -> Any?): Any? =
        suspendCancellableCoroutine { continuation ->
            continuation.invokeOnCancellation { call.cancel() }
            call.enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    logTag?.let { Log.w(it, "$action: $e") }
                    continuation.resume(ResponseInfo<Any>(if (call.isCanceled()) Response.CANCEL_ERROR else Response.CONNECTION_ERROR))
                }

                override fun onResponse(call: Call, response: okhttp3.Response) {
                    val result = try {
                        onResponse(response)
                    } catch (e: Throwable) {
                        e.printStackTrace()
                        response.close()
                        ResponseInfo<Any>(if (call.isCanceled()) Response.CANCEL_ERROR else Response.CONNECTION_ERROR)
                    }
                    continuation.resume(result)
                }
            })
        }

    override fun cancel() {
        call?.cancel()
    }

    override fun copy(): HttpRequest = HttpRequest(this)
}
