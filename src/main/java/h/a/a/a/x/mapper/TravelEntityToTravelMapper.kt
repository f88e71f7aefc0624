package h.a.a.a.x.mapper

import app.core.mapping.Mapper
import app.travel.model.travel.Location2
import app.travel.model.travel.Travel
import br.com.belvaza.mobile.database.travel.entity.LocationWithProducts
import br.com.belvaza.mobile.database.travel.entity.TravelInformation
import java.util.Date

class TravelEntityToTravelMapper : Mapper<TravelInformation, Travel> {

    /**
     * The travel id comes from the stored travel entity; locations keep their stored order.
     */
    override fun toTravel(input: TravelInformation): Travel {
        val travelItems = mapTravelList(input.locations)
        return Travel(input.travelEntity.id, travelItems)
    }

    private fun mapTravelList(locations: List<LocationWithProducts>) =
        locations.map { item ->
            Location2(
                item.locationEntity.code,
                item.locationEntity.title,
                item.locationEntity.address,
                Date(item.locationEntity.date),
                item.locationEntity.isFinished,
                item.locationEntity.isCurrent,
                item.locationEntity.latitude,
                item.locationEntity.longitude
            )
        }
}
