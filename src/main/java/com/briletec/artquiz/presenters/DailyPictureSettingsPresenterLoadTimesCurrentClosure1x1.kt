/*
 * A suspend function object that takes the settings request from UserService and runs it with the
 * presenter. It unwraps the ApiResult through result into a nullable UserSettingsModel, and sets
 * no caching mode, unlike the config loader.
 */
package com.briletec.artquiz.presenters

import com.briletec.artquiz.model.ApiResult
import com.briletec.artquiz.model.UserSettingsModel
import com.briletec.artquiz.model.result
import com.briletec.artquiz.server.UserService

import kotlinx.coroutines.CoroutineScope

/**
 * Loads the current user's settings for the daily picture settings.
 */
internal class DailyPictureSettingsPresenterLoadTimesCurrentClosure1x1(
    private val presenter: DailyPictureSettingsPresenter
) : suspend (CoroutineScope) -> UserSettingsModel? {
    override suspend operator fun invoke(scope: CoroutineScope): UserSettingsModel? {
        val request = UserService.settings()
        // The presenter is passed to call just as in the config loader.
        return result(request.call<ApiResult<UserSettingsModel>>(presenter))
    }
}
