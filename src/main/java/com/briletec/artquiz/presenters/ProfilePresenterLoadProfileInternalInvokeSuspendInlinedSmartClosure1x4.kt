package com.briletec.artquiz.presenters

import com.briletec.artquiz.model.ApiResult
import com.briletec.artquiz.model.FavoritePaintingModel
import com.briletec.utils.ReflectionUtils

// Keeps the generic response type available at runtime for the request parser.
class ProfilePresenterLoadProfileInternalInvokeSuspendInlinedSmartClosure1x4 :
    ReflectionUtils.TypeReference<ApiResult<Array<FavoritePaintingModel>>>()
