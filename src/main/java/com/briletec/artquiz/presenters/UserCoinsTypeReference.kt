/*
 * Captures the generic type of an ApiResult holding a nullable UserCoinsModel; its super type is
 * passed to the coins request call.
 */
package com.briletec.artquiz.presenters

import com.briletec.artquiz.model.ApiResult
import com.briletec.artquiz.model.monetization.UserCoinsModel
import com.briletec.utils.ReflectionUtils

class UserCoinsTypeReference : ReflectionUtils.TypeReference<ApiResult<UserCoinsModel?>>()
