/*
 * Suspending callback that stores a drawable, which may be null, as the rival's avatar on the
 * given state and then sends that same state into the producer's channel.
 */
package com.briletec.artquiz.battles.domain.usecases.onevsone.state

import android.graphics.drawable.Drawable
import com.briletec.artquiz.battles.domain.models.onevsone.state.OneVsOneGameState
import kotlinx.coroutines.channels.ProducerScope

internal class UpdateOneVsOneStateAvatarsUseCaseInvokeClosure1x2x2(
  private val oldState: OneVsOneGameState,
  private val channel: ProducerScope<OneVsOneGameState>
) : suspend (Drawable?) -> Unit {
  override suspend fun invoke(drawable: Drawable?) {
    oldState.rival.avatar = drawable
    // Suspends while the channel buffer is full, so the caller waits for the collector.
    channel.send(oldState)
  }
}
