/*
 * Converts stored location rows into domain UserLocation objects, copying latitude, longitude,
 * speed, bearing, time and travelId field for field, so the result keeps the input's size and
 * order.
 */
package location.mapper

import app.core.mapping.Mapper
import app.travel.model.location.UserLocation
import br.com.belvaza.mobile.database.userlocation.UserLocationEntity

class DbLocationToModelMapper : Mapper<List<UserLocationEntity>, List<UserLocation>> {

    override fun map(input: List<UserLocationEntity>): List<UserLocation> {
        return input.map { entity ->
            UserLocation(
                latitude = entity.latitude,
                longitude = entity.longitude,
                speed = entity.speed,
                bearing = entity.bearing,
                time = entity.time,
                travelId = entity.travelId
            )
        }
    }
}
