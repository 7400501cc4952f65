/*
 * A bodiless TypeReference subclass that names the generic type ApiResult<Array<SeasonModel>?>?.
 */
package com.briletec.artquiz.presenters

import com.briletec.artquiz.model.ApiResult
import com.briletec.artquiz.model.battles.SeasonModel
import com.briletec.utils.ReflectionUtils.TypeReference

class BattlesPresenterLoadRatingsInvokeSuspendInlinedSmartClosure1x1 :
    TypeReference<ApiResult<Array<SeasonModel>?>?>()
