/*
 * Robolectric tests of the event and product use cases on a TestApp whose connectivity is switched
 * with online, so the same call can be compared online and offline. Each test starts logged in
 * through a lookup of a trip code, and the app is closed afterwards.
 */
package app.event.usecase

import app.log.EventType
import app.port.check.LookupPort
import app.port.query.QueryPort
import app.port.upload.ListFetchPort
import app.port.upload.UploadPort
import app.result.Result
import app.result.phase.Phase
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.TestApp
import java.io.File

@RunWith(RobolectricTestRunner::class)
class EventProductChainTest {

    private val app = TestApp()

    private fun photo(name: String) = File.createTempFile("photo-$name", ".png").apply { writeText("image $name") }

    @Before
    fun login() = runBlocking<Unit> { app.online(true).get<LookupPort>().fetchDetails("TRIP-1001") }

    @After
    fun tearDown() = app.close()

    @Test
    fun `offline an event is kept locally, then listed with the server's events and read back offline`() = runBlocking {
        // Sent while online, this event reaches the server before the offline one is queued.
        app.get<UploadPort>().uploadFile(EventType.INFO, "Arrived", emptyList(), "")
        app.online(false)
        // Offline, the upload still returns Success, but with false, and no file reaches the
        // server.
        assertEquals(Result.Success(false), app.get<UploadPort>().uploadFile(EventType.ERROR, "Road closed", listOf(photo("c")), ""))
        assertTrue(app.server.files.isEmpty())

        val online = (app.online(true).get<ListFetchPort>().fetchItems() as Result.Success).data
        // Online, the list holds the server's event marked saved, followed by the local one marked
        // not saved.
        assertEquals(listOf("Arrived" to true, "Road closed" to false), online.map { it.comments[0].comment to it.savedRemote })
        assertEquals(EventType.ERROR, online[1].type)
        assertTrue(online[1].comments[0].attachments.single().endsWith(".png"))

        val offline = (app.online(false).get<ListFetchPort>().fetchItems() as Result.Success).data
        // Offline, only the set of comments is checked, not their order.
        assertEquals(setOf("Arrived", "Road closed"), offline.map { it.comments[0].comment }.toSet())
    }

    @Test
    fun `a stop's products come from the server online, and none are stored for offline use`() = runBlocking {
        val products = (app.get<QueryPort>().fetchMatches("1001-3") as Result.Success).data
        assertEquals(listOf("777777" to true, "666666" to false), products.map { it.id to it.pickup })
        assertEquals("Cement bags", products[1].description)

        // Offline, the query fails with Phase.Paused instead of returning stored products.
        assertEquals(Result.Failure(Phase.Paused), app.online(false).get<QueryPort>().fetchMatches("1001-3"))
    }
}
