/*
 * Fixes ApiResult<Array<Category>> as a type argument whose superType the categories request
 * passes to call.
 */
package com.briletec.artquiz.presenters

import com.briletec.artquiz.model.ApiResult
import com.briletec.artquiz.model.Category
import com.briletec.utils.ReflectionUtils

class UpdateCategoriesTypeReference : ReflectionUtils.TypeReference<ApiResult<Array<Category>>>()
