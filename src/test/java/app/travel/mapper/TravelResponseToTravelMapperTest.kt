/*
 * Checks the travel mapper by parsing JSON text with Gson into a TravelResponse and mapping it to
 * a travel. The stop helper fills in every address part, and the second test leaves parts out. The
 * assertions cover ids, which stop is current or processed, address formatting and time parsing.
 * The first test swaps the default time zone and restores it in a finally block, so the next test
 * runs in the zone it started with.
 */
package app.travel.mapper

import app.trip.api.TravelResponse
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Test
import java.util.Calendar
import java.util.TimeZone

class TravelResponseToTravelMapperTest {

    private val mapper = TravelResponseToTravelMapper()

    private fun parse(json: String) = Gson().fromJson(json, TravelResponse::class.java)

    /**
     * Builds one location object. `done` is written as status, which the assertions read back as
     * isProcessed; the time defaults to 08:30 UTC.
     */
    private fun stop(id: String, done: Boolean, time: String = "2026-12-13T08:30:00.000Z") =
        """{"id":"$id","name":"Stop $id","time":"$time","lat":-23.5,"lng":-46.6,
           "street":"Rua A","number":"10","district":"Centro","city":"X","state":"Y","status":$done}"""

    @Test
    fun `login response maps to a travel whose first unfinished stop is current`() {
        // on a device outside UTC
        val zone = TimeZone.getDefault().also { TimeZone.setDefault(TimeZone.getTimeZone("America/Sao_Paulo")) }
        // Mapping under a zone behind UTC would move the hour if the trailing Z were ignored.
        val travel = try { mapper.map(parse(
            """{"id":"42","token":"t","locations":[${stop("a", true)},${stop("b", false, "2026-12-13T14:05:00.000Z")},${stop("c", false)}]}"""
        )) } finally { TimeZone.setDefault(zone) }

        assertEquals("42", travel.id)
        assertEquals(listOf("a", "b", "c"), travel.locations.map { it.id })
        // Stop a is done, so b, the first one with status false, is the only current stop.
        assertEquals(listOf(false, true, false), travel.locations.map { it.isCurrent })
        assertEquals(listOf(true, false, false), travel.locations.map { it.isProcessed })
        val b = travel.locations[1]
        assertEquals("Stop b", b.name)
        // The format is "street, number", a line break, then "district,city - state".
        assertEquals("Rua A, 10\nCentro,X - Y", b.address)
        assertEquals(-23.5f, b.latitude)
        // Read in a UTC calendar, 14:05Z must come back as 14:05 and not as the São Paulo wall
        // time.
        val time = Calendar.getInstance(TimeZone.getTimeZone("UTC")).apply { this.time = b.travelTime }
        assertEquals(14, time.get(Calendar.HOUR_OF_DAY))
        assertEquals(5, time.get(Calendar.MINUTE))
    }

    @Test
    fun `when every stop is finished the first one is current and missing parts are skipped`() {
        // The first stop has only a city, the array holds a null entry, and the last stop has an
        // empty number and no city or state.
        val travel = mapper.map(parse(
            """{"id":"7","locations":[{"id":"a","time":"2026-12-13T08:30:00.000Z","lat":1,"lng":2,"city":"X","status":true},
               ${stop("b", true)}, null,
               {"id":"c","time":"2026-12-13T08:30:00.000Z","lat":1,"lng":2,"street":"Rua A","number":"","district":"Centro","status":true}]}"""
        ))

        // There are three results, so the null entry was dropped; with no unfinished stop, the
        // first one is current.
        assertEquals(listOf(true, false, false), travel.locations.map { it.isCurrent })
        assertEquals("", travel.locations[0].name)
        assertEquals("X", travel.locations[0].address)
        // The empty number drops its ", " and the missing city and state drop the second line's
        // suffix.
        assertEquals("Rua A\nCentro", travel.locations[2].address)
    }
}
