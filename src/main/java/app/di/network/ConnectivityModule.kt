/*
 * Koin definitions for connectivity: the system ConnectivityManager and a NetworkCallback are
 * injected into one NetworkMonitor, exposed as ConnectionStatus, and one RefreshSignal is shared
 * with networkModule's web service.
 */
package app.di.network

import android.content.Context
import android.net.ConnectivityManager
import app.core.RefreshSignal
import app.network.contract.ConnectionStatus
import app.network.android.NetworkCallback
import app.network.android.NetworkMonitor
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

val connectivityModule = module {
    single<ConnectivityManager> {
        androidContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    }
    single<ConnectionStatus> {
        NetworkMonitor(
            connectivityManager = get(),
            networkCallback = get()
        )
    }
    // A factory, so each get() builds a new callback; the single NetworkMonitor receives one when
    // it is created.
    factory<NetworkCallback> {
        NetworkCallback()
    }

    single<RefreshSignal> {
        RefreshSignal()
    }
}
