// Stand-in for the Tinkoff acquiring SDK (not served here): no acquiring host is reached, so no
// terminal answers and no payment is ever made.
package ru.tinkoff.acquiring.sdk

import android.content.Context
import ru.tinkoff.acquiring.sdk.responses.TerminalInfo

class TinkoffAcquiring(
    val applicationContext: Context,
    val terminalKey: String,
    val publicKey: String
) {
    /** Nothing to prepare: the stand-in has no Tinkoff Pay session. */
    fun initTinkoffPayPaymentSession() = Unit

    /** Always fails: there is no acquiring host to ask for the terminal's settings. */
    fun checkTerminalInfo(
        onSuccess: (TerminalInfo?) -> Unit,
        onFailure: ((Throwable) -> Unit)? = null
    ) {
        onFailure?.invoke(IllegalStateException("The payment SDK is a stand-in: no acquiring host"))
    }
}
