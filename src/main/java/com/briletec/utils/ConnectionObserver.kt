/*
 * Tells a lifecycle owner about network changes while it is started. Creating the observer adds it
 * to the owner's lifecycle; onStart then registers a connectivity callback and onStop unregisters
 * it. Whenever a matching network becomes available or is lost, the callback reads the current
 * active network type and passes it to onChanged through launchUI in the owner's lifecycleScope.
 * The companion also answers the same question on demand.
 */
package com.briletec.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.briletec.utils.NetworkType.ETHERNET
import com.briletec.utils.NetworkType.MOBILE
import com.briletec.utils.NetworkType.NONE
import com.briletec.utils.NetworkType.WIFI

class ConnectionObserver(owner: LifecycleOwner, onChanged: NetworkType.() -> Unit) :
    DefaultLifecycleObserver {
    companion object {
        /**
         * Looks up the system service again on every access instead of keeping it.
         */
        val connectivityManager: ConnectivityManager get() =
            Utils.context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        /**
         * False when there is no active network or no capabilities for it, and false when the
         * network has none of the three listed transports.
         */
        val hasConnection: Boolean
            get() {
                val activeNetwork = connectivityManager.activeNetwork ?: return false
                val capabilities = connectivityManager.getNetworkCapabilities(activeNetwork)
                    ?: return false
                return when {
                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> true
                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
                    else -> false
                }
            }

        /**
         * When a network reports several transports, the order of these checks decides the result:
         * ethernet comes before wifi, and wifi before cellular.
         */
        val networkType: NetworkType
            get() {
                val activeNetwork = connectivityManager.activeNetwork ?: return NONE
                val capabilities = connectivityManager.getNetworkCapabilities(activeNetwork)
                    ?: return NONE
                return when {
                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> ETHERNET
                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> WIFI
                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> MOBILE
                    else -> NONE
                }
            }

        private val legacyNetworkType: NetworkType
            get() = @Suppress("DEPRECATION") when (connectivityManager.activeNetworkInfo?.takeIf { it.isConnected }?.type) {
                ConnectivityManager.TYPE_MOBILE, ConnectivityManager.TYPE_MOBILE_DUN, ConnectivityManager.TYPE_MOBILE_HIPRI -> MOBILE
                ConnectivityManager.TYPE_WIFI, ConnectivityManager.TYPE_WIMAX -> WIFI
                ConnectivityManager.TYPE_ETHERNET -> ETHERNET
                else -> NONE
            }
    }

    /**
     * Adding several transports makes the request match a network that has any one of them.
     */
    private val networkRequest: NetworkRequest =
        NetworkRequest.Builder().run {
            addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
            addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            addTransportType(NetworkCapabilities.TRANSPORT_ETHERNET)
            build()
        }

    private val networkCallback: ConnectivityManager.NetworkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            super.onAvailable(network)
            owner.lifecycleScope.launchUI { onChanged(networkType) }
        }

        // The value passed is the active network after the loss, so it can be another network or
        // NONE, not the network that was lost.
        override fun onLost(network: Network) {
            super.onLost(network)
            owner.lifecycleScope.launchUI { onChanged(networkType) }
        }
    }

    init {
        // If the owner is already started, the lifecycle catches up and calls onStart right away.
        owner.lifecycle.addObserver(this)
    }

    /**
     * Paired with onStop, so the single callback object is registered only while the owner is
     * started.
     */
    override fun onStart(owner: LifecycleOwner) {
        connectivityManager.registerNetworkCallback(networkRequest, networkCallback)
    }

    override fun onStop(owner: LifecycleOwner) {
        connectivityManager.unregisterNetworkCallback(networkCallback)
    }
}
