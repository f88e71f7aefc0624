package testing

import android.net.ConnectivityManager
import androidx.work.impl.WorkManagerImpl
import app.network.contract.ConnectionStatus
import org.koin.core.Koin
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetwork
import stubs.tripapi.TripApiStandIn

/**
 * Test harness: the app's own Koin graph (its Application starts it) pointed at a trip API
 * stand-in, and the platform's side of the network (Robolectric announces no network by itself).
 */
class TestApp(val server: TripApiStandIn = TripApiStandIn()) {

    init {
        System.setProperty("trip.api.url", server.url)
    }

    /** The graph the app's Application started; nothing has asked it for the server's address yet. */
    val koin: Koin get() = GlobalContext.get().koin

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
