/*
 * Shows coins being spent once the first view attaches, using the same flow as the refill
 * presenter. It fetches the current balance on Dispatchers.IO with REFRESH caching. It exits the
 * view if no model comes back, and otherwise animates downward from the balance before the spend.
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
import moxy.presenterScope

class FabergeWriteOffPresenter(private val writeOffCount: Int) : AppPresenter<FabergeRefillView>() {
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadCoins()
    }

    private fun loadCoins(): Job = presenterScope.launchHere {
        val model = withContext<UserCoinsModel?>(Dispatchers.IO) {
            val request: AppRequest = UserService.coins()
            request.cachingMode = Cache.REFRESH
            request.call<ApiResult<UserCoinsModel>>(
                this@FabergeWriteOffPresenter,
                object : ReflectionUtils.TypeReference<ApiResult<UserCoinsModel>>() {}.superType
            ).result()
        }
        if (model == null) {
            viewState.exit()
        } else {
            // The fetched balance is already reduced, so with 70 coins and writeOffCount 30 the
            // view counts from 100 down to 70.
            viewState.playAnimAndExit(model.coins + writeOffCount, model.coins)
        }
    }
}
