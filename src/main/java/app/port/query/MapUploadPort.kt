/*
 * Uploads files grouped by string names in a map under one key, failing with a Mode, and listens
 * for that result.
 */
package app.port.query

import app.result.Result
import app.result.marker.ResultListener
import app.result.phase.Mode
import java.io.File

interface MapUploadPort : ResultListener<Result<Mode, Any>> {
    suspend fun uploadFilesByKey(
        key: String,
        files: Map<String, List<File>>
    ): Result<Mode, Any>
}
