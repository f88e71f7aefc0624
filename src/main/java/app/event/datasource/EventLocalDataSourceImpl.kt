/*
 * Implements OccurrenceRepository on top of EventDao, running every DAO call inside
 * withContext(Dispatchers.IO). Reads turn stored events, with their comments and attachments, into
 * domain Event objects through mapEventEntity. Writes build entity rows from domain values, and
 * the two insert methods hand back the DAO's Long unchanged.
 */
package app.event.datasource

import app.data.occurrence.OccurrenceRepository
import app.log.Event
import app.log.EventComment
import app.log.EventType
import app.result.Result
import br.com.belvaza.mobile.database.dao.EventDao
import br.com.belvaza.mobile.database.local.entity.AttachmentEntity
import br.com.belvaza.mobile.database.local.entity.CommentEntity
import br.com.belvaza.mobile.database.local.entity.EventEntity
import br.com.belvaza.mobile.database.local.entity.EventWithComments
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class EventLocalDataSourceImpl(
    private val eventDao: EventDao
) : OccurrenceRepository {

    override suspend fun deleteOccurrence(uuid: String) {
        withContext(Dispatchers.IO) { eventDao.deleteEvent(uuid) }
    }

    override suspend fun fetchOccurrence(uuid: String): Result<Exception, Event> =
        withContext(Dispatchers.IO) {
            try {
                // A missing event makes getEvent return null and the !! throw. The catch turns
                // that, and any DAO or mapping error, into a Failure holding a fresh Exception
                // rather than the original.
                Result.Success(mapEventEntity(eventWithComments = eventDao.getEvent(uuid)!!))
            } catch (err: Exception) {
                Result.Failure(Exception())
            }
        }

    override suspend fun updateOccurrence(event: Event) {
        withContext(Dispatchers.IO) {
            // Only id, the enum name and the remote flag are written; the event's comments are not
            // part of this row.
            val entity = EventEntity(event.id, event.type.name, event.savedRemote)
            eventDao.insertEvent(entity)
        }
    }

    override suspend fun insertOccurrence(comment: EventComment, eventId: String): Long {
        return withContext(Dispatchers.IO) {
            // Only the owning eventId and the comment text go into the row.
            val entity = CommentEntity(eventId = eventId, description = comment.comment)
            eventDao.insertComment(entity)
        }
    }

    override suspend fun findIdByUuid(uuid: String, commentId: Long): Long {
        return withContext(Dispatchers.IO) {
            // The uuid argument is stored as the attachment's url, linked to commentId.
            eventDao.insertAttachment(AttachmentEntity(url = uuid, commentId = commentId))
        }
    }

    override suspend fun fetchAllOccurrences(): Result<Exception, List<Event>> {
        return withContext(Dispatchers.IO) {
            val events = eventDao
                .getAllEvents()
                .map { mapEventEntity(it) }
            Result.Success(events)
        }
    }

    /**
     * The type string must match an EventType name exactly, such as "WARNING", or valueOf throws.
     * Comment ids become strings, so 7 becomes "7".
     */
    private fun mapEventEntity(eventWithComments: EventWithComments): Event {
        val mappedComments = eventWithComments.comments.map {
            val attachments = it.attachments.map { it.url }
            EventComment(it.comment.id.toString(), it.comment.description, attachments)
        }

        return Event(
            id = eventWithComments.event.id,
            type = EventType.valueOf(eventWithComments.event.type),
            comments = mappedComments,
            savedRemote = eventWithComments.event.remoteSave
        )
    }
}
