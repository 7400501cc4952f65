/*
 * Type token that keeps ApiResult<ConfigModel> available at runtime for decoding the config
 * request.
 */
package com.briletec.artquiz.presenters

import com.briletec.artquiz.model.ApiResult
import com.briletec.artquiz.model.ConfigModel
import com.briletec.utils.ReflectionUtils

class LoadPriceConfigType : ReflectionUtils.TypeReference<ApiResult<ConfigModel>>()
