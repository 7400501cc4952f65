// Stand-in for the Tinkoff acquiring SDK's order options (not served here): plain values.
package ru.tinkoff.acquiring.sdk.models.options

import ru.tinkoff.acquiring.sdk.utils.Money

class OrderOptions {
    var orderId: String = ""
    var amount: Money = Money.ofCoins(0)
    var title: String? = null
    var description: String? = null
    var recurrentPayment: Boolean = false
}
