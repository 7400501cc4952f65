/*
 * Suspend block that fetches the config for the presenter, with the caching mode set to REFRESH.
 * It decodes the reply as ApiResult<ConfigModel> and returns the unwrapped model or null.
 */
package com.briletec.artquiz.presenters

import com.briletec.artquiz.model.ConfigModel
import com.briletec.artquiz.model.ApiResult
import com.briletec.artquiz.model.result
import com.briletec.artquiz.server.DataService
import com.briletec.requests.data.Cache
import kotlinx.coroutines.CoroutineScope

internal class EnergyPresenterLoadPriceResultClosure1x1(private val presenter: EnergyPresenter) :
        suspend (CoroutineScope) -> ConfigModel? {

    override suspend fun invoke(scope: CoroutineScope): ConfigModel? {
        val request = DataService.config()
                .apply { cachingMode = Cache.REFRESH }
        // LoadPriceConfigType must describe the same ApiResult<ConfigModel> type that is passed to
        // call.
        return request.call<ApiResult<ConfigModel>>(presenter, LoadPriceConfigType().superType).result()
    }
}
