/*
 * Contract for uploading files, returning a list of strings or an Exception failure.
 */
package app.service.files

import app.result.Result
import app.service.core.BaseService
import java.io.File

abstract class FileService: BaseService() {

    abstract suspend fun uploadFiles(files: List<File>): Result<Exception, List<String>>

}
