/*
 * Gives every service an isEnabled check answered by the current connection status.
 */
package app.service.core

import app.network.contract.ConnectionStatus
import org.koin.core.KoinComponent
import org.koin.core.get

abstract class BaseService: KoinComponent {

    /**
     * Resolved from the Koin container when the service is constructed.
     */
    private val config: ConnectionStatus = get()

    fun isEnabled(): Boolean {
        return config.isConnected
    }
}
