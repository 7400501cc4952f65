/*
 * Fixes ApiResult<Array<AvatarModel>> as the TypeReference type argument, describing a response
 * that carries an array of avatars.
 */
package com.briletec.artquiz.presenters

import com.briletec.artquiz.model.ApiResult
import com.briletec.artquiz.model.battles.AvatarModel
import com.briletec.utils.ReflectionUtils

class AvatarsPresenterLoadAvatarsInvokeSuspendInlinedSmartClosure1x1 : ReflectionUtils.TypeReference<ApiResult<Array<AvatarModel>>>()
