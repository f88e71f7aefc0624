package app.event.usecase

import app.core.log.Logger
import app.log.EventType
import app.port.upload.UploadPort
import app.result.Result
import app.result.state.ResultState
import app.service.files.FileService
import app.service.request.RemoteRequestService
import app.service.store.DataStoreService
import java.io.File

/**
 * Handles the entire process of creating an event, including uploading its files.
 *
 * @property eventRepository Repository for remote event data operations.
 * @property travelRepository Repository for loading and managing local travel data.
 * @property fileRepository Repository used to upload the event's files.
 * @property logger Logging interface for error and diagnostic messages.
 */
class CreateEventUseCaseImpl(
    private val eventRepository: RemoteRequestService,
    private val travelRepository: DataStoreService,
    private val fileRepository: FileService,
    private val logger: Logger
) : UploadPort {

    /**
     * Shared across calls; the branch choice in uploadFile reads it after the files are saved, so
     * a stale value from an earlier call can steer an empty-file call.
     */
    private var photosSaved = false

    /**
     * Creates an event for the current travel, uploading its files first when there are any.
     *
     * @param eventType Type of the event being uploaded.
     * @param title Title of the event.
     * @param files List of files to be saved.
     * @param description Note or description content related to the event.
     * @return Result indicating success or error state of the operation.
     */
    override suspend fun uploadFile(
        eventType: EventType,
        title: String,
        files: List<File>,
        description: String
    ): Result<ResultState, Boolean> {
        val paths = ArrayList<String>()
        val travel = travelRepository.loadAll()

        if (travel !is Result.Success) {
            // Any non-success load of the travel is reported as Loading, not as an error.
            return Result.Failure(ResultState.Loading)
        }

        val photos: List<String> =
            if (files.isEmpty()) {
                photosSaved = true
                paths
            } else {
                // The cast relies on the returned list being mutable; both branches of
                // saveEventPhotos are expected to yield one.
                saveEventPhotos(files) as MutableList<String>
            }

        // The travel id is only parsed once a request is actually sent.
        return if (!photosSaved && description.isEmpty())
            // Reached only when the upload failed and there is no description; photos then holds
            // the local file paths.
            eventRepository.sendRequestSimple(travel.data.id.toLong(), 1234L, eventType, title, photos)
        else if (photosSaved)
            // Reached when there were no files or the upload succeeded; the description item is
            // removed only after the request succeeds.
            eventRepository.sendRequest(travel.data.id.toLong(), 1234L, eventType, title, photos, description)
                .onSuccess { if (description.isNotEmpty()) eventRepository.removeItem(description) }
                .onError { logger.logWarning("Failed to create event") }
        else Result.Failure(ResultState.Empty)
    }

    suspend fun saveEventPhotos(files: List<File>): List<String> {
        val photos = fileRepository.uploadFiles(files)

        return when (photos) {
            is Result.Success -> {
                photosSaved = true
                photos.data
            }

            is Result.Failure -> {
                // On failure the local paths are returned instead of remote ones, so callers still
                // get one entry per file.
                photosSaved = false
                files.map { it.path }
            }
        }
    }
}
