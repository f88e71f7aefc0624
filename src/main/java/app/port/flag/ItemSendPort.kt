/*
 * Sends a list of UserLocation values, giving an untyped success or a ViewState failure, and
 * listens for that result type.
 */
package app.port.flag

import app.result.Result
import app.result.marker.ResultListener
import app.travel.model.location.UserLocation
import app.travel.model.location.ViewState

interface ItemSendPort : ResultListener<Result<ViewState, Any>> {
    suspend fun sendItems(
        values: List<UserLocation>
    ): Result<ViewState, Any>
}
