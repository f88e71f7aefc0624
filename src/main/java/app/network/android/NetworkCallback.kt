package app.network.android

import android.net.ConnectivityManager
import android.net.Network

class NetworkCallback : ConnectivityManager.NetworkCallback() {

    /**
     * Starts false, so the state is disconnected until the system reports a network.
     */
    private var connected = false

    override fun onAvailable(network: Network) {
        connected = true
    }

    /**
     * With several matching networks, losing any one sets this false even if another is still up.
     */
    override fun onLost(network: Network) {
        connected = false
    }

    val isConnected: Boolean
        get() = connected
}
