package app.port.check

import app.result.Result
import app.result.marker.ResultListener

/**
 * Finishes the current travel, with an untyped result, failing with an Exception.
 */
interface ResultPort : ResultListener<Result<Exception, Any>> {
    suspend fun finishTravel(): Result<Exception, Any>
}
