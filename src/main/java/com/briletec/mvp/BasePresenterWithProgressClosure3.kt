/*
 * Calls dismiss whatever collector and throwable it receives, including a null throwable.
 */
package com.briletec.mvp

import kotlinx.coroutines.flow.FlowCollector

internal class BasePresenterWithProgressClosure3(
    private val dismiss: () -> Unit
) : suspend (FlowCollector<*>, Throwable?) -> Unit {

    override suspend fun invoke(collector: FlowCollector<*>, e: Throwable?) {
        dismiss()
    }
}
