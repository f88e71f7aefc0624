/*
 * Remote side of location syncing: it maps UserLocation models to request items and sends them
 * through the tracking service. The call is wrapped by RequestWebService as an authenticated
 * request. The service Result is reduced to an empty success or an Idle failure.
 */
package app.mobile.client.main.locationdomain.datasource

import app.core.log.Logger
import app.travel.model.location.UserLocation
import app.travel.model.location.ViewState
import app.result.Result
import app.data.sync.SyncRemoteSource
import location.mapper.LocationModelToApiMapper
import app.trip.tracking.SendUserLocationsRequest
import app.trip.tracking.TrackingService
import app.network.RequestWebService

class LocationRemoteDataSourceImpl(
    private val requestWebService: RequestWebService,
    private val locationService: TrackingService,
    private val userLocationToRequestMapper: LocationModelToApiMapper,
    private val logger: Logger
) : SyncRemoteSource {

    override suspend fun syncItems(items: List<UserLocation>): Result<ViewState, Any> {

        val userLocations = userLocationToRequestMapper.map(items)

        // The authenticated wrapper returns a Result instead of throwing, which the when below
        // splits.
        val response = requestWebService.executeAuthenticatedRequest(
            locationService.sendLocations(SendUserLocationsRequest(userLocations))
        )

        // The server's success payload is discarded, so callers learn only whether the send
        // worked.
        return when (response) {

            is Result.Success -> {
                Result.Success(Any())
            }

            is Result.Failure -> {
                // The log counts the original items; for example, sending 5 locations that fail
                // logs "Failed to send 5 userlocations".
                logger.logWarning("Failed to send ${items.size} userlocations. (Server connection)")
                Result.Failure(ViewState.Idle)
            }
        }

    }
}
