/*
 * Local side of location syncing: it stores and reads UserLocation items through
 * UserLocationStore, converting between models and database entities with the two mappers. All
 * database access is moved onto the IO dispatcher. Each operation returns Result.Success and has
 * no failure path of its own, so exceptions from the store or mappers propagate to the caller.
 */
package app.mobile.client.main.locationdomain.datasource

import app.core.log.Logger
import app.travel.model.location.UserLocation
import app.travel.model.location.ViewState
import app.result.Result
import app.data.sync.SyncRepository
import location.mapper.DbLocationToModelMapper
import location.mapper.ModelToDbLocationMapper
import br.com.belvaza.mobile.database.userlocation.UserLocationEntity
import br.com.belvaza.mobile.database.userlocation.UserLocationStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LocationLocalDataSourceImpl(private val userLocationDao: UserLocationStore,
                                  private val userLocationToEntityMapper: ModelToDbLocationMapper,
                                  private val userLocationEntityToModelMapper: DbLocationToModelMapper,
                                  private val logger: Logger
): SyncRepository {

    override suspend fun deleteItems(items: List<UserLocation>): Result<ViewState, Any> = withContext(Dispatchers.IO) {
        saveUserLocationsInDatabase(items)
        Result.Success(Any())
    }

    /**
     * Reading happens on IO, while mapping to models runs on the caller's context; an empty table
     * yields Success with an empty list.
     */
    override suspend fun fetchItems(): Result<Any, List<UserLocation>> {

        val dbLocations = loadUserLocationEntity()
        val locationModels = dbLocations.toModels()

        return Result.Success(locationModels)
    }

    override suspend fun uploadItems(items: List<UserLocation>): Result<Any, Any> = withContext(Dispatchers.IO) {
        userLocationDao.deleteLocations(items)
        Result.Success(Any())
    }

    ///LOCATION////////////////////////////////////////////////////////////////////////////////////

    private suspend fun saveUserLocationsInDatabase(items: List<UserLocation>) {
        // Mapping and saving share one IO block, so entities are built and written together; the
        // warning is logged only after the save returns.
        withContext(Dispatchers.IO) {
            val entities = userLocationToEntityMapper.map(items)
            userLocationDao.saveLocations(entities)
            logger.logWarning("Locations saved at local database")
        }
    }


    private suspend fun loadUserLocationEntity(): List<UserLocationEntity> = withContext(Dispatchers.IO) {

        val dbLocations = userLocationDao.getLocations()
        dbLocations

    }

    /**
     * Extension that hands the whole list to the entity-to-model mapper in one call.
     */
    private fun List<UserLocationEntity>.toModels(): List<UserLocation> = userLocationEntityToModelMapper.map(this)
}
