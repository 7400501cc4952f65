/*
 * Adapts a flow of responses into a flow of nullable drawables lazily: nothing upstream runs until
 * collect is called.
 */
package com.briletec.artquiz.battles.domain.usecases.onevsone.state

import android.graphics.drawable.Drawable
import com.briletec.requests.ResponseInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.map

/**
 * Emits the data of each response of the wrapped flow.
 */
class UpdateOneVsOneStateAvatarsUseCaseInvokeInvokeSuspendInlinedMapClosure1x2x1(private val flow: Flow<ResponseInfo<Drawable?>>) : Flow<Drawable?> {
  override suspend fun collect(collector: FlowCollector<Drawable?>) {
    // Each collect builds a fresh mapped flow, so every collection restarts the wrapped flow from
    // the beginning.
    flow.map { it.data }.collect(collector)
  }
}
