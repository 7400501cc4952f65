/*
 * Adapts DiscoveryView.onTapOutside to a no-argument callback that returns Unit.
 */
package com.briletec.ui.discovery

internal class DiscoveryViewInitClosure5(private val receiver: DiscoveryView) : () -> Unit {
    override fun invoke() = receiver.onTapOutside()
}
