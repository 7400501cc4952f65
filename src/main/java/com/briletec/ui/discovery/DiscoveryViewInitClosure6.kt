/*
 * Adapts DiscoveryView.onTapTarget to a no-argument callback that returns Unit.
 */
package com.briletec.ui.discovery

internal class DiscoveryViewInitClosure6(private val receiver: DiscoveryView) : () -> Unit {
    override fun invoke() = receiver.onTapTarget()
}
