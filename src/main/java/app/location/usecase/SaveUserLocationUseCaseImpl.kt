/*
 * Stamps each given location with the id of the locally stored travel record, then saves the list
 * through the settings service and returns that save result.
 */
package app.location.usecase

import app.core.log.Logger
import app.port.flag.ItemSendPort
import app.result.Result
import app.service.settings.SettingsService
import app.service.store.DataStoreService
import app.travel.model.location.UserLocation
import app.travel.model.location.ViewState

internal class SaveUserLocationUseCaseImpl(
    private val locationRepository: SettingsService,
    private val travelRepository: DataStoreService,
    private val logger: Logger
) : ItemSendPort {
    override suspend fun sendItems(locations: List<UserLocation>): Result<ViewState, Any> {

        val localTravel = travelRepository.loadAll()
        // Any non-success load stops here with an Idle failure, so nothing is saved.
        if (localTravel !is Result.Success) {
            logger.logWarning("Failed to get travel locally when sending travel location")
            return Result.Failure(ViewState.Idle)
        }

        val localId = localTravel.data.id
        // copy keeps every other field; an empty input gives an empty list to save.
        val userLocations = locations.map { it.copy(travelId = localId) }

        logger.logWarning("Location has been saved")
        return locationRepository.saveSettings(userLocations)
    }
}
