/*
 * Fetches LocationState items as a list, failing with a Direction, and listens for that same
 * result type.
 */
package app.port.check

import app.result.Result
import app.result.event.Direction
import app.result.marker.ResultListener
import app.travel.model.travel.LocationState

interface ItemListPort : ResultListener<Result<Direction, List<LocationState>>> {
    suspend fun fetchList(): Result<Direction, List<LocationState>>
}
