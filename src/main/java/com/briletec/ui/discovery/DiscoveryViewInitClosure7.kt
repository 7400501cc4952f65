/*
 * Adapts DiscoveryView.onFractionChanged to a (Float) -> Unit callback, passing the fraction
 * through.
 */
package com.briletec.ui.discovery

internal class DiscoveryViewInitClosure7(private val receiver: DiscoveryView) : (Float) -> Unit {
    override fun invoke(fraction: Float) = receiver.onFractionChanged(fraction)
}
