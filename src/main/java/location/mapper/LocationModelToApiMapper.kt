/*
 * Turns domain locations into API request objects: coordinates go through pad with six decimal
 * places, speed and bearing through pad with four, and time through formatIsoMillis.
 */
package location.mapper

import app.core.format.DateFormatter
import app.core.format.pad
import app.core.mapping.Mapper
import app.travel.model.location.UserLocation
import app.trip.tracking.UserLocationRequest

class LocationModelToApiMapper : Mapper<List<UserLocation>, List<UserLocationRequest>> {
    override fun map(input: List<UserLocation>): List<UserLocationRequest> {
        return input.map { model ->
            UserLocationRequest(
                lat = model.latitude.pad(decimalPlaces = 6),
                lng = model.longitude.pad(decimalPlaces = 6),
                speed = model.speed.pad(decimalPlaces = 4),
                angle = model.bearing.pad(decimalPlaces = 4),
                timestamp = DateFormatter.formatIsoMillis(model.time)
            )
        }
    }
}
