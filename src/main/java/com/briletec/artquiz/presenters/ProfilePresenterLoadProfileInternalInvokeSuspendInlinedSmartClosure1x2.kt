package com.briletec.artquiz.presenters

import com.briletec.artquiz.model.ApiResult
import com.briletec.artquiz.model.monetization.UserCoinsModel
import com.briletec.utils.ReflectionUtils

// Keeps the generic response type available at runtime for the request parser.
class ProfilePresenterLoadProfileInternalInvokeSuspendInlinedSmartClosure1x2 :
    ReflectionUtils.TypeReference<ApiResult<UserCoinsModel>>()
