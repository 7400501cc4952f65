/*
 * Wraps a painting-of-the-day image download as a suspend function object: invoking it requests
 * the model's image URL through the presenter and returns the resulting Bitmap, or null.
 */
package com.briletec.artquiz.presenters

import android.graphics.Bitmap
import com.briletec.artquiz.model.PaintingOfDayModel
import com.briletec.requests.http.HttpImageRequest
import kotlinx.coroutines.CoroutineScope

internal class DailyPicturePresenterTryScrollToBitmapClosure2x1(
    private val presenter: DailyPicturePresenter,
    private val data: PaintingOfDayModel
) : suspend (CoroutineScope) -> Bitmap? {

    override suspend fun invoke(scope: CoroutineScope): Bitmap? {
        val request = HttpImageRequest(data.imageUrl)
        // Type token describing the expected response type
        val token = DailyPicturePresenterTryScrollToBitmapInvokeSuspendInlinedCallClosure2x1x1()
        // The token's superType is passed alongside the Bitmap type argument to describe the
        // expected response type.
        val response = request.call<Bitmap>(presenter, token.superType)
        // Callers must handle a null result.
        return response.data
    }
}
