/*
 * Declares suspending storage operations for occurrences: fetching all or one by id as a Result,
 * inserting from a comment and date to get a Long id, looking up by uuid, updating and deleting.
 */
package app.data.occurrence

import app.log.Event
import app.log.EventComment
import app.result.Result

interface OccurrenceRepository {
    suspend fun fetchAllOccurrences(): Result<Exception, List<Event>>

    suspend fun insertOccurrence(comment: EventComment, date: String): Long

    suspend fun findIdByUuid(uuid: String, id: Long): Long

    suspend fun fetchOccurrence(id: String): Result<Exception, Event>

    suspend fun updateOccurrence(event: Event)

    suspend fun deleteOccurrence(uuid: String)
}
