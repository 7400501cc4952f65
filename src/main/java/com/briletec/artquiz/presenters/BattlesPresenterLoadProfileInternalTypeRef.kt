/*
 * A bodiless TypeReference subclass that names the nullable generic type ApiResult<UserModel?>?.
 */
package com.briletec.artquiz.presenters

import com.briletec.artquiz.model.ApiResult
import com.briletec.artquiz.model.battles.UserModel
import com.briletec.utils.ReflectionUtils.TypeReference

class BattlesPresenterLoadProfileInternalJobInvokeSuspendInlinedSmartClosure1x1 :
    TypeReference<ApiResult<UserModel?>?>()
