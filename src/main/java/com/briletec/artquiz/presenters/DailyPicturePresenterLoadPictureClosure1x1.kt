package com.briletec.artquiz.presenters

import com.briletec.artquiz.model.ApiResult
import com.briletec.artquiz.model.PaintingOfDayModel
import com.briletec.artquiz.server.DataService
import kotlinx.coroutines.CoroutineScope

/**
 * Loads the first page of past pictures of the day (page 0); null when the request fails.
 */
internal class DailyPicturePresenterLoadPictureClosure1x1(
    private val presenter: DailyPicturePresenter
) : suspend (CoroutineScope) -> List<PaintingOfDayModel>? {

    override suspend fun invoke(scope: CoroutineScope): List<PaintingOfDayModel>? =
        DataService.dailyPictures(0)
            .call<ApiResult<Array<PaintingOfDayModel>>>(presenter, DailyPicturePresenterDailyPicturesTypeReference().superType)
            .data?.getData()?.toList()
}
