/*
 * Fetches one user's achievements as a suspending function of a coroutine scope, parsing the reply
 * with the type captured by UserAchievementsResponseType and turning the result array into a list.
 */
package com.briletec.artquiz.presenters

import com.briletec.artquiz.model.ApiResult
import com.briletec.artquiz.model.AchievementModel
import com.briletec.artquiz.model.result
import com.briletec.artquiz.server.DataService
import com.briletec.requests.ResponseInfo
import kotlinx.coroutines.CoroutineScope

internal class ProfilePresenterLoadUserAchievementsItemsClosure1x1(
    private val presenter: ProfilePresenter,
    private val userId: Int
) : suspend (CoroutineScope) -> List<AchievementModel>? {

    override suspend fun invoke(scope: CoroutineScope): List<AchievementModel>? {
        val response = DataService.achievements(1, userId)
            .call<ApiResult<Array<AchievementModel>>>(presenter, UserAchievementsResponseType().superType)
        // A null result stays null, so callers get null rather than an empty list.
        val models = response.result() as Array<AchievementModel>?
        return models?.toList()
    }
}
