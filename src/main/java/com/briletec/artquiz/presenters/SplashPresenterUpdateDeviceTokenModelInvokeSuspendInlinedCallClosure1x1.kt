/*
 * Named TypeReference subclass bound to ApiResult<DeviceModel>, the response type the
 * device-update calls use.
 */
package com.briletec.artquiz.presenters

import com.briletec.artquiz.model.ApiResult
import com.briletec.artquiz.model.DeviceModel
import com.briletec.utils.ReflectionUtils

class SplashPresenterUpdateDeviceTokenModelInvokeSuspendInlinedCallClosure1x1: ReflectionUtils.TypeReference<ApiResult<DeviceModel>>()
