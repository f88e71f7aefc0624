/*
 * Turns a login reply into the Travel model. Null locations are dropped, and each remaining one
 * becomes a Location with an address text, a parsed date and a current flag. The chosen location
 * is the first one whose status is false. When there is no such location, or its id is null, the
 * first location in the list is marked instead.
 */
package app.travel.mapper

import app.core.format.DateFormatter
import app.core.mapping.Mapper
import app.travel.model.travel.Location
import app.travel.model.travel.Travel
import app.trip.api.LocationResponse
import app.trip.api.TravelResponse

class TravelResponseToTravelMapper : Mapper<TravelResponse, Travel> {

    override fun map(input: TravelResponse): Travel {
        val travelItems = mapToTravelItems(input.locations.orEmpty().filterNotNull())

        return Travel(input.id.orEmpty(), travelItems.toMutableList())
    }

    private fun mapToTravelItems(locations: List<LocationResponse>): List<Location> {
        val locationCurrent = findSelectedCode(locations)

        return locations.mapIndexed { position, item ->
            val locationIsCurrent =
                listOf(item.id == locationCurrent, locationCurrent == null && position == 0).any {
                    it
                }
            // A missing time is handed to the date parser as an empty string.
            mapTravelItem(item, item.time.orEmpty(), locationIsCurrent)
        }
    }

    // Code of the first location that is not finished yet
    private fun findSelectedCode(locations: List<LocationResponse>) =
        locations.firstOrNull { !it.status }?.id

    private fun mapTravelItem(location: LocationResponse, date: String, isActive: Boolean): Location {
        val title = location.name
        return Location(
            location.id.orEmpty(),
            if (title == null) "" else title,
            buildDescription(location),
            DateFormatter.parseIsoDate(date),
            location.status,
            isActive,
            location.lat,
            location.lng
        )
    }

    /**
     * Example: street S, number 10, district D, city C, state E gives "S, 10\nD,C - E". Without a
     * street the number opens the text with no comma. Each separator depends on which earlier
     * parts were present.
     */
    private fun buildDescription(location: LocationResponse): String {
        var description = ""
        var separator = ""
        var streetSeparator = ""

        if (!location.street.isNullOrEmpty()) {
            description += location.street
            streetSeparator = ", "
            separator = "\n"
        }

        if (!location.number.isNullOrEmpty()) {
            description += streetSeparator + location.number
            separator = "\n"
        }

        if (!location.district.isNullOrEmpty()) {
            description += separator + location.district
            separator = ","
        }

        if (!location.city.isNullOrEmpty()) {
            description += separator + location.city
            separator = " - "
        }

        if (!location.state.isNullOrEmpty()) {
            description += separator + location.state
        }

        return description
    }
}
