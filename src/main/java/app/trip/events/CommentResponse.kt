/*
 * Holds one parsed event comment; every field may be null.
 */
package app.trip.events

data class CommentResponse(
        var id: String?,
        var comment: String?,
        var attachments: List<String>?
)
