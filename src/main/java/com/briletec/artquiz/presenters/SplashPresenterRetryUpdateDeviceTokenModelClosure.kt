/*
 * Suspending block that calls AuthService.updateDevice and runs the request through call with the
 * SplashPresenter and a captured ApiResult<DeviceModel> type. It then unwraps the response with
 * result() into a nullable DeviceModel; the coroutine scope is unused.
 */
package com.briletec.artquiz.presenters

import com.briletec.artquiz.model.ApiResult
import com.briletec.artquiz.model.DeviceModel
import com.briletec.artquiz.model.result
import com.briletec.artquiz.server.AuthService
import com.briletec.utils.ReflectionUtils

import kotlinx.coroutines.CoroutineScope

internal class SplashPresenterRetryUpdateDeviceTokenModelClosure(
    private val presenter: SplashPresenter
): suspend (CoroutineScope) -> DeviceModel? {
    override suspend fun invoke(scope: CoroutineScope): DeviceModel? =
        AuthService.updateDevice()
            .call<ApiResult<DeviceModel>>(presenter, object : ReflectionUtils.TypeReference<ApiResult<DeviceModel>>() {}.superType)
            .result()
}
