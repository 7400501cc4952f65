/*
 * Suspend lambda bound to the presenter that fetches the user profile, loads the avatar through
 * presenter.awaitImage and wraps the bitmap as a BitmapDrawable, or yields null when no image
 * comes back.
 */
package com.briletec.artquiz.presenters

import android.graphics.drawable.BitmapDrawable

import com.briletec.artquiz.model.battles.UserModel
import com.briletec.artquiz.model.result
import com.briletec.artquiz.server.DataService
import com.briletec.artquiz.utils.toDrawable

import com.briletec.artquiz.model.ApiResult
import kotlinx.coroutines.CoroutineScope

class PuzzleHistoryPresenterLoadDetailsInternalAvatarClosure1x1(
        private val presenter: PuzzleHistoryPresenter
) : suspend (CoroutineScope) -> BitmapDrawable? {
    override suspend fun invoke(scope: CoroutineScope): BitmapDrawable? {
        // The type reference's superType gives call the full generic response type.
        val response = DataService.userProfile().call<ApiResult<UserModel>>(presenter, PuzzleHistoryAvatarTypeReference().superType)
        val model: UserModel? = response.result()
        // A missing model or avatar URL becomes an empty string, so awaitImage is still called
        // rather than skipped.
        val avatarUrl = model?.avatarUrl ?: ""
        return presenter.awaitImage(avatarUrl, null)?.toDrawable()
    }
}
