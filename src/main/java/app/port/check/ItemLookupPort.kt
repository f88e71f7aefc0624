package app.port.check

import app.result.Result
import app.result.display.LookupError
import app.result.marker.ResultListener
import app.travel.model.travel.TravelLocation

/**
 * Fetches a TravelLocation by id; failures carry a LookupError describing the lookup problem.
 */
interface ItemLookupPort : ResultListener<Result<LookupError, TravelLocation>> {
    suspend fun fetchLookup(id: String): Result<LookupError, TravelLocation>
}
