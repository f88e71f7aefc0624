/*
 * Fetches a list of Events, failing with an Exception; unlike the other ports it is not a
 * listener.
 */
package app.port.upload

import app.log.Event
import app.result.Result

interface ListFetchPort {
    suspend fun fetchItems(): Result<Exception, List<Event>>
}
