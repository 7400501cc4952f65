package com.briletec.artquiz.presenters

import com.briletec.artquiz.model.AchievementModel
import com.briletec.artquiz.model.ApiResult
import com.briletec.utils.ReflectionUtils

// Keeps the generic response type available at runtime for the request parser.
class UserAchievementsResponseType :
    ReflectionUtils.TypeReference<ApiResult<Array<AchievementModel>>>()
