/*
 * Keeps one travel and its locations in a local database through two DAOs, behind the
 * RemoteDataSource interface. fetchDetails inserts the travel row and then one row per location,
 * each tagged with the travel id, while fetchItem updates those same rows. fetchAll reads the
 * stored TravelInformation back and maps it to a Travel, and upload deletes it. Each DAO call runs
 * on the IO dispatcher, and only fetchDetails and fetchAll catch IOException and turn it into a
 * Failure result.
 */
package app.travel.datasource

import app.core.log.Logger
import app.travel.model.travel.Location
import app.travel.model.travel.Travel
import app.result.Result
import app.result.event.Direction
import app.result.event.Trigger
import app.data.source.RemoteDataSource
import app.travel.mapper.TravelEntityToTravelMapper
import br.com.belvaza.mobile.database.dao.LocationDao
import br.com.belvaza.mobile.database.dao.TravelDao
import br.com.belvaza.mobile.database.travel.entity.LocationEntity
import br.com.belvaza.mobile.database.travel.entity.TravelEntity
import br.com.belvaza.mobile.database.travel.entity.TravelInformation
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class TravelLocalDataSourceImpl(
    private val travelDao: TravelDao,
    private val locationDao: LocationDao,
    private val travelInformationToTravelMapper: TravelEntityToTravelMapper,
    private val logger: Logger,
) : RemoteDataSource {

    override suspend fun fetchDetails(travel: Travel): Result<Trigger, Any> {
        val travelId = travel.id

        return try {
            // Only the id is copied into the travel entity; other Travel fields are not stored by
            // this method.
            val travelEntity = travelId.toTravelEntity()
            saveTravelInformationInDatabase(travelEntity)
            // Locations are inserted one by one after the travel row, each with its own switch to
            // the IO dispatcher.
            saveTravelLocations(travel.locations, travelEntity)

            successResult()
        } catch (cause: IOException) {
            logError(cause, "Failed to save travel informantion. TravelID = $travelId")

            emptyLocationsFailure()
        }
    }

    override suspend fun fetchAll(): Result<Direction, Travel> {
        return try {
            val travelInformation = withContext(Dispatchers.IO) {
                travelDao.getTravels()
            }

            // A null from getTravels, meaning nothing is stored, becomes Failure(Backward), while
            // an IOException gives Failure(Forward), so callers can tell an empty database from a
            // read error.
            toTravelResult(travelInformation)
        } catch (cause: IOException) {
            logError(cause, cause.localizedMessage ?: "Failed to load travel informantion from database.")
            databaseErrorResult()
        }
    }

    override suspend fun fetchItem(travel: Travel): Result<Any, Any> {
        // Unlike the other fetch methods, nothing here catches exceptions, so an IOException from
        // a DAO reaches the caller.
        return withContext(Dispatchers.IO) {

            travel.id.toTravelEntity().run {
                travelDao.updateTravel(this)
            }

            travel.locations.forEach {
                val location = it.toLocationEntity(travel.id)
                locationDao.updateLocation(location)
            }

            // The success value is a new Object that carries no data.
            Result.Success(Object())
        }
    }

    // Removes the travel currently stored, whatever the given id
    override suspend fun upload(travelId: String) {
        // Deletes whatever entity getTravels() returns, if any; travelId is never read, so this
        // relies on at most one stored travel.
        withContext(Dispatchers.IO) {
            val travelInformation = travelDao.getTravels()
            travelInformation?.let { travelDao.deleteTravel(it.travelEntity) }
        }
    }

    private suspend fun saveTravelInformationInDatabase(travelEntity: TravelEntity) {
        withContext(Dispatchers.IO) {
            travelDao.insertTravel(travelEntity)
        }
    }

    private suspend fun saveTravelLocations(locations: List<Location>, travelEntity: TravelEntity) {
        locations.forEach {
            saveTravelLocation(travelEntity.id, it)
        }
    }

    private suspend fun saveTravelLocation(travelId: String, location: Location) {
        location.toLocationEntity(travelId).run {
            saveLocationEntity(travelId, this)
        }
    }

    private suspend fun saveLocationEntity(travelId: String, location: LocationEntity) {
        withContext(Dispatchers.IO) {
            locationDao.insertLocation(location)
        }
    }

    /**
     * Values are passed by position, so their order must follow LocationEntity's constructor;
     * travelId is what ties each location row to its travel.
     */
    private fun Location.toLocationEntity(travelId: String): LocationEntity {
        return LocationEntity(
            id,
            name,
            address,
            travelId,
            travelTime.time,
            isProcessed,
            isCurrent,
            latitude,
            longitude
        )
    }

    private fun String.toTravelEntity(): TravelEntity {
        return TravelEntity(id = this)
    }

    private fun logError(cause: IOException, errorMessage: String) {
        logger.logError(cause, errorMessage)
    }

    private fun toTravelResult(travelInformation: TravelInformation?): Result<Direction, Travel> =
        if (travelInformation != null) Result.Success(travelInformationToTravelMapper.map(travelInformation))
        else Result.Failure(Direction.Backward)

    private fun databaseErrorResult() = Result.Failure(Direction.Forward)

    private fun successResult() = Result.Success(true)

    private fun emptyLocationsFailure() = Result.Failure(Trigger.Manual)
}
