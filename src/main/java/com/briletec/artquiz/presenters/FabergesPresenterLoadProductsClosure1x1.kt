/*
 * Suspending loader that fetches the product list through DataService and returns it as an array,
 * or null. The ApiResult<Array<ProductModel>> type is captured by a TypeReference subclass and
 * passed with the presenter to call(). The response is then unwrapped by result().
 */
package com.briletec.artquiz.presenters

import com.briletec.artquiz.model.ApiResult
import com.briletec.artquiz.model.monetization.ProductModel
import com.briletec.artquiz.model.result
import com.briletec.artquiz.server.DataService
import com.briletec.utils.ReflectionUtils
import kotlinx.coroutines.CoroutineScope

internal class FabergesPresenterLoadProductsClosure1x1(
    private val presenter: FabergesPresenter
) : suspend (CoroutineScope) -> Array<ProductModel>? {

    override suspend fun invoke(scope: CoroutineScope): Array<ProductModel>? {
        // No cache mode is set on this call, unlike the coins request.
        val call = DataService.products()
        // Captures the generic response type for deserialization
        val responseType = object : ReflectionUtils.TypeReference<ApiResult<Array<ProductModel>>>() {}
        val result = call.call<ApiResult<Array<ProductModel>>>(presenter, responseType.superType)
        // No default is applied here, so a null result reaches the caller, which must handle it.
        return result.result<Array<ProductModel>>()
    }
}
