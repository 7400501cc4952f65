/*
 * Adapts DiscoveryView.onCollapsed to a no-argument callback that returns Unit.
 */
package com.briletec.ui.discovery

internal class DiscoveryViewInitClosure8(private val receiver: DiscoveryView) : () -> Unit {
    override fun invoke() = receiver.onCollapsed()
}
