/*
 * Suspend lambda that fetches the categories from DataService for a CategoriesPresenter and
 * returns them as a list, or null when no array comes back.
 */
package com.briletec.artquiz.presenters

import com.briletec.artquiz.model.ApiResult
import com.briletec.artquiz.model.Category
import com.briletec.artquiz.model.result
import com.briletec.artquiz.server.DataService
import com.briletec.requests.data.Cache

import kotlinx.coroutines.CoroutineScope

internal class CategoriesPresenterUpdateInBackgroundItemsClosure1x1(
    private val presenter: CategoriesPresenter
) : suspend (CoroutineScope) -> List<Category>? {
    override suspend fun invoke(scope: CoroutineScope): List<Category>? {
        // The request uses Cache.REFRESH; the unwrapped payload is cast to Array<Category> and
        // copied into a List.
        return (result(DataService.categories().apply { cachingMode = Cache.REFRESH }.call<ApiResult<Array<Category?>?>>(presenter,
            CategoryArrayResponseTypeReference().superType
        ))
                as Array<Category>?)?.toList()
    }
}
