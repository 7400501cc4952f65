package com.briletec.artquiz.presenters

import com.briletec.artquiz.model.ApiResult
import com.briletec.artquiz.model.battles.UserModel
import com.briletec.utils.ReflectionUtils

// Keeps the generic response type available at runtime for the request parser.
class UserProfileResponseType :
    ReflectionUtils.TypeReference<ApiResult<UserModel>>()
