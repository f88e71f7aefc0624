/*
 * Holds one comment on an event, with its id, its text, and its attachment strings.
 */
package app.log

class EventComment(
    val id: String,
    val comment: String,
    val attachments: List<String>
)
