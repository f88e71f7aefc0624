/*
 * Uploads files for an EventType and key together with a comment, giving a Boolean or a
 * ResultState failure, and listens for those results.
 */
package app.port.upload

import app.log.EventType
import app.result.Result
import app.result.marker.ResultListener
import app.result.state.ResultState
import java.io.File

interface UploadPort : ResultListener<Result<ResultState, Boolean>> {

    suspend fun uploadFile(
        type: EventType,
        key: String,
        files: List<File>,
        comment: String,
    ): Result<ResultState, Boolean>

}
