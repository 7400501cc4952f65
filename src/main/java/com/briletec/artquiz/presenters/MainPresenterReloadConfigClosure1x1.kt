package com.briletec.artquiz.presenters

import com.briletec.artquiz.model.ConfigModel
import com.briletec.artquiz.model.result
import com.briletec.artquiz.server.DataService
import com.briletec.requests.data.Cache
import kotlinx.coroutines.CoroutineScope

/**
 * Asks the server for a fresh config, so the screens that read it from the cache see the new one.
 */
internal class MainPresenterReloadConfigClosure1x1(
    private val presenter: MainPresenter
) : suspend (CoroutineScope) -> ConfigModel? {
    override suspend fun invoke(scope: CoroutineScope): ConfigModel? =
        DataService.config()
            .apply { cachingMode = Cache.REFRESH }
            .call<com.briletec.artquiz.model.ApiResult<ConfigModel>>(presenter, ConfigResultTypeReference().superType)
            .result()
}
