package com.briletec.artquiz.presenters

import com.briletec.artquiz.model.ApiResult
import com.briletec.artquiz.model.FavoritePaintingModel
import com.briletec.utils.ReflectionUtils

// Keeps the generic response type available at runtime for the request parser.
class UserFavoritesResponseType :
    ReflectionUtils.TypeReference<ApiResult<Array<FavoritePaintingModel>>>()
