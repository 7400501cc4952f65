/*
 * Fixes ApiResult<Any> as the type argument of ReflectionUtils.TypeReference, so its superType can
 * be passed to requests.
 */
package com.briletec.artquiz.presenters

import com.briletec.artquiz.model.ApiResult
import com.briletec.utils.ReflectionUtils

class ApiResultTypeReference : ReflectionUtils.TypeReference<ApiResult<Any>>()
