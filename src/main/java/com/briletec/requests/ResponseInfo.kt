/*
 * Holds a response code, payload, content type and headers, and judges success and error text. A
 * payload that itself implements Response decides both; otherwise only the code is used.
 */
package com.briletec.requests

import com.briletec.requests.R
import com.briletec.utils.Utils
import kotlin.reflect.full.safeCast

class ResponseInfo<T>(
        val code: Int,
        val obj: Any? = null,
        val contentType: String? = null,
        var headers: Map<String, List<String>>? = null) : Response {

    override val isSuccess: Boolean
        get() {
            if (obj is Response)
                return obj.isSuccess

            // 2xx codes and the cache code CODE_CACHE count as success; anything else fails.
            return if (code in 200..299) true else isFromCache
        }

    override val errorString: String?
        get() {
            if (obj is Response) {
                return obj.errorString
            }

            // Only ERROR and CONNECTION_ERROR map to text; other codes give null.
            return when (code) {
                Response.ERROR -> Utils.context.getString(R.string.error_common)
                Response.CONNECTION_ERROR -> Utils.context.getString(R.string.error_connection)
                else -> null
            }

        }

    val isFromCache: Boolean
        get() = isFromCache(code)

    /**
     * Unchecked cast: a wrong payload type fails only later, where the value is used as T.
     */
    val data: T?
        get() = if (obj == null) null else obj as T?

    inline fun <reified D : Any>castData() = D::class.safeCast(data)

    companion object {

        fun <T> fromObject(obj: T): ResponseInfo<T> {
            // A null payload is treated as a connection error, any other as 200.
            return ResponseInfo(if (obj == null) Response.CONNECTION_ERROR else 200, obj)
        }

        fun isFromCache(code: Int): Boolean {
            return code == Response.CODE_CACHE
        }

    }
}
