/*
 * Uploads photo files in one authenticated multipart request and returns the file ids the server
 * reports. Each file becomes a part, the upload service builds a call from the parts, and the web
 * service runs it with authentication. Every failure comes back as a new Exception with no
 * message.
 */
package app.file.remote

import app.core.log.Logger
import app.data.photo.PhotoUploader
import app.network.RequestWebService
import app.result.Result
import app.trip.files.UploadFileService
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

class FileRemoteSource(
    private val requestWebService: RequestWebService,
    private val fileService: UploadFileService,
    private val logger: Logger
) : PhotoUploader {

    override suspend fun uploadPhotos(files: List<File>): Result<Exception, List<String>> {
        // Every part uses the field name "file" and media type image/png, whatever the file's real
        // format; an empty list still builds and runs the call.
        val multipartList = files.map { file ->
            MultipartBody.Part.createFormData(
                "file",
                file.name,
                file.asRequestBody("image/png".toMediaTypeOrNull())
            )
        }

        val call = fileService.uploadFiles(multipartList.toMutableList())
        return when (val result = requestWebService.executeAuthenticatedRequest(call)) {
            is Result.Success -> {
                // A missing response body counts as a failed upload
                val response = result.data
                // A null filesId gives a success with an empty id list.
                if (response != null) Result.Success(response.filesId.orEmpty()) else Result.Failure(Exception())
            }
            is Result.Failure -> {
                logger.logWarning("Failed during authenticate request")
                Result.Failure(Exception())
            }
        }
    }
}
