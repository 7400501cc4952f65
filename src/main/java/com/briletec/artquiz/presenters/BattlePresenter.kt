/*
 * Fetches the user's profile for the battle screen and applies it to the presenter.
 * LoadProfileCoroutine is a suspend function object: it runs the profile request on the IO
 * dispatcher, then calls initUser and afterwards shareInviteUrlIfNeeded. The nested TypeToken
 * subclasses keep their generic type arguments in their superclass signature, so a call can be
 * told the full result type through superType.
 */
package com.briletec.artquiz.presenters

import com.briletec.artquiz.model.ApiResult
import com.briletec.artquiz.model.battles.EndGameModel
import com.briletec.artquiz.model.battles.GameHintResultModel
import com.briletec.artquiz.model.battles.GameInfoModel
import com.briletec.artquiz.model.battles.GameResultModel
import com.briletec.artquiz.model.battles.QuestionGameModel
import com.briletec.artquiz.model.battles.UserModel
import com.briletec.artquiz.model.result
import core.kit.app.api.ProfileApi
import core.kit.app.views.BattleView
import core.kit.network.cache.CachingMode
import core.kit.utils.TypeUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import moxy.InjectViewState

@InjectViewState
class BattlePresenter : AppPresenter<BattleView>() {

    // Loads the profile off the main thread and applies it to the presenter
    class LoadProfileCoroutine(private val presenter: BattlePresenter) : suspend (CoroutineScope) -> Unit {
        override suspend fun invoke(scope: CoroutineScope) {
            // The request and its result parsing run on Dispatchers.IO; withContext then returns
            // to the caller's context before the presenter methods are called.
            val user: UserModel? = withContext(Dispatchers.IO) {
                ProfileApi.profile()
                    .apply {
                        setProgressMode(0)
                        setCachingMode(CachingMode.STATIC)
                    }
                    .call(presenter, UserResultTypeToken().superType).result()
            }
            // A null result leaves the presenter untouched, and no invite URL is shared.
            if (user != null) {
                presenter.initUser(user)
                presenter.shareInviteUrlIfNeeded()
            }
        }
    }

    /**
     * Subclassing keeps ApiResult<UserModel> readable at runtime despite erasure.
     */
    class UserResultTypeToken : TypeUtils.TypeToken<ApiResult<UserModel>>()

    class AnyResultTypeToken : TypeUtils.TypeToken<Any>()

    class GameInfoTypeToken : TypeUtils.TypeToken<GameInfoModel>()

    class QuestionGameTypeToken : TypeUtils.TypeToken<QuestionGameModel>()

    class GameResultArrayTypeToken : TypeUtils.TypeToken<Array<GameResultModel>>()

    class EndGameArrayTypeToken : TypeUtils.TypeToken<Array<EndGameModel>>()

    class GameHintResultTypeToken : TypeUtils.TypeToken<GameHintResultModel>()
}
