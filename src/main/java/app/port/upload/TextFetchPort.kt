/*
 * Fetches one Event by id, failing with an Exception, and listens for that result.
 */
package app.port.upload

import app.log.Event
import app.result.Result
import app.result.marker.ResultListener

interface TextFetchPort : ResultListener<Result<Exception, Event>> {
    suspend fun fetchEvent(id: String): Result<Exception, Event>
}
