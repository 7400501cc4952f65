/*
 * Turns one game state into a flow that re-emits that same state object each time an avatar
 * drawable arrives. The user's avatar is fetched from getAvatarUseCase, unwrapped from each
 * response and written into state.user before the state is sent. The rival side goes to a separate
 * object that is given the use case, the info, the state and the producer scope.
 */
package com.briletec.artquiz.battles.domain.usecases.onevsone.state

import com.briletec.artquiz.battles.domain.models.onevsone.OneVsOneGameInfoModel
import com.briletec.artquiz.battles.domain.models.onevsone.state.OneVsOneGameState
import com.briletec.artquiz.core.domain.usecases.GetAvatarUseCase
import com.briletec.utils.launchHere
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.map

class UpdateOneVsOneStateAvatarsUseCase @Inject constructor(internal val getAvatarUseCase: GetAvatarUseCase) {

  /**
   * A null info, or an info without a user, passes a null avatar model to getAvatarUseCase.
   */
  operator fun invoke(state: OneVsOneGameState, info: OneVsOneGameInfoModel?): Flow<OneVsOneGameState> {
    return channelFlow {
      launchHere {
        // User avatar handling
        getAvatarUseCase(info?.user?.avatarModel)
          .map { it.data }
          .collectLatest { drawable ->
            state.user.avatar = drawable
            // The same mutable instance is sent each time, so earlier receivers also see later
            // avatar writes. collectLatest cancels a pending send when a newer drawable arrives.
            send(state)
          }
      }

      // Rival avatar handling
      launchHere(UpdateOneVsOneStateAvatarsUseCaseInvokeClosure1x2(this@UpdateOneVsOneStateAvatarsUseCase, info, state, this@channelFlow))
    }
  }
}
