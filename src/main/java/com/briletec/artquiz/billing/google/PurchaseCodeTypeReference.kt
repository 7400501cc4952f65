/*
 * Type token for ApiResult<Any>, used to parse the purchase confirmation response.
 */
package com.briletec.artquiz.billing.google

import com.briletec.artquiz.model.ApiResult
import com.briletec.utils.ReflectionUtils

class PurchaseCodeTypeReference : ReflectionUtils.TypeReference<ApiResult<Any>>()
