/*
 * Runs the trip data ports taken from TestApp's Koin graph against its fake server, with online()
 * switching connectivity. Login through LookupPort.fetchDetails stores the trip, the travel code
 * and the auth token. ItemListPort and ItemSendPort then work from that stored trip, so every test
 * except the offline login test calls login first. The ports return Result.Success or
 * Result.Failure instead of throwing.
 */
package app.travel.usecase

import android.content.SharedPreferences
import app.port.check.ItemListPort
import app.port.check.LookupPort
import app.port.flag.ItemSendPort
import app.result.Result
import app.result.event.Action
import app.service.store.DataStoreService
import app.travel.model.location.UserLocation
import br.com.belvaza.mobile.database.userlocation.UserLocationStore
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.TestApp

@RunWith(RobolectricTestRunner::class)
class TripDataChainTest {

    private val app = TestApp()

    @After
    fun tearDown() = app.close()

    /**
     * The code "TRIP-1001" gives trip id "1001" with stops "1001-1" to "1001-3", as the assertions
     * show.
     */
    private suspend fun login() = app.online(true).get<LookupPort>().fetchDetails("TRIP-1001")

    @Test
    fun `logging in with a travel code saves the trip, the code and the token`() = runBlocking {
        val travel = (login() as Result.Success).data

        assertEquals("1001", travel.id)
        val stored = (app.get<DataStoreService>().loadAll() as Result.Success).data
        assertEquals(listOf("1001-1", "1001-2", "1001-3"), stored.locations.map { it.id })
        // On a fresh trip nothing is processed and the first stop is current.
        assertEquals(listOf(true, false, false), stored.locations.map { it.isCurrent })
        val preferences = app.get<SharedPreferences>()
        // The travel code is stored under its own key, apart from the Authorization token.
        assertEquals("TRIP-1001", preferences.getString("TOKEN_TRAVEL", null))
        assertTrue(preferences.getString("Authorization", null)!!.isNotEmpty())
    }

    @Test
    fun `offline the login asks for a retry`() = runBlocking {
        // Offline, the login fails with a Retry action instead of throwing.
        assertEquals(Result.Failure(Action.Retry), app.online(false).get<LookupPort>().fetchDetails("TRIP-1001"))
    }

    @Test
    fun `the stored trip's stops are refreshed from the server online and read as stored offline`() = runBlocking {
        login()
        // After login the server marks the first stop finished while the local copy still has it
        // open.
        app.server.trips[0].stops[0].status = true

        val online = (app.get<ItemListPort>().fetchList() as Result.Success).data
        assertEquals(listOf(true, false, false), online.map { it.location.isProcessed })
        // Online, the list takes the server's status: stop 1 is processed and the current stop
        // moves to stop 2.
        assertEquals(listOf(false, true, false), online.map { it.location.isCurrent })

        val offline = (app.online(false).get<ItemListPort>().fetchList() as Result.Success).data
        assertEquals(listOf("1001-1", "1001-2", "1001-3"), offline.map { it.location.id })
        // Offline, the current flags match the last online refresh, so that refresh was written to
        // storage.
        assertEquals(listOf(false, true, false), offline.map { it.location.isCurrent })
        // This is the item-level isProcessed flag, which is false on each item read offline.
        assertTrue(offline.none { it.isProcessed })
    }

    @Test
    fun `user locations are sent online, queued offline and sent with the next batch`() = runBlocking {
        login()
        val port = app.get<ItemSendPort>()
        // The arguments are latitude, longitude, speed, bearing and time; the last assertion reads
        // speed and bearing back as speed and angle.
        fun at(time: Long) = UserLocation(-23.5, -46.6, 10f, 90f, time)

        port.sendItems(listOf(at(1_000)))
        assertEquals(1, app.server.positions.size)

        app.online(false)
        // Offline, nothing is posted; the point is queued under the stored trip id "1001".
        port.sendItems(listOf(at(2_000)))
        assertEquals(1, app.server.positions.size)
        assertEquals(listOf("1001"), app.get<UserLocationStore>().getLocations().map { it.travelId })

        app.online(true)
        // Back online, the queued point goes out with the new one: 1 + 2 = 3 posts, and the queue
        // is emptied.
        port.sendItems(listOf(at(3_000)))
        assertEquals(3, app.server.positions.size)
        assertTrue(app.get<UserLocationStore>().getLocations().isEmpty())
        assertEquals(listOf(-23.5, -46.6, 10.0, 90.0), app.server.positions.last().body.let { p ->
            listOf("lat", "lng", "speed", "angle").map { p.get(it).asDouble }
        })
    }
}
