package ru.tinkoff.acquiring.sdk.payment

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow, преобразующий элементы исходного потока в состояния оплаты Mir Pay
 *
 * @param sourceFlow исходный поток
 * @param process экземпляр процесса оплаты Mir Pay
 * @param paymentId идентификатор платежа
 */
class MirPayProcessStartLopingInvokeSuspendInlinedMapClosure1x1<T>(private val sourceFlow: Flow<T>,
                                                                  private val process: MirPayProcess,
                                                                  private val paymentId: Long) : Flow<MirPayPaymentState> {

    /**
     * Each call collects sourceFlow anew through a wrapping collector, so nothing is shared or
     * cached between collectors. It returns when the source completes, and exceptions from the
     * source reach the caller.
     */
    override suspend fun collect(collector: FlowCollector<MirPayPaymentState>) =
        sourceFlow.collect(MirPayProcessStartLopingInvokeSuspendInlinedMapClosure1x1x2(collector, process, paymentId))
}
