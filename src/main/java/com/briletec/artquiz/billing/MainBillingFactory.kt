/*
 * Chooses Google Play billing when its availability check passes, else native billing with the
 * supplied products and orders stored in settings.
 */
package com.briletec.artquiz.billing

import com.briletec.artquiz.billing.data.SettingsOrdersRepository
import com.briletec.artquiz.billing.google.GooglePlayBilling
import com.briletec.artquiz.billing.nativesystem.NativeBilling

class MainBillingFactory(private val nativeProducts: suspend () -> List<BaseProduct>) : BillingFactory {
    override suspend operator fun invoke(): Billing {
        val googleBilling = GooglePlayBilling()
        return if (googleBilling.isAvailable()) {
            googleBilling
        } else {
            // Only the discarded Google client is released, because the returned one stays in use.
            googleBilling.release()
            NativeBilling(nativeProducts, SettingsOrdersRepository())
        }
    }
}
