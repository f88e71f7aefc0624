/*
 * Parses a JSON events response with Gson and maps it with EventResponseMapper. A type maps by its
 * exact enum name, with "status" read as INFO and "Attention" as WARNING; lowercase "info" and a
 * missing type both give UNKNOWN. Every mapped event is marked as saved remotely. Comments keep
 * their text and attachment ids, and a missing comments array gives an empty list.
 */
package eventdomain.mapper

import app.log.EventType
import app.trip.events.EventsResponse
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class EventResponseMapperTest {

    @Test
    fun `event types map by name and by the server's aliases, anything else is unknown`() {
        val response = Gson().fromJson(
            """{"events":[
                {"id":"1","type":"ERROR","comments":[{"id":"c1","comment":"flat tyre","attachments":["f1","f2"]}]},
                {"id":"2","type":"status","comments":[]},
                {"id":"3","type":"Attention"},
                {"id":"4","type":"WARNING"},
                {"id":"5","type":"info"},
                {"id":"6"}]}""",
            EventsResponse::class.java
        )

        val events = EventResponseMapper().map(response.events!!)

        assertEquals(
            listOf(EventType.ERROR, EventType.INFO, EventType.WARNING, EventType.WARNING, EventType.UNKNOWN, EventType.UNKNOWN),
            events.map { it.type }
        )
        assertTrue(events.all { it.savedRemote })
        assertEquals("flat tyre", events[0].comments.single().comment)
        assertEquals(listOf("f1", "f2"), events[0].comments.single().attachments)
        assertTrue(events[2].comments.isEmpty())
    }
}
