/*
 * Type token that keeps ApiResult<UserCoinsModel?> available at runtime for decoding the coins
 * request.
 */
package com.briletec.artquiz.presenters

import com.briletec.artquiz.model.ApiResult
import com.briletec.artquiz.model.monetization.UserCoinsModel
import com.briletec.utils.ReflectionUtils

class LoadPriceCoinsType : ReflectionUtils.TypeReference<ApiResult<UserCoinsModel?>>()
