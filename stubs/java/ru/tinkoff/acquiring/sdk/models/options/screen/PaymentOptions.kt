// Stand-in for the Tinkoff acquiring SDK's payment options (not served here): it only keeps what
// the caller sets.
package ru.tinkoff.acquiring.sdk.models.options.screen

import ru.tinkoff.acquiring.sdk.models.options.CustomerOptions
import ru.tinkoff.acquiring.sdk.models.options.FeaturesOptions
import ru.tinkoff.acquiring.sdk.models.options.OrderOptions

class PaymentOptions {
    var paymentId: Long? = null
    var order: OrderOptions = OrderOptions()
    var customer: CustomerOptions = CustomerOptions()
    var features: FeaturesOptions = FeaturesOptions()
    var terminalKey: String? = null
    var publicKey: String? = null

    fun setOptions(options: PaymentOptions.() -> Unit): PaymentOptions = apply(options)

    fun orderOptions(options: OrderOptions.() -> Unit) {
        order = OrderOptions().apply(options)
    }

    fun customerOptions(options: CustomerOptions.() -> Unit) {
        customer = CustomerOptions().apply(options)
    }

    fun featuresOptions(options: FeaturesOptions.() -> Unit) {
        features = FeaturesOptions().apply(options)
    }

    fun setTerminalParams(terminalKey: String, publicKey: String) {
        this.terminalKey = terminalKey
        this.publicKey = publicKey
    }
}
