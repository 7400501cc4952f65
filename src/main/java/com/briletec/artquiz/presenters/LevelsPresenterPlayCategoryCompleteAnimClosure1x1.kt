/*
 * Suspend block that only asks AppUtils to reload user data on resume, ignoring its scope.
 */
package com.briletec.artquiz.presenters

import com.briletec.artquiz.utils.AppUtils

import kotlinx.coroutines.CoroutineScope

internal class LevelsPresenterPlayCategoryCompleteAnimClosure1x1 : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        AppUtils.reloadUsersDataWhenResume()
    }
}
