/*
 * Decides where location batches go: saveSettings checks isEnabled and either sends them remotely
 * or hands them to the local source. The remote path reads the stored locations, merges them with
 * the new ones in time order and sends the whole list. On success it passes the stored locations
 * to uploadItems; on failure only the new batch takes the local path. Two SharedPreferences flags
 * back isLoaded/setVisible and isActive/setEnabled.
 */
package location.repository

import android.content.SharedPreferences
import app.core.log.Logger
import app.data.sync.SyncRemoteSource
import app.data.sync.SyncRepository
import app.result.Result
import app.service.settings.SettingsService
import app.travel.model.location.UserLocation
import app.travel.model.location.ViewState

/** Use this repository to send travel location data */
class LocationRepositoryImpl(
    private val locationLocalDataSource: SyncRepository,
    private val locationRemoteDataSource: SyncRemoteSource,
    private val sharedPreferences: SharedPreferences,
    private val logger: Logger
) : SettingsService() {

    override fun isLoaded(): Boolean {
        // Reads the flag written by setVisible, giving true if it was never set.
        return sharedPreferences.getBoolean("IS_LOCATION_SERVICE_RUNNING", true)
    }

    override fun isActive(): Boolean {
        // Reads the flag written by setEnabled, which also defaults to true.
        return sharedPreferences.getBoolean("CAN_REQUEST_LOCATION_PERMISSION", true)
    }

    override suspend fun saveSettings(item: List<UserLocation>): Result<ViewState, Any> {
        return if (isEnabled()) {
            logger.logWarning("Trying to save location remotely")
            sendUserLocationWithOnlineConnection(item)
        } else {
            logger.logWarning("Trying to save location locally")
            saveLocationsLocally(item)
        }
    }

    /** Sends the stored and the new locations sorted by time; on failure the new ones are stored locally */
    private suspend fun sendUserLocationWithOnlineConnection(item: List<UserLocation>): Result<ViewState, Any> {
        // A failed local read yields an empty list, so the send goes ahead with only the new
        // batch.
        val dbLocations = getSavedUserLocations()

        val requestLocations = mergeLocations(dbLocations, item)
        val remoteResult = saveLocationsRemotely(requestLocations)

        if (remoteResult is Result.Success) {
            logger.logWarning("Saved location remotely")
            // Only the locations read before the send are passed on here; the new batch was just
            // sent and is not handed to the local source.
            removeSavedLocationsFromDatabase(dbLocations)
        } else {
            logger.logWarning("No connection available to send ${item.size} locations")
            // The stored locations are left as they are, and this call's result is discarded, so
            // the caller always gets the remote result.
            saveLocationsLocally(item)
        }

        return remoteResult
    }

    private fun mergeLocations(
        dbLocations: List<UserLocation>,
        item: List<UserLocation>
    ): MutableList<UserLocation> {
        val requestLocations: MutableList<UserLocation> = ArrayList()
        requestLocations.addAll(dbLocations)
        requestLocations.addAll(item)

        // Sorting is skipped for zero or one element. For example, stored times 5 and 9 with a new
        // time of 7 become 5, 7, 9, and equal times keep stored before new because sortWith is
        // stable.
        if (requestLocations.size > 1) {
            requestLocations.sortWith(TimestampComparator())
        }
        return requestLocations
    }

    private suspend fun removeSavedLocationsFromDatabase(locations: List<UserLocation>) {
        locationLocalDataSource.uploadItems(locations)
    }

    private suspend fun saveLocationsRemotely(requestLocations: List<UserLocation>): Result<ViewState, Any> {
        return locationRemoteDataSource.syncItems(requestLocations)
    }

    private suspend fun saveLocationsLocally(item: List<UserLocation>): Result<ViewState, Any> {
        // The local path passes the batch to deleteItems and returns that result unchanged.
        return locationLocalDataSource.deleteItems(item)
    }


    override fun setEnabled(enabled: Boolean) {
        sharedPreferences.edit().putBoolean("CAN_REQUEST_LOCATION_PERMISSION", enabled).apply()
    }

    override fun setVisible(loaded: Boolean) {
        sharedPreferences.edit().putBoolean("IS_LOCATION_SERVICE_RUNNING", loaded).apply()
    }

    private suspend fun getSavedUserLocations(): List<UserLocation> {
        val result = locationLocalDataSource.fetchItems()
        return when (result) {
            is Result.Failure -> {
                logger.logWarning("No locations are available at local storage")
                emptyList()
            }
            is Result.Success -> result.data
        }
    }

    private class TimestampComparator : Comparator<UserLocation> {

        override fun compare(o1: UserLocation, o2: UserLocation): Int {
            return compareValues(o1.time, o2.time)
        }
    }

}
