package com.briletec.artquiz.presenters

import android.graphics.Bitmap
import com.briletec.artquiz.model.PaintingOfDayModel
import com.briletec.requests.http.HttpImageRequest
import kotlinx.coroutines.CoroutineScope

/**
 * Loads the bitmap of the picture of the day when DailyPicture has none cached.
 */
internal class DailyPicturePresenterLoadPictureBitmapClosure1x1(
    private val presenter: DailyPicturePresenter,
    private val data: PaintingOfDayModel
) : suspend (CoroutineScope) -> Bitmap? {

    override suspend fun invoke(scope: CoroutineScope): Bitmap? =
        HttpImageRequest(data.imageUrl)
            .call<Bitmap>(presenter, DailyPicturePresenterTryScrollToBitmapInvokeSuspendInlinedCallClosure2x1x1().superType)
            .data
}
