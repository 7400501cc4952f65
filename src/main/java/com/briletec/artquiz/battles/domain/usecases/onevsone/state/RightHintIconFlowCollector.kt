package com.briletec.artquiz.battles.domain.usecases.onevsone.state

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import com.briletec.requests.ResponseInfo
import com.briletec.ui.utils.asDrawable
import kotlinx.coroutines.flow.FlowCollector

/**
 * Turns each image response into a drawable, or null when there is no bitmap.
 */
internal class RightHintIconFlowCollector<T>(
    private val collector: FlowCollector<BitmapDrawable?>
) : FlowCollector<T> {
    /**
     * The cast is unchecked because T is erased; a value that is not a ResponseInfo fails only
     * when data is read.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: T) {
        // A null response or null data yields a null drawable rather than skipping the emission.
        val drawable = (value as ResponseInfo<Bitmap>?)?.data?.asDrawable()
        collector.emit(drawable)
    }

}
