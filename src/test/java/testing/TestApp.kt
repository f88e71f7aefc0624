package testing

import android.net.ConnectivityManager
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import app.di.applicationModule
import app.di.core.coreModule
import app.di.data.dataModule
import app.di.database.databaseModule
import app.di.network.connectivityModule
import app.di.network.networkModule
import app.di.network2.serviceModule
import app.di.storage.storageModule
import app.di.sync.syncModule
import app.di.ui.uiModule
import app.network.contract.ConnectionStatus
import org.koin.android.ext.koin.androidContext
import org.koin.core.Koin
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetwork
import stubs.tripapi.TripApiStandIn

/**
 * Test harness: the app's Koin graph pointed at a trip API stand-in, and the platform's side of
 * the network (Robolectric announces no network by itself).
 */
class TestApp(val server: TripApiStandIn = TripApiStandIn()) {

    val koin: Koin by lazy {
        System.setProperty("trip.api.url", server.url)
        WorkManager.initialize(RuntimeEnvironment.getApplication(), Configuration.Builder().build())
        startKoin {
            androidContext(RuntimeEnvironment.getApplication())
            modules(listOf(applicationModule, coreModule, networkModule, serviceModule, connectivityModule,
                databaseModule, dataModule, storageModule, syncModule, uiModule))
        }.koin
    }

    inline fun <reified T> get(): T = koin.get()

    /** The system reports the default network as available (true) or lost (false). */
    fun online(available: Boolean) = apply {
        koin.get<ConnectionStatus>()
        val network = ShadowNetwork.newInstance(1)
        shadowOf(koin.get<ConnectivityManager>()).networkCallbacks.forEach {
            if (available) it.onAvailable(network) else it.onLost(network)
        }
    }

    fun close() {
        stopKoin()
        server.stop()
        System.clearProperty("trip.api.url")
        // WorkManager keeps its instance in statics, which outlive Robolectric's application
        listOf("sDelegatedInstance", "sDefaultInstance").forEach {
            WorkManagerImpl::class.java.getDeclaredField(it).apply { isAccessible = true }.set(null, null)
        }
    }
}
