/*
 * Type token that keeps ApiResult<Any?> available at runtime for decoding the gold status reply.
 */
package com.briletec.artquiz.presenters

import com.briletec.artquiz.model.ApiResult
import com.briletec.utils.ReflectionUtils

class BuyGoldStatusResultType : ReflectionUtils.TypeReference<ApiResult<Any?>>()
