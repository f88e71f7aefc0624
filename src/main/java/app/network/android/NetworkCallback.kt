package app.network.android

import android.net.ConnectivityManager
import android.net.Network
import java.util.concurrent.ConcurrentHashMap

class NetworkCallback : ConnectivityManager.NetworkCallback() {

    /**
     * Starts empty, so the state is disconnected until the system reports a network. The system's
     * callback thread writes it while other threads read it.
     */
    private val connected = ConcurrentHashMap.newKeySet<Network>()

    override fun onAvailable(network: Network) {
        connected.add(network)
    }

    /**
     * With several matching networks, losing one leaves the state connected while another is up.
     */
    override fun onLost(network: Network) {
        connected.remove(network)
    }

    val isConnected: Boolean
        get() = connected.isNotEmpty()
}
