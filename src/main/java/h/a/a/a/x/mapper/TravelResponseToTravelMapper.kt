package h.a.a.a.x.mapper

import app.core.format.DateFormatter
import app.core.mapping.Mapper
import app.travel.model.travel.Location2
import app.travel.model.travel.Travel
import app.trip.api.LocationResponse
import app.trip.api.TravelResponse

class TravelResponseToTravelMapper : Mapper<TravelResponse, Travel> {

    override fun toTravel(input: TravelResponse): Travel {
        val travelItems = mapToTravelItems(input.locations)

        return Travel(input.id, travelItems)
    }

    private fun mapToTravelItems(locations: List<LocationResponse>): List<Location2> {
        val locationCurrent = findSelectedCode(locations)

        // Exactly one location is marked current: the first unfinished one, or the first location
        // when all are finished.
        return locations.mapIndexed { position, item ->
            val locationIsCurrent =
                listOf(item.code == locationCurrent, locationCurrent == null && position == 0).any {
                    it
                }
            mapTravelItem(item, item.date, locationIsCurrent)
        }
    }

    // Code of the first location that is not finished yet
    private fun findSelectedCode(locations: List<LocationResponse>) =
        locations.firstOrNull { !it.isFinished }?.code

    /**
     * A null title becomes an empty string; the date string must be ISO for the formatter.
     */
    private fun mapTravelItem(location: LocationResponse, date: String, isActive: Boolean): Location2 {
        val title = location.title
        return Location2(
            location.code,
            if (title == null) "" else title,
            buildDescription(location),
            DateFormatter.parseIsoDate(date),
            location.isFinished,
            isActive,
            location.latitude,
            location.longitude
        )
    }

    /**
     * Empty parts are skipped along with their separators, e.g. street "Rua A", number "10", city
     * "X", state "Y" gives "Rua A, 10\nX - Y".
     */
    private fun buildDescription(location: LocationResponse): String {
        var description = ""
        var separator = ""
        var streetSeparator = ""

        if (location.street.isNotEmpty()) {
            description += location.street
            streetSeparator = ", "
        }

        if (location.number.isNotEmpty()) {
            description += streetSeparator + location.number
            separator = "\n"
        }

        if (location.district.isNotEmpty()) {
            description += separator + location.district
            // The comma after a district has no trailing space, so district and city run together
            // as "Centro,X".
            separator = ","
        }

        if (location.city.isNotEmpty()) {
            description += separator + location.city
            separator = " - "
        }

        if (location.state.isNotEmpty()) {
            description += separator + location.state
        }

        return description
    }
}
