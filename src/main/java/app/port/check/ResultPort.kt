package app.port.check

import app.result.Result
import app.result.marker.ResultListener

/**
 * Fetches a single untyped result, failing with an Exception.
 */
interface ResultPort : ResultListener<Result<Exception, Any>> {
    suspend fun fetchResult(): Result<Exception, Any>
}
