/*
 * Fills the SDK order options: the server order id, the product price in rubles, a title, a
 * description built from the coin count, and no recurring payment.
 */
package com.briletec.artquiz.billing.nativesystem

import com.briletec.artquiz.R
import com.briletec.ui.utils.string
import ru.tinkoff.acquiring.sdk.models.options.OrderOptions
import ru.tinkoff.acquiring.sdk.utils.Money

internal class NativeBillingStartPurchaseFlowPaymentOptionsClosure1x1(
    private val billingModel: ProductBillingModel,
    private val nativeProduct: NativeProduct
) : (OrderOptions) -> Unit {
    override fun invoke(orderOptions: OrderOptions) {
        // Links the SDK payment to the order that the server registered.
        orderOptions.orderId = billingModel.id.toString()
        orderOptions.amount = Money.ofRubles(nativeProduct.data.price)
        orderOptions.title = string(R.string.faberge)
        orderOptions.description =
            string(R.string.pc_template, nativeProduct.data.coins)
        orderOptions.recurrentPayment = false
    }
}
