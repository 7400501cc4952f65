/*
 * Fills the SDK customer options: no check type, the user id as the customer key, and the current
 * user's email.
 */
package com.briletec.artquiz.billing.nativesystem

import com.briletec.artquiz.model.Settings
import ru.tinkoff.acquiring.sdk.models.enums.CheckType
import ru.tinkoff.acquiring.sdk.models.options.CustomerOptions

internal class NativeBillingStartPurchaseFlowPaymentOptionsClosure1x2(
    private val userId: String
) : (CustomerOptions) -> Unit {
    override fun invoke(customerOptions: CustomerOptions) {
        customerOptions.checkType = CheckType.NO.toString()
        customerOptions.customerKey = userId
        // Stays null when no user is signed in.
        customerOptions.email = Settings.user?.email
    }
}
