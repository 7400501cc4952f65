/*
 * Pairs a Play Billing BillingResult status with the data returned alongside it, of any type T.
 */
package com.briletec.artquiz.billing.google

import com.android.billingclient.api.BillingResult

data class DataResult<T>(val result: BillingResult, val data: T)
