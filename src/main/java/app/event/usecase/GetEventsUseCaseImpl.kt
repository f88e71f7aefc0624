package app.event.usecase

import app.core.log.Logger
import app.log.Event
import app.port.upload.ListFetchPort
import app.result.Result
import app.service.request.RemoteRequestService
import app.service.store.DataStoreService

/**
 * Retrieves the events of the current travel and stores them locally.
 *
 * @property travelRepository Repository for loading and managing local travel data.
 * @property eventRepository Repository for remote event data operations.
 * @property logger Logging interface for error and diagnostic messages.
 */
class GetEventsUseCaseImpl(
    private val travelRepository: DataStoreService,
    private val eventRepository: RemoteRequestService,
    private val logger: Logger
) : ListFetchPort {

    override suspend fun fetchItems(): Result<Exception, List<Event>> {
        val travelId: String
        val travelResult = travelRepository.loadAll()
        if (travelResult is Result.Success) {
            travelId = travelResult.data.id
        } else {
            // A fresh Exception is logged and returned, so the cause of the failed load is not
            // carried along.
            logger.logError(Exception(), "Failed to retrieve events")
            return Result.Failure(Exception())
        }

        // Events are saved locally only on success; a failed fetch leaves stored events untouched
        // and the failure is returned as is.
        return eventRepository.fetchItems(travelId)
            .onSuccess { events -> saveEventsLocally(events) }
    }

    suspend fun saveEventsLocally(eventList: List<Event>) {
        eventRepository.saveItems(eventList)
    }
}
