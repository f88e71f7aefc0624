/*
 * Robolectric tests of RequestWebService, wired through the app's network, service and
 * connectivity Koin modules plus preferences and a silent logger, against a local HTTP server.
 * They cover a token read from the preferences, the logout signal on a 401, and the code reported
 * when nothing answers.
 */
package app.network

import android.app.Application
import android.content.SharedPreferences
import android.preference.PreferenceManager
import app.core.RefreshSignal
import app.core.log.Logger
import app.di.network.connectivityModule
import app.di.network.networkModule
import app.di.service.serviceModule
import app.result.Result
import app.trip.api.TokenRequest
import app.trip.api.TravelApi
import app.trip.events.EventService
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.Koin
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment
import stubs.tripapi.TripApiStandIn
import java.net.ServerSocket

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class) // without the app's Koin graph
class RequestWebServiceTest {

    private val server = TripApiStandIn()

    private fun koin(url: String = server.url): Koin {
        // The server address is handed over as a system property before Koin starts, and tearDown
        // clears it.
        System.setProperty("trip.api.url", url)
        return startKoin {
            androidContext(RuntimeEnvironment.getApplication())
            modules(listOf(networkModule, serviceModule, connectivityModule, module {
                single<SharedPreferences> { PreferenceManager.getDefaultSharedPreferences(androidContext()) }
                single<Logger> {
                    object : Logger {
                        override fun logInfo(info: String) = Unit
                        override fun logError(error: Throwable, info: String) = Unit
                        override fun logWarning(warning: String) = Unit
                    }
                }
            }))
        }.koin
    }

    @After
    fun tearDown() {
        // Koin is stopped after each test because a second start is refused while one is running.
        stopKoin()
        server.stop()
        System.clearProperty("trip.api.url")
    }

    @Test
    fun `an authenticated call carries the token stored in the preferences`() = runBlocking {
        val koin = koin()
        val service = koin.get<RequestWebService>()
        // The token comes from a real login call and is stored under the Authorization key, which
        // the authenticated call is expected to read.
        val token = (service.executeRequest(koin.get<TravelApi>().login(TokenRequest("TRIP-1001"))) as Result.Success).data.token
        koin.get<SharedPreferences>().edit().putString("Authorization", token).commit()

        val result = service.executeAuthenticatedRequest(koin.get<EventService>().getEvents("1001"))

        assertEquals(emptyList<Any>(), (result as Result.Success).data.events)
    }

    @Test
    fun `a 401 returns the failure and sends the logout signal`() = runBlocking {
        val koin = koin()
        // The receiver is started before the request so the signal sent on the 401 is not missed.
        val logout = async { koin.get<RefreshSignal>().resetChannel().receive() }

        val result = koin.get<RequestWebService>().executeAuthenticatedRequest(koin.get<EventService>().getEvents("1001"))

        assertEquals(401, (result as Result.Failure).error.httpCode)
        // The timeout keeps the test from hanging if the signal never comes.
        assertTrue(withTimeout(5_000) { logout.await() })
    }

    @Test
    fun `a dead server fails with code 0`() = runBlocking {
        // Binding port 0 picks a free port, and closing it at once leaves nothing listening there,
        // so the connection is refused.
        val closedPort = ServerSocket(0).use { it.localPort }
        val koin = koin("http://127.0.0.1:$closedPort")
        val dead = koin.get<RequestWebService>().executeRequest(koin.get<TravelApi>().login(TokenRequest("TRIP-1001")))

        // A failure without any HTTP response carries code 0.
        assertEquals(0, (dead as Result.Failure).error.httpCode)
    }
}
