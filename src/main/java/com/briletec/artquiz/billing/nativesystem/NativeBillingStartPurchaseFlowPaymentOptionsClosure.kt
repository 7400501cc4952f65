/*
 * Serves as the setup lambda for Tinkoff PaymentOptions: invoke sets the payment id, gives the
 * billing model and product to an order closure and the user id to a customer closure, then
 * applies a shared features closure and the terminal parameters.
 */
package com.briletec.artquiz.billing.nativesystem

import com.briletec.artquiz.R
import com.briletec.ui.utils.string

import ru.tinkoff.acquiring.sdk.models.options.screen.PaymentOptions

// Fills the Tinkoff payment options for a purchase started by NativeBilling.
internal class NativeBillingStartPurchaseFlowPaymentOptionsClosure(
    private val paymentId: Long,
    private val billing: NativeBilling,
    private val billingModel: ProductBillingModel,
    private val nativeProduct: NativeProduct,
    private val userId: String,
) : (PaymentOptions) -> Unit {

    override fun invoke(setOptions: PaymentOptions) {
        setOptions.paymentId = paymentId
        setOptions.orderOptions(NativeBillingStartPurchaseFlowPaymentOptionsClosure1x1(billingModel, nativeProduct))
        setOptions.customerOptions(NativeBillingStartPurchaseFlowPaymentOptionsClosure1x2(userId))
        setOptions.featuresOptions(NativeBillingStartPurchaseFlowPaymentOptionsClosure1x3)
        // The terminal key comes from the NativeBilling instance, and the public key comes from a
        // string resource.
        setOptions.setTerminalParams(billing.terminalKey, string(R.string.tinkoff_public_key))
    }
}
