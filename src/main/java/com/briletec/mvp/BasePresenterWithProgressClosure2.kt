/*
 * Calls dismiss on each received value, but only when the progress scope is FIRST; other scopes
 * ignore values.
 */
package com.briletec.mvp

internal class BasePresenterWithProgressClosure2(
    private val scope: ProgressScope,
    private val dismiss: () -> Unit
) : suspend (Any?) -> Unit {

    override suspend fun invoke(value: Any?) {
        if (scope == ProgressScope.FIRST) {
            dismiss()
        }
    }
}
