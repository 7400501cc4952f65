/*
 * Subclassing keeps ApiResult<ConfigModel> available at runtime for the config request call.
 */
package com.briletec.artquiz.presenters

import com.briletec.artquiz.model.ApiResult
import com.briletec.artquiz.model.ConfigModel
import com.briletec.utils.ReflectionUtils

class ConfigResultTypeReference : ReflectionUtils.TypeReference<ApiResult<ConfigModel>>()
