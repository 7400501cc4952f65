/*
 * A suspend function object that builds the config request from DataService and sets its caching
 * mode before running it with the presenter. The ApiResult is then unwrapped through result, so
 * the caller gets a nullable ConfigModel.
 */
package com.briletec.artquiz.presenters

import com.briletec.artquiz.model.ApiResult
import com.briletec.artquiz.model.ConfigModel
import com.briletec.artquiz.model.result
import com.briletec.artquiz.server.DataService
import com.briletec.requests.data.Cache

import kotlinx.coroutines.CoroutineScope

/**
 * Loads the app config for the daily picture settings, served from the static cache.
 */
internal class DailyPictureSettingsPresenterLoadTimesConfigClosure1x1(
    private val presenter: DailyPictureSettingsPresenter
) : suspend (CoroutineScope) -> ConfigModel? {
    override suspend operator fun invoke(scope: CoroutineScope): ConfigModel? {
        val request = DataService.config().apply {
            // The mode is set inside apply so it is already on the request when call runs.
            cachingMode = Cache.STATIC
        }
        return result(request.call<ApiResult<ConfigModel>>(presenter))
    }
}
