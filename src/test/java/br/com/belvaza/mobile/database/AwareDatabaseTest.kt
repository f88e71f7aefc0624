/*
 * Exercises the database through the DAOs and UserLocationStore that databaseModule provides. Only
 * that module and the Robolectric application are given to Koin. Koin starts on first use and is
 * stopped after each test, so each test builds its own graph. Each test body runs in runBlocking
 * on the IO dispatcher, off the test thread.
 */
package br.com.belvaza.mobile.database

import android.app.Application
import app.di.database.databaseModule
import app.travel.model.location.UserLocation
import br.com.belvaza.mobile.database.dao.EventDao
import br.com.belvaza.mobile.database.dao.LocationDao
import br.com.belvaza.mobile.database.dao.TravelDao
import br.com.belvaza.mobile.database.local.entity.AttachmentEntity
import br.com.belvaza.mobile.database.local.entity.CommentEntity
import br.com.belvaza.mobile.database.local.entity.EventEntity
import br.com.belvaza.mobile.database.travel.entity.LocationEntity
import br.com.belvaza.mobile.database.travel.entity.TravelEntity
import br.com.belvaza.mobile.database.userlocation.UserLocationEntity
import br.com.belvaza.mobile.database.userlocation.UserLocationStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class) // without the app's Koin graph
class AwareDatabaseTest {

    /**
     * Lazy, so Koin starts only when a test first asks for a dependency, after Robolectric has
     * created the application.
     */
    private val koin by lazy {
        startKoin {
            androidContext(RuntimeEnvironment.getApplication())
            modules(databaseModule)
        }.koin
    }

    @After
    fun tearDown() = stopKoin()

    /**
     * Builds an unprocessed stop with `current` as its isCurrent flag; the third argument is what
     * the test reads back as address, so stop b's address is "Rua b".
     */
    private fun stop(id: String, current: Boolean) =
        LocationEntity(id, "Stop $id", "Rua $id", "42", 1_000L, false, current, -23.5f, -46.6f)

    @Test
    fun `a travel is stored with its stops, read back and a stop updated`() = runBlocking(Dispatchers.IO) {
        val travelDao = koin.get<TravelDao>()
        val locationDao = koin.get<LocationDao>()
        // On an empty database getTravels returns null, not an empty travel.
        assertNull(travelDao.getTravels())

        travelDao.insertTravel(TravelEntity("42"))
        locationDao.insertLocation(stop("a", true))
        locationDao.insertLocation(stop("b", false))
        // Each update replaces the row with the same id, so a becomes processed and not current,
        // and b becomes current.
        locationDao.updateLocation(stop("a", false).copy(isProcessed = true))
        locationDao.updateLocation(stop("b", true))

        val travel = travelDao.getTravels()!!
        assertEquals("42", travel.travelEntity.id)
        // The stops are sorted by id, so the test does not depend on the order the query returns
        // them in.
        val stops = travel.locations.map { it.locationEntity }.sortedBy { it.id }
        assertEquals(listOf("a", "b"), stops.map { it.id })
        assertEquals(listOf(true, false), stops.map { it.isProcessed })
        assertEquals(listOf(false, true), stops.map { it.isCurrent })
        assertEquals("Rua b", stops[1].address)
    }

    @Test
    fun `an event is stored with comments and attachments, read back and deleted`() = runBlocking(Dispatchers.IO) {
        val eventDao = koin.get<EventDao>()
        eventDao.insertEvent(EventEntity("e1", "WARNING", false))
        // insertComment returns the new row id, which links both attachments to this comment.
        val commentId = eventDao.insertComment(CommentEntity(eventId = "e1", description = "late"))
        eventDao.insertAttachment(AttachmentEntity(url = "photo-1", commentId = commentId))
        eventDao.insertAttachment(AttachmentEntity(url = "photo-2", commentId = commentId))
        // A second event lets the test check the full listing and that deleting e1 leaves e2.
        eventDao.insertEvent(EventEntity("e2", "INFO", true))

        val event = eventDao.getEvent("e1")!!
        assertEquals(EventEntity("e1", "WARNING", false), event.event)
        // single() also asserts that e1 has exactly one comment.
        assertEquals("late", event.comments.single().comment.description)
        assertEquals(listOf("photo-1", "photo-2"), event.comments.single().attachments.map { it.url })
        assertEquals(listOf("e1", "e2"), eventDao.getAllEvents().map { it.event.id }.sorted())

        eventDao.deleteEvent("e1")
        assertNull(eventDao.getEvent("e1"))
        assertEquals(listOf("e2"), eventDao.getAllEvents().map { it.event.id })
    }

    @Test
    fun `user locations are queued, read and removed`() = runBlocking(Dispatchers.IO) {
        val store = koin.get<UserLocationStore>()
        // Two points for travel "42", at times 10 and 20.
        store.saveLocations(listOf(
            UserLocationEntity(speed = 1.5f, bearing = 90f, time = 10L, latitude = -23.5, longitude = -46.6, travelId = "42"),
            UserLocationEntity(speed = 2.5f, bearing = 180f, time = 20L, latitude = -23.6, longitude = -46.7, travelId = "42")
        ))
        assertEquals(listOf(10L, 20L), store.getLocations().map { it.time })

        // A UserLocation with the same values as the first row removes only that row, so the
        // time-20 row remains.
        store.deleteLocations(listOf(UserLocation(-23.5, -46.6, 1.5f, 90f, 10L, "42")))

        assertEquals(listOf(20L), store.getLocations().map { it.time })
    }
}
