package com.briletec.artquiz.presenters

import com.briletec.artquiz.model.ApiResult
import com.briletec.artquiz.model.PaintingOfDayModel
import com.briletec.artquiz.server.DataService
import kotlinx.coroutines.CoroutineScope

/**
 * Loads the presenter's current page of past pictures and moves the page on when it arrives;
 * null when the request fails, so the same page is asked again next time.
 */
internal class DailyPicturePresenterLoadNextPageNextPageClosure1x1(
    private val presenter: DailyPicturePresenter
) : suspend (CoroutineScope) -> List<PaintingOfDayModel>? {

    override suspend fun invoke(scope: CoroutineScope): List<PaintingOfDayModel>? =
        DataService.dailyPictures(presenter.page)
            .call<ApiResult<Array<PaintingOfDayModel>>>(presenter, DailyPicturePresenterDailyPicturesTypeReference().superType)
            .data?.getData()?.toList()
            ?.also { presenter.page++ }
}
