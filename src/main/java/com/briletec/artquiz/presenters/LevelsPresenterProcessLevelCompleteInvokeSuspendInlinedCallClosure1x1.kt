/*
 * Subclass of ReflectionUtils.TypeReference whose type argument, ApiResult<CategoryDetails?>,
 * stays readable through reflection.
 */
package com.briletec.artquiz.presenters

import com.briletec.artquiz.model.ApiResult
import com.briletec.artquiz.model.CategoryDetails
import com.briletec.utils.ReflectionUtils

class LevelsPresenterProcessLevelCompleteInvokeSuspendInlinedCallClosure1x1 :
    ReflectionUtils.TypeReference<ApiResult<CategoryDetails?>>()
