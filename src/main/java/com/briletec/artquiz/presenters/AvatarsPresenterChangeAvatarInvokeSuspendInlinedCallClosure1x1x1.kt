/*
 * Type token carrying the generic type ApiResult<Any> for reflective response parsing.
 */
package com.briletec.artquiz.presenters

import com.briletec.artquiz.model.ApiResult
import com.briletec.utils.ReflectionUtils

class AvatarsPresenterChangeAvatarInvokeSuspendInlinedCallClosure1x1x1 : ReflectionUtils.TypeReference<ApiResult<Any>>()
