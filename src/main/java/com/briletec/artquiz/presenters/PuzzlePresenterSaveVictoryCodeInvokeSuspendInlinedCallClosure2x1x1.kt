/*
 * Captures the generic type ApiResult<Any?> so its superType can be read at runtime.
 */
package com.briletec.artquiz.presenters

import com.briletec.artquiz.model.ApiResult
import com.briletec.utils.ReflectionUtils

class PuzzlePresenterSaveVictoryCodeInvokeSuspendInlinedCallClosure2x1x1 : ReflectionUtils.TypeReference<ApiResult<Any?>>()
