/*
 * Fetches the Products matching a query string, failing with a Phase, and listens for that same
 * result type.
 */
package app.port.query

import app.result.Result
import app.result.marker.ResultListener
import app.result.phase.Phase
import app.travel.model.travel.Product

interface QueryPort : ResultListener<Result<Phase, List<Product>>> {
    suspend fun fetchMatches(
        query: String
    ): Result<Phase, List<Product>>
}
