/*
 * A contract for saving and reading back the last registered order, which may be null.
 */
package com.briletec.artquiz.billing.nativesystem

interface OrdersRepository {

    fun putLastRegisteredOrderInfo(order: OrderInfo?)

    fun getLastRegisteredOrderInfo(): OrderInfo?
}
