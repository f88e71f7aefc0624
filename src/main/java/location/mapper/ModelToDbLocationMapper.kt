/*
 * Converts domain locations into database rows, one row per location.
 */
package location.mapper

import app.core.log.Logger
import app.core.mapping.Mapper
import app.travel.model.location.UserLocation
import br.com.belvaza.mobile.database.userlocation.UserLocationEntity
import org.koin.core.KoinComponent
import org.koin.core.get

class ModelToDbLocationMapper : Mapper<List<UserLocation>, List<UserLocationEntity>>, KoinComponent {
    /**
     * This is resolved by get() in the property initializer, so a Koin context that provides
     * Logger must be started before this mapper is created.
     */
    private val logger : Logger = get()
    override fun map(input: List<UserLocation>): List<UserLocationEntity> {
        return input.map { model ->
            val savedTravelId = if (model.travelId != null) {
                model.travelId
            } else {
                logger.logWarning("SAVING LOCATION WITHOUT TRAVEL ID")
                ""
            }

            UserLocationEntity(
                bearing = model.bearing,
                latitude = model.latitude,
                longitude = model.longitude,
                speed = model.speed, travelId = savedTravelId, time = model.time
            )
        }
    }
}
