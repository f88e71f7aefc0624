/*
 * Immutable value holding one event's display fields; equality compares all seven properties.
 */
package app.event

data class EventView(
    val eventId: String,
    val description: String,
    val type: Int,
    val typeColor: Int,
    val numberOfComments: Int,
    val hasNewMessages: Boolean,
    val savedInRemote: Boolean
)
