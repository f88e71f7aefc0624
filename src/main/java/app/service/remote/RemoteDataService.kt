/*
 * Declares two abstract remote fetches taking a key and code. One also takes a location map of
 * string lists and returns untyped data. The other returns a Product list.
 */
package app.service.remote

import app.result.Result
import app.result.phase.Mode
import app.result.phase.Phase
import app.service.core.BaseService
import app.travel.model.travel.Product

abstract class RemoteDataService: BaseService() {

    /**
     * Success is typed Any, so callers must cast the result themselves.
     */
    abstract suspend fun fetchRemoteData(
        key: String,
        code: String,
        location: Map<String, List<String>>
    ): Result<Mode, Any>

    abstract suspend fun fetchRemoteList(key: String, code: String): Result<Phase, List<Product>>

}
