package app.event.repository

import app.core.log.Logger
import app.data.occurrence.OccurrenceRemoteSource
import app.data.occurrence.OccurrenceRepository
import app.log.Event
import app.log.EventComment
import app.log.EventType
import app.result.Result
import app.result.state.ResultState
import app.service.request.RemoteRequestService
import java.util.UUID

/**
 * Repository for events, backed by a remote and a local data source.
 */
class EventRepositoryImpl(
    private val eventLocalDataSource: OccurrenceRepository,
    private val eventRemoteDataSource: OccurrenceRemoteSource,
    private val logger: Logger,
) : RemoteRequestService() {

    override suspend fun sendRequest(
        firstValue: Long,
        secondValue: Long,
        type: EventType,
        comment: String,
        attachments: List<String>,
        label: String
    ): Result<ResultState, Boolean> {
        if (!isEnabled()) {
            logger.logWarning("No connection available during event creation")
            return sendRequestSimple(firstValue, secondValue, type, comment, attachments)
        }

        val result = eventRemoteDataSource.uploadOccurrence(firstValue, secondValue, type, comment, attachments)

        // A failed upload is not returned as an error: the event is kept locally as on the offline
        // path, and the caller gets the same Success(false), so false means "not uploaded".
        return if (result is Result.Success) {
            Result.Success(true)
        } else {
            sendRequestSimple(firstValue, secondValue, type, comment, attachments)
        }
    }

    override suspend fun sendRequestSimple(
        firstValue: Long,
        secondValue: Long,
        type: EventType,
        comment: String,
        attachments: List<String>
    ): Result<ResultState, Boolean> {
        // Each call makes a fresh UUID, so repeating the same input stores a separate event rather
        // than replacing one.
        val eventUuid = UUID.randomUUID().toString()

        val event = Event(
            id = eventUuid,
            type = type,
            comments = emptyList(),
            savedRemote = false
        )

        val eventComment = EventComment(
            id = UUID.randomUUID().toString(),
            comment = comment,
            attachments = attachments
        )

        logger.logWarning("Saving event locally")

        eventLocalDataSource.updateOccurrence(event)

        // The event row is written first because the comment is inserted against event.id. The id
        // returned here is what the attachments are linked to.
        val eventId = eventLocalDataSource.insertOccurrence(eventComment, event.id)

        eventComment.attachments.forEach {
            eventLocalDataSource.findIdByUuid(it, eventId)
        }

        return Result.Success(false)
    }

    override suspend fun fetchItems(id: String): Result<Exception, List<Event>> {
        // When offline, only local events are returned, and the remote merge is skipped.
        if (!isEnabled()) {
            return eventLocalDataSource.fetchAllOccurrences()
        }

        val events = mutableListOf<Event>()

        // If the remote fetch fails, the list holds only local events and the result is still
        // Success.
        eventRemoteDataSource.fetchOccurrences(id).onSuccess {
            events.addAll(it)
        }

        // Local events are only added when no remote event has the same id
        eventLocalDataSource.fetchAllOccurrences().onSuccess {
            // Remote events are added first, so on an id clash the remote copy wins. The check
            // scans the whole list for each local event.
            for (i in it) {
                if (!events.any { it.id == i.id }) {
                    events.add(i)
                }
            }
        }

        return Result.Success(events)
    }

    override suspend fun removeItem(id: String) {
        return eventLocalDataSource.deleteOccurrence(id)
    }

    override suspend fun fetchItem(id: String): Result<Exception, Event> {
        return eventLocalDataSource.fetchOccurrence(id)
    }

    override suspend fun saveItems(events: List<Event>): Result<Exception, Any> {
        // The order is the same as in sendRequestSimple: event, then each comment, then that
        // comment's attachments by the id the insert returns.
        events.forEach { event ->
            eventLocalDataSource.updateOccurrence(event)
            event.comments.forEach { comment ->
                val commentId = eventLocalDataSource.insertOccurrence(comment, event.id)
                comment.attachments.forEach { uuid -> eventLocalDataSource.findIdByUuid(uuid, commentId) }
            }
        }
        return Result.Success(Any())
    }
}
