/*
 * Fixes ApiResult<Array<SeasonRatingRewardModel>> as the type argument of a
 * ReflectionUtils.TypeReference subclass, so the generic supertype keeps it at runtime.
 */
package com.briletec.artquiz.presenters

import com.briletec.artquiz.model.ApiResult
import com.briletec.artquiz.model.monetization.SeasonRatingRewardModel
import com.briletec.utils.ReflectionUtils

class RatingsPresenterLoadRatingsInternalRewardsInvokeSuspendInlinedCallClosure1x1x1 : ReflectionUtils.TypeReference<ApiResult<Array<SeasonRatingRewardModel>>>()
