package com.briletec.artquiz.presenters

import com.briletec.artquiz.model.ApiResult
import com.briletec.artquiz.model.battles.UserModel
import com.briletec.utils.ReflectionUtils

/**
 * The response type of the profile reload after a gold status purchase.
 */
internal class EnergyPresenterBuyGoldStatusInvokeSuspendInlinedCallClosure1x1x1 :
    ReflectionUtils.TypeReference<ApiResult<UserModel>>()
