/*
 * Type reference that keeps the full generic type of a nullable ApiResult holding a nullable
 * category array.
 */
package com.briletec.artquiz.presenters

import com.briletec.artquiz.model.ApiResult
import com.briletec.artquiz.model.Category
import com.briletec.utils.ReflectionUtils

class CategoriesPresenterLoadCategoriesInvokeSuspendInlinedSmartClosure1x1 : ReflectionUtils.TypeReference<ApiResult<Array<Category?>?>?>()
