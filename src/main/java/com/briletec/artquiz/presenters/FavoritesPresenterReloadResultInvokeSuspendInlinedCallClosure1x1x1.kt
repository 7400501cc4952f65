/*
 * Makes ApiResult<Array<FavoritePaintingModel>> the type argument of a
 * ReflectionUtils.TypeReference subclass, keeping that generic type visible at runtime.
 */
package com.briletec.artquiz.presenters

import com.briletec.artquiz.model.ApiResult
import com.briletec.artquiz.model.FavoritePaintingModel
import com.briletec.utils.ReflectionUtils

class FavoritesPresenterReloadResultInvokeSuspendInlinedCallClosure1x1x1: ReflectionUtils.TypeReference<ApiResult<Array<FavoritePaintingModel>>>()
