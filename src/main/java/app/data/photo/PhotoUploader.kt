/*
 * Declares a suspending upload of files that yields a list of strings as a Result.
 */
package app.data.photo

import app.result.Result
import java.io.File

interface PhotoUploader {
    suspend fun uploadPhotos(
        files: List<File>
    ): Result<Exception, List<String>>
}
