package com.briletec.artquiz.battles.domain.usecases.onevsone.state

import android.graphics.drawable.BitmapDrawable
import com.briletec.artquiz.battles.domain.models.onevsone.state.OneVsOneGameState
import kotlinx.coroutines.channels.ProducerScope

/**
 * Applies the right hint icon to both players' second hint and emits the state.
 */
internal class UpdateOneVsOneStateHintIconsUseCaseInvokeClosure1x2x2(
    private val state: OneVsOneGameState,
    private val scope: ProducerScope<OneVsOneGameState>
) : suspend (BitmapDrawable?) -> Unit {
    /**
     * A null drawable is applied as-is, so the second hint icon is cleared when the image has no
     * data.
     */
    override suspend fun invoke(it: BitmapDrawable?) {
        state.user.hintTwo.icon = it
        state.rival.hintTwo.icon = it
        // Sends the same state instance that the left-icon step also mutates and sends.
        scope.send(state)
    }
}
