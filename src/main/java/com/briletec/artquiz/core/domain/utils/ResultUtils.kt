/*
 * Transforms the payload inside ResponseInfo and ApiResult wrappers while carrying over their
 * codes, messages, content type and headers. Also builds ready-made cached, success and error
 * responses that wrap an ApiResult.
 */
package com.briletec.artquiz.core.domain.utils

import com.briletec.artquiz.model.ApiResult
import com.briletec.requests.Response
import com.briletec.requests.ResponseInfo

/**
 * The transform runs only on non-null data; null data, or a null transform result, leaves the data
 * null.
 */
fun <T, R> ResponseInfo<T>.map(transform: (T) -> R?): ResponseInfo<R> = ResponseInfo(code, data?.let(transform), contentType, headers)

fun <T, R> ApiResult<T>.map(transform: (T) -> R): ApiResult<R> = ApiResult(code, msg, getData()?.let(transform))

/**
 * Maps in two layers: the outer ResponseInfo data, then the ApiResult payload inside it.
 */
fun <T, R> ResponseInfo<ApiResult<T>>.mapResult(transform: (T) -> R): ResponseInfo<ApiResult<R>> {
    return map { it?.map(transform) }
}

fun <T : Any> CacheResponseInfo(data: T): ResponseInfo<ApiResult<T>> {
    return ResponseInfo(
        Response.CODE_CACHE,
        ApiResult(data = data)
    )
}

fun <T> SuccessResponseInfo(data: T? = null): ResponseInfo<ApiResult<T>> {
    return ResponseInfo(
        Response.CODE_CACHE,
        ApiResult(data = data)
    )
}

/**
 * Error responses carry code 1 and a null payload.
 */
fun <T> ErrorResponseInfo(): ResponseInfo<ApiResult<T>> {
    return ResponseInfo(
        1,
        ApiResult(data = null)
    )
}
