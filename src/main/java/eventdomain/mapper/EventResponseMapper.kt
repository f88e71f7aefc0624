package eventdomain.mapper

import android.annotation.SuppressLint
import app.core.mapping.Mapper
import app.log.Event
import app.log.EventComment
import app.log.EventType
import app.trip.events.CommentResponse
import app.trip.events.EventResponse

class EventResponseMapper : Mapper<List<EventResponse>, List<Event>> {

    // The server names some levels differently from the enum; anything unparseable is UNKNOWN
    @SuppressLint("DefaultLocale")
    private fun parseLevel(levelStr: String): EventType {
        return try {
            // Only the two aliases are matched case-insensitively; other values go to valueOf with
            // their original case, so "info" becomes UNKNOWN while "INFO" becomes INFO.
            when (levelStr.toLowerCase()) {
                "STATUS".toLowerCase() -> EventType.INFO
                "ATTENTION".toLowerCase() -> EventType.WARNING
                else -> EventType.valueOf(levelStr)
            }
        } catch (e: Exception) {
            // Catches the IllegalArgumentException that valueOf throws for names with no matching
            // constant.
            EventType.UNKNOWN
        }
    }

    private fun mapEventDetails(eventDetailResponses: List<CommentResponse>): List<EventComment> =
        eventDetailResponses.map { EventComment(it.id.orEmpty(), it.comment.orEmpty(), it.attachments.orEmpty()) }

    /**
     * Every mapped event is flagged savedRemote = true, and an empty input gives an empty list.
     */
    override fun map(input: List<EventResponse>): List<Event> =
        input.map { eventResponse ->
            Event(
                id = eventResponse.id.orEmpty(),
                type = parseLevel(eventResponse.type.orEmpty()),
                comments = mapEventDetails(eventResponse.comments.orEmpty()),
                savedRemote = true
            )
        }
}
