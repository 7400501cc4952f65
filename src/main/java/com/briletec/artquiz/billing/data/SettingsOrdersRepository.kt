/*
 * Keeps the last registered order info in the shared Settings object.
 */
package com.briletec.artquiz.billing.data

import com.briletec.artquiz.billing.nativesystem.OrderInfo
import com.briletec.artquiz.billing.nativesystem.OrdersRepository
import com.briletec.artquiz.model.Settings

class SettingsOrdersRepository : OrdersRepository {
    override fun getLastRegisteredOrderInfo(): OrderInfo? {
        return Settings.lastRegisteredOrderInfo
    }

    override fun putLastRegisteredOrderInfo(order: OrderInfo?) {
        Settings.lastRegisteredOrderInfo = order
        // Each write is saved at once, so passing null also persists the cleared value.
        Settings.save()
    }
}
