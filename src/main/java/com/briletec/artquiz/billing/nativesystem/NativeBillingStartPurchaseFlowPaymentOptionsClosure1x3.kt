/*
 * Sets fixed form options: the secure keyboard is off, card selection is on, and the dark theme
 * follows the system.
 */
package com.briletec.artquiz.billing.nativesystem

import ru.tinkoff.acquiring.sdk.models.DarkThemeMode
import ru.tinkoff.acquiring.sdk.models.options.FeaturesOptions

internal object NativeBillingStartPurchaseFlowPaymentOptionsClosure1x3 : (FeaturesOptions) -> Unit {
    override fun invoke(featuresOptions: FeaturesOptions) {
        featuresOptions.useSecureKeyboard = false
        featuresOptions.userCanSelectCard = true
        featuresOptions.darkThemeMode = DarkThemeMode.AUTO
    }
}
