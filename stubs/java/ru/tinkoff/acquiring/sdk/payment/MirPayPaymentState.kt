// Stand-in for the Tinkoff acquiring SDK's Mir Pay payment states (not served here): only the
// failed (unpaid) state, the one the stand-in answers.
package ru.tinkoff.acquiring.sdk.payment

sealed class MirPayPaymentState {
    class PaymentFailed(val paymentId: Long?, val throwable: Throwable) : MirPayPaymentState()
}
