/*
 * Subclassing keeps ApiResult<Any?> available at runtime for the settings update call.
 */
package com.briletec.artquiz.presenters

import com.briletec.artquiz.model.ApiResult
import com.briletec.utils.ReflectionUtils

class SaveResultTypeReference : ReflectionUtils.TypeReference<ApiResult<Any?>>()
