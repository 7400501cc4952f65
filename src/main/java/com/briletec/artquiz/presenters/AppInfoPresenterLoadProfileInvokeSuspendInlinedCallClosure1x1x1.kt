/*
 * Subclasses a type reference so that the full generic type ApiResult<UserModel> stays available
 * at runtime.
 */
package com.briletec.artquiz.presenters

import com.briletec.artquiz.model.ApiResult
import com.briletec.artquiz.model.battles.UserModel
import com.briletec.utils.ReflectionUtils

class AppInfoPresenterLoadProfileInvokeSuspendInlinedCallClosure1x1x1 :
    ReflectionUtils.TypeReference<ApiResult<UserModel>>()
