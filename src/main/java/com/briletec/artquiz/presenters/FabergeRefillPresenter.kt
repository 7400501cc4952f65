/*
 * Shows a refill of the user's coins once the first view attaches. loadCoins runs in
 * presenterScope and fetches the balance on Dispatchers.IO. It then returns to launchHere's
 * context and either closes the view when no model comes back, or animates from the balance before
 * the refill up to the current one.
 */
package com.briletec.artquiz.presenters

import com.briletec.artquiz.model.ApiResult
import com.briletec.artquiz.model.monetization.UserCoinsModel
import com.briletec.artquiz.model.result
import com.briletec.artquiz.server.AppRequest
import com.briletec.artquiz.server.UserService
import com.briletec.artquiz.views.FabergeRefillView
import com.briletec.requests.data.Cache
import com.briletec.utils.ReflectionUtils
import com.briletec.utils.launchHere
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext
import moxy.InjectViewState
import moxy.presenterScope

@InjectViewState
class FabergeRefillPresenter(private val newCount: Int) : AppPresenter<FabergeRefillView>() {
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadCoins()
    }

    private fun loadCoins(): Job = presenterScope.launchHere {
        val model = withContext<UserCoinsModel?>(Dispatchers.IO) {
            val request: AppRequest = UserService.coins()
            request.cachingMode = Cache.REFRESH
            request.call<ApiResult<UserCoinsModel>>(
                this@FabergeRefillPresenter,
                object : ReflectionUtils.TypeReference<ApiResult<UserCoinsModel>>() {}.superType
            ).result()
        }
        if (model == null) {
            viewState.exit()
        } else {
            // The fetched balance already includes the refill, so with 150 coins and newCount 50
            // the view counts from 100 up to 150.
            viewState.playAnimAndExit(model.coins - newCount, model.coins)
        }
    }
}
