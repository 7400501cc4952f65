/*
 * The outcome of starting a native purchase flow: both cases carry an integer code, and only
 * success carries the configured payment options.
 */
package com.briletec.artquiz.billing.nativesystem

import com.briletec.artquiz.billing.BasePurchaseFlowInfo

import ru.tinkoff.acquiring.sdk.models.options.screen.PaymentOptions

sealed class NativePurchaseFlowInfo(val code: Int) : BasePurchaseFlowInfo {
    class Success(code: Int, val options: PaymentOptions) : NativePurchaseFlowInfo(code)

    class Failure(code: Int) : NativePurchaseFlowInfo(code)
}
