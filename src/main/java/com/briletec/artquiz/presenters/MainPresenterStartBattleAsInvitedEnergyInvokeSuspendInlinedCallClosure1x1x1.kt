package com.briletec.artquiz.presenters

import com.briletec.artquiz.model.ApiResult
import com.briletec.artquiz.model.battles.UserModel
import com.briletec.utils.ReflectionUtils

/**
 * The response type of the profile reload that reads the energy before a battle as invited friend.
 */
internal class MainPresenterStartBattleAsInvitedEnergyInvokeSuspendInlinedCallClosure1x1x1 :
    ReflectionUtils.TypeReference<ApiResult<UserModel>>()
