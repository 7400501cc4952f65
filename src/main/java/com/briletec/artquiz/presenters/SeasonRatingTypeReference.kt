/*
 * Fixes ApiResult<SeasonRatingModel> as a type argument, and RatingsPresenter passes its superType
 * when calling DataService.seasonRating.
 */
package com.briletec.artquiz.presenters

import com.briletec.artquiz.model.ApiResult
import com.briletec.artquiz.model.battles.SeasonRatingModel
import com.briletec.utils.ReflectionUtils

class SeasonRatingTypeReference : ReflectionUtils.TypeReference<ApiResult<SeasonRatingModel>>()
