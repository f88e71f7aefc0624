package app.event.usecase

import app.log.EventType
import app.port.check.LookupPort
import app.port.query.MapUploadPort
import app.port.query.QueryPort
import app.port.upload.ListFetchPort
import app.port.upload.UploadPort
import app.result.Result
import app.result.phase.Phase
import app.service.store.DataStoreService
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
    fun `an event with two photos uploads the files, then posts the event`() = runBlocking {
        val result = app.get<UploadPort>().uploadFile(EventType.WARNING, "Flat tyre", listOf(photo("a"), photo("b")), "")

        assertEquals(Result.Success(true), result)
        assertEquals(listOf("image a", "image b"), app.server.files.values.map { String(it.bytes) }.sorted())
        val event = app.server.events.single().body
        assertEquals("WARNING", event.get("type").asString)
        val comment = event.getAsJsonArray("comments")[0].asJsonObject
        assertEquals("Flat tyre", comment.get("comment").asString)
        assertEquals(app.server.files.keys, comment.getAsJsonArray("attachments").map { it.asString }.toSet())
    }

    @Test
    fun `offline an event is kept locally, then listed with the server's events and read back offline`() = runBlocking {
        app.get<UploadPort>().uploadFile(EventType.INFO, "Arrived", emptyList(), "")
        app.online(false)
        assertEquals(Result.Success(false), app.get<UploadPort>().uploadFile(EventType.ERROR, "Road closed", listOf(photo("c")), ""))
        assertTrue(app.server.files.isEmpty())

        val online = (app.online(true).get<ListFetchPort>().fetchItems() as Result.Success).data
        assertEquals(listOf("Arrived" to true, "Road closed" to false), online.map { it.comments[0].comment to it.savedRemote })
        assertEquals(EventType.ERROR, online[1].type)
        assertTrue(online[1].comments[0].attachments.single().endsWith(".png"))

        val offline = (app.online(false).get<ListFetchPort>().fetchItems() as Result.Success).data
        assertEquals(setOf("Arrived", "Road closed"), offline.map { it.comments[0].comment }.toSet())
    }

    @Test
    fun `a stop's products come from the server online, and none are stored for offline use`() = runBlocking {
        val products = (app.get<QueryPort>().fetchMatches("1001-3") as Result.Success).data
        assertEquals(listOf("777777" to true, "666666" to false), products.map { it.id to it.pickup })
        assertEquals("Cement bags", products[1].description)

        assertEquals(Result.Failure(Phase.Paused), app.online(false).get<QueryPort>().fetchMatches("1001-3"))
    }

    @Test
    fun `validating the current stop uploads each delivery's photos, posts the receipt and moves on`() = runBlocking {
        val result = app.get<MapUploadPort>().uploadFilesByKey("1001-1", mapOf("999999" to listOf(photo("d"), photo("e"))))

        assertTrue(result is Result.Success)
        val receipt = app.server.receipts.single()
        assertEquals("1001-1", receipt.stopId)
        val delivery = receipt.body.getAsJsonArray("delivery")[0].asJsonObject
        assertEquals("999999", delivery.get("invoice").asString)
        assertEquals(app.server.files.keys, delivery.getAsJsonArray("attachments").map { it.asString }.toSet())
        assertTrue(app.server.trips[0].stops[0].status)
        val stops = (app.get<DataStoreService>().loadAll() as Result.Success).data.locations
        assertEquals(listOf(true, false, false), stops.map { it.isProcessed })
        assertEquals(listOf(false, true, false), stops.map { it.isCurrent })
    }
}
