/*
 * Fetches one event by id through the remote request service, returning its result unchanged.
 */
package app.event.usecase

import app.log.Event
import app.port.upload.TextFetchPort
import app.result.Result
import app.service.request.RemoteRequestService

class EventQueryUseCase(
    private val eventRepository: RemoteRequestService
) : TextFetchPort {

    /**
     * Failures are neither logged nor wrapped here.
     */
    override suspend fun fetchEvent(id: String): Result<Exception, Event> {
        return eventRepository.fetchItem(id)
    }
}
