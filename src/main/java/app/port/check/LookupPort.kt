/*
 * Fetches a Travel's details by id, failing with an Action, and listens for that result type.
 */
package app.port.check

import app.result.Result
import app.result.event.Action
import app.result.marker.ResultListener
import app.travel.model.travel.Travel

interface LookupPort : ResultListener<Result<Action, Travel>> {
    suspend fun fetchDetails(id: String): Result<Action, Travel>
}
