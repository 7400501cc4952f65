/*
 * Wraps the result of the Tinkoff main payment form as a BasePurchaseResult.
 */
package com.briletec.artquiz.billing.nativesystem

import com.briletec.artquiz.billing.BasePurchaseResult

import ru.tinkoff.acquiring.sdk.redesign.mainform.MainFormLauncher

class NativePurchaseResult(val data: MainFormLauncher.Result) : BasePurchaseResult
