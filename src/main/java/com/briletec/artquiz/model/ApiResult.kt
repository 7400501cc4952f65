/*
 * Response envelope where code 0 alone means success. getData hands out the payload only then,
 * while dataString renders it as text whatever the code.
 */
package com.briletec.artquiz.model

import com.briletec.requests.Response

open class ApiResult<out T>(
        var code: Int = 0,
        var msg: String = "",
        private val data: T? = null): Response {
    companion object {
        const val INVALID_INPUT_DATA = 2
        const val RECORD_NOT_FOUND = 3
        const val RECORD_ALREADY_EXISTS = 4
        const val NEED_TO_LOGIN = 5
        const val NEED_TO_UPGRADE = 6
    }

    override val errorString: String? = null

    val dataString
        get() = data?.toString() ?: ""

    fun getData(): T? = if(isSuccess) data else null

    override val isSuccess
        get() = code == 0
}
