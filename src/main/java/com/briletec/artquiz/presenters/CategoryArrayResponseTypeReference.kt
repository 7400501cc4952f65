/*
 * Captures the generic type of an ApiResult holding a nullable Category array, used when calling
 * the categories request.
 */
package com.briletec.artquiz.presenters

import com.briletec.artquiz.model.ApiResult
import com.briletec.artquiz.model.Category
import com.briletec.utils.ReflectionUtils

class CategoryArrayResponseTypeReference : ReflectionUtils.TypeReference<ApiResult<Array<Category?>?>>()
