/*
 * Subclasses TypeReference so the full generic type ApiResult<ConfigModel> is kept at runtime
 * through its supertype.
 */
package com.briletec.artquiz.presenters

import com.briletec.artquiz.model.ApiResult
import com.briletec.artquiz.model.ConfigModel
import com.briletec.utils.ReflectionUtils

class DailyPictureSettingsPresenterLoadTimesConfigInvokeSuspendInlinedCallClosure1x1x1 : ReflectionUtils.TypeReference<ApiResult<ConfigModel>>()
