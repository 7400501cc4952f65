/*
 * Maps a flow of bitmap responses to drawables, with null when a response or its bitmap is
 * missing, by passing each value through RightHintIconFlowCollector.
 */
package com.briletec.artquiz.battles.domain.usecases.onevsone.state

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import com.briletec.requests.ResponseInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class UpdateOneVsOneStateHintIconsUseCaseInvokeInvokeSuspendInlinedMapClosure1x2x1(
    private val upstream: Flow<ResponseInfo<Bitmap>?>
) : Flow<BitmapDrawable?> {
    override suspend fun collect(collector: FlowCollector<BitmapDrawable?>) {
        // Each collect call wraps the downstream collector anew, so separate collectors share no
        // state.
        val branchCollector = RightHintIconFlowCollector<ResponseInfo<Bitmap>?>(collector)
        upstream.collect(branchCollector)
    }

}
