/*
 * Helpers unwrap the ApiResult held in a ResponseInfo, giving null when the result failed or, for
 * apiResult, when the payload is not of type T.
 */
package com.briletec.artquiz.model

import com.briletec.requests.ResponseInfo

fun <T> ResponseInfo<ApiResult<T>>.result(): T?
        = data?.getData()

inline fun <reified T> ResponseInfo<*>.apiResult(): ApiResult<T>?
        = if (data is ApiResult<*> && (data as ApiResult<*>).getData() is T) data as ApiResult<T> else null

@JvmName("resultOf")
fun <T> result(response: ResponseInfo<ApiResult<T>>): T? = response.result()
