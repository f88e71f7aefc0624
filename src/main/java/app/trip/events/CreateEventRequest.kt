/*
 * Request body for posting a new event to a trip leg.
 */
package app.trip.events

data class CreateEventRequest(
        val type: String,
        val description: String,
        val attachments: List<String>
)
