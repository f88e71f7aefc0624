/*
 * Registers the shared NetworkCallback with the system once, at construction, and answers the
 * ConnectionStatus query by reading that callback's state, so registration happens before any
 * isConnected read.
 */
package app.network.android

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Build
import app.network.contract.ConnectionStatus
import org.koin.core.KoinComponent

class NetworkMonitor(
    private val connectivityManager: ConnectivityManager,
    private val networkCallback: NetworkCallback
) : ConnectionStatus, KoinComponent {

    init {
        // From API 24 the callback follows only the system default network; older versions instead
        // watch every network with cellular or Wi-Fi transport.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            connectivityManager.registerDefaultNetworkCallback(networkCallback)
        } else {
            connectivityManager.registerNetworkCallback(createNetworkRequest(), networkCallback)
        }
    }

    private fun createNetworkRequest(): NetworkRequest {
        return NetworkRequest.Builder()
            .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
            .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            .build()
    }

    override val isConnected: Boolean
        get() = networkCallback.isConnected
}
