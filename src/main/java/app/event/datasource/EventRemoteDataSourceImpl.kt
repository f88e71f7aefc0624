/*
 * Sends trip events to the server and fetches events for a location, passing each service call
 * through an authenticated request and translating its outcome into a Result. Upload ignores the
 * response body, while fetch converts the returned events into domain Event objects with the
 * mapper.
 */
package app.event.datasource

import app.data.occurrence.OccurrenceRemoteSource
import app.log.Event
import app.log.EventType
import app.network.RequestWebService
import app.result.Result
import app.result.state.ResultState
import app.trip.events.CreateEventRequest
import app.trip.events.EventService
import app.trip.events.EventsResponse
import eventdomain.mapper.EventResponseMapper

class EventRemoteDataSourceImpl(
    private val requestWebService: RequestWebService,
    private val eventService: EventService,
    private val eventResponseToEventMapper: EventResponseMapper
) : OccurrenceRemoteSource {

    override suspend fun uploadOccurrence(
        tripId: Long,
        uuid: Long,
        eventType: EventType,
        eventTitle: String,
        eventComment: List<String>
    ): Result<ResultState, Boolean> {
        // The event type goes into the request as its enum constant name.
        val eventDetail = CreateEventRequest(eventType.name, eventTitle, eventComment)
        val eventCall = eventService.createEvent(tripId, uuid, eventDetail)
        // Only whether the call succeeded or failed is checked; the response content is never
        // read.
        return when(val result = requestWebService.executeAuthenticatedRequest(eventCall)) {
            is Result.Success -> {
                Result.Success(true)
            }
            is Result.Failure -> { Result.Failure(ResultState.Loading) }
        }
    }

    override suspend fun fetchOccurrences(location: String): Result<Exception, List<Event>> {
        val events = eventService.getEvents(location)
        return when(val result = requestWebService.executeAuthenticatedRequest<EventsResponse>(events)) {
            is Result.Success -> {
                // A missing body or missing events list gives an empty list, so the mapper gets
                // empty input and the caller still receives a Success.
                val eventResponse = result.data?.events ?: emptyList()
                Result.Success(eventResponseToEventMapper.map(eventResponse))
            }
            is Result.Failure -> {Result.Failure(Exception())}
        }
    }
}
