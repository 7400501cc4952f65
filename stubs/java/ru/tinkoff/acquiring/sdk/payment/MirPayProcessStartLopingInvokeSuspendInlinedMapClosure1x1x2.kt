// Stand-in for the Tinkoff acquiring SDK's Mir Pay status mapping (not served here): every status
// the source flow reports maps to a failed (unpaid) state, since no acquiring host answers here.
package ru.tinkoff.acquiring.sdk.payment

import kotlinx.coroutines.flow.FlowCollector

class MirPayProcessStartLopingInvokeSuspendInlinedMapClosure1x1x2<T>(
    private val collector: FlowCollector<MirPayPaymentState>,
    private val process: MirPayProcess,
    private val paymentId: Long
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        collector.emit(
            MirPayPaymentState.PaymentFailed(paymentId, IllegalStateException("The payment SDK is a stand-in: no acquiring host"))
        )
    }
}
