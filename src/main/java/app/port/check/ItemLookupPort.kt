package app.port.check

import app.result.Result
import app.result.display.Display
import app.result.marker.ResultListener
import app.travel.model.travel.Location

/**
 * Fetches a Location by id; failures carry a Display describing the lookup problem.
 */
interface ItemLookupPort : ResultListener<Result<Display, Location>> {
    suspend fun fetchLookup(id: String): Result<Display, Location>
}
