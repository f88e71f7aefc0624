/*
 * Holds the ids the server returns for uploaded files; the list may be null.
 */
package app.trip.files

data class UploadFileResponse(
    var filesId: List<String>?
)
