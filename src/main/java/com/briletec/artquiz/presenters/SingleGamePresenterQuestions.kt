/*
 * Loads the questions for the presenter's category and level from DataService. It decodes the
 * response as an array wrapped in ApiResult and returns it as a list, or null when the response
 * carries no result.
 */
package com.briletec.artquiz.presenters

import com.briletec.artquiz.model.ApiResult
import com.briletec.artquiz.model.Question
import com.briletec.artquiz.model.result
import com.briletec.artquiz.server.DataService
import com.briletec.requests.data.Cache
import com.briletec.utils.ReflectionUtils
import kotlinx.coroutines.CoroutineScope

internal class SingleGamePresenterLoadQuestionsQuestionsClosure1x1(
        private val presenter: SingleGamePresenter
) : suspend (CoroutineScope) -> List<Question>? {

    override suspend fun invoke(scope: CoroutineScope): List<Question>? {
        // cachingMode becomes STATIC only when the request already has a cached copy; otherwise
        // caching is set to NONE.
        val request = DataService.questions(categoryId = presenter.args.category.id, level = presenter.args.level)
                .also { it.cachingMode = if (it.hasCache) Cache.STATIC else Cache.NONE }

        // The anonymous TypeReference subclass carries the full generic type, ApiResult of Array
        // of Question, for decoding.
        val response = request.call<ApiResult<Array<Question>>>(presenter,
                object : ReflectionUtils.TypeReference<ApiResult<Array<Question>>>() {}.superType)
        val questionsArray = response.result<Array<Question>>()

        // Questions served from the cache come back shuffled
        return questionsArray?.toList()?.let {
            if (request.hasCache) {
                it.shuffled()
            } else {
                it
            }
        }
    }
}
