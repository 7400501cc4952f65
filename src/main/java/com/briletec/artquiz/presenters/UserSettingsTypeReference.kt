/*
 * Captures the generic type of an ApiResult holding a nullable UserSettingsModel; its super type
 * is passed to the settings request call.
 */
package com.briletec.artquiz.presenters

import com.briletec.artquiz.model.ApiResult
import com.briletec.artquiz.model.UserSettingsModel
import com.briletec.utils.ReflectionUtils

class UserSettingsTypeReference : ReflectionUtils.TypeReference<ApiResult<UserSettingsModel?>>()
