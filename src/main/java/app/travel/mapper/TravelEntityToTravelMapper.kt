/*
 * Builds the Travel model from a stored travel record and its locations, copying each location
 * entity field by field and keeping list order.
 */
package app.travel.mapper

import app.core.mapping.Mapper
import app.travel.model.travel.Location
import app.travel.model.travel.Travel
import br.com.belvaza.mobile.database.travel.entity.LocationWithProducts
import br.com.belvaza.mobile.database.travel.entity.TravelInformation
import java.util.Date

class TravelEntityToTravelMapper : Mapper<TravelInformation, Travel> {

    override fun map(input: TravelInformation): Travel {
        val travelItems = mapTravelList(input.locations)
        // toMutableList gives the Travel its own mutable list, separate from the one map returned.
        return Travel(input.travelEntity.id, travelItems.toMutableList())
    }

    private fun mapTravelList(locations: List<LocationWithProducts>) =
        locations.map { item ->
            Location(
                item.locationEntity.id,
                item.locationEntity.name,
                item.locationEntity.address,
                Date(item.locationEntity.time),
                item.locationEntity.isProcessed,
                item.locationEntity.isCurrent,
                item.locationEntity.latitude,
                item.locationEntity.longitude
            )
        }
}
