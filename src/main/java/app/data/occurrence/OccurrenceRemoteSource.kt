/*
 * Declares the remote calls for occurrences: uploading one with its type, uuid and photo strings,
 * and fetching a travel's Event list as a Result.
 */
package app.data.occurrence

import app.log.Event
import app.log.EventType
import app.result.Result
import app.result.state.ResultState

interface OccurrenceRemoteSource {
    suspend fun uploadOccurrence(
        id: Long,
        travelId: Long,
        type: EventType,
        uuid: String,
        photos: List<String>,
    ): Result<ResultState, Boolean>

    suspend fun fetchOccurrences(travelId: String): Result<Exception, List<Event>>
}
