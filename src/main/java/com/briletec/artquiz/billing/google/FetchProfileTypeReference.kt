/*
 * Subclassing TypeReference pins the generic type ApiResult<UserModel>, whose superType lets the
 * profile request parse its body.
 */
package com.briletec.artquiz.billing.google

import com.briletec.artquiz.model.ApiResult
import com.briletec.artquiz.model.battles.UserModel
import com.briletec.utils.ReflectionUtils

class FetchProfileTypeReference : ReflectionUtils.TypeReference<ApiResult<UserModel>>()
