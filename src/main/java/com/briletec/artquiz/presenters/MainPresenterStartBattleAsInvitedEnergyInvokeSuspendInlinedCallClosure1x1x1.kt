package com.briletec.artquiz.presenters

import com.briletec.artquiz.model.ApiResult
import com.briletec.artquiz.model.battles.UserModel
import com.briletec.utils.ReflectionUtils

/**
 * Keeps the generic argument ApiResult<UserModel> at runtime so the profile can be parsed.
 */
internal class MainPresenterStartBattleAsInvitedEnergyInvokeSuspendInlinedCallClosure1x1x1 :
    ReflectionUtils.TypeReference<ApiResult<UserModel>>()
