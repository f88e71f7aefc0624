/*
 * Uploads files through the photo uploader only when isEnabled() reports true; otherwise it logs a
 * warning and returns a NoNetworkException failure.
 */
package app.file.repository

import app.core.log.Logger
import app.result.Result
import app.data.photo.PhotoUploader
import app.service.files.FileService
import java.io.File

class FileRepositoryImpl(
    private val fileRemoteDataSource: PhotoUploader,
    private val logger: Logger
) : FileService() {

    override suspend fun uploadFiles(files: List<File>): Result<Exception, List<String>> {
        return if (isEnabled()) {
            // The uploader's Result, including any failure it reports, is passed back unchanged.
            fileRemoteDataSource.uploadPhotos(files)
        } else {
            logger.logWarning("Failed to upload file due to network problems")
            Result.Failure(NoNetworkException())
        }
    }
}
