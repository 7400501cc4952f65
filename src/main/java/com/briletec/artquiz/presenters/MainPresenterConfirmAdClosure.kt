package com.briletec.artquiz.presenters

import com.briletec.artquiz.ads.AdsController
import com.briletec.artquiz.model.ApiResult
import com.briletec.artquiz.server.UserService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Tells the server that the ad from [source] was watched; once it accepts, adsConfirmed is set
 * and the battle that waits for it goes on.
 */
internal class MainPresenterConfirmAdClosure(
    private val source: AdsController,
    private val presenter: MainPresenter
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val confirmed = withContext(Dispatchers.IO) {
            UserService.adConfirm().call<ApiResult<Any>>(presenter).isSuccess
        }
        if (confirmed) MainPresenter.adsConfirmed.value = true
    }
}
