/*
 * Holds a log event with its type, its comments, and a flag for whether it was saved remotely.
 */
package app.log

data class Event(
    val id: String,
    val type: EventType,
    val comments: List<EventComment>,
    val savedRemote: Boolean
)
