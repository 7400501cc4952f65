/*
 * Suspend block that requests the category list from DataService with Cache.REFRESH set, using the
 * presenter as callback. The array in the response's result comes back as a list.
 */
package com.briletec.artquiz.presenters

import com.briletec.artquiz.model.ApiResult
import com.briletec.artquiz.model.Category
import com.briletec.artquiz.model.result
import com.briletec.artquiz.server.DataService
import com.briletec.requests.ResponseInfo
import com.briletec.requests.callbacks.RequestCallback
import com.briletec.requests.data.Cache

import kotlinx.coroutines.CoroutineScope

internal class LevelsPresenterUpdateCategoriesResultClosure1x1(
    private val presenter: LevelsPresenter
) : suspend (CoroutineScope) -> List<Category>? {

    override suspend fun invoke(scope: CoroutineScope): List<Category>? {
        val request = DataService.categories()
            .apply {
                cachingMode = Cache.REFRESH
            }
        // UpdateCategoriesTypeReference supplies the full generic type ApiResult<Array<Category>>
        // as superType, which a plain class literal cannot express.
        val response = request.call<ApiResult<Array<Category>>>(presenter as RequestCallback, UpdateCategoriesTypeReference().superType)
        val categories: Array<Category>? = response.result()
        // A null result yields null rather than an empty list, so callers can tell the two apart.
        return categories?.toList()
    }
}
