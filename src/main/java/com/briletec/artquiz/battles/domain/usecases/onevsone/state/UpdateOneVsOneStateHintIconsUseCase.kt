/*
 * Builds a cold flow of game states by handing a producer closure to channelFlow, and keeps
 * getImageUseCase internal so that closures in the same module can load hint images through it.
 */
package com.briletec.artquiz.battles.domain.usecases.onevsone.state

import com.briletec.artquiz.battles.domain.models.onevsone.OneVsOneGameInfoModel
import com.briletec.artquiz.battles.domain.models.onevsone.state.OneVsOneGameState
import com.briletec.artquiz.core.domain.usecases.images.GetImageUseCase
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow

/**
 * Update hint icons
 */
class UpdateOneVsOneStateHintIconsUseCase @Inject constructor(
    internal val getImageUseCase: GetImageUseCase
) {
    /**
     * Nothing runs until the returned flow is collected, and each collection runs the closure
     * again with info, this use case and state.
     */
    fun invoke(state: OneVsOneGameState, info: OneVsOneGameInfoModel?): Flow<OneVsOneGameState> =
        channelFlow<OneVsOneGameState>(UpdateOneVsOneStateHintIconsUseCaseInvokeClosure(info, this, state))

}
