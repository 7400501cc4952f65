/*
 * Suspend lambda that fetches the user's settings from UserService on behalf of a
 * CategoriesPresenter.
 */
package com.briletec.artquiz.presenters

import com.briletec.artquiz.model.UserSettingsModel
import com.briletec.artquiz.model.result
import com.briletec.artquiz.server.UserService

import kotlinx.coroutines.CoroutineScope

internal class CategoriesPresenterCheckSettingsAndShowDailyPicturePushTimeClosure1x1(
    private val presenter: CategoriesPresenter
) : suspend (CoroutineScope) -> UserSettingsModel? {
    override suspend fun invoke(scope: CoroutineScope): UserSettingsModel? {
        // The call gets the presenter and the generic type captured by UserSettingsTypeReference,
        // and result then takes the settings model out of the response.
        return result(UserService.settings().call(
            presenter,
            UserSettingsTypeReference().superType
        ))
    }
}
