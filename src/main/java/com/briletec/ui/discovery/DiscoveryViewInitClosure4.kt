/*
 * Adapts DiscoveryView.onCancel to a no-argument callback that returns Unit.
 */
package com.briletec.ui.discovery

internal class DiscoveryViewInitClosure4(private val receiver: DiscoveryView) : () -> Unit {
    override fun invoke() = receiver.onCancel()
}
