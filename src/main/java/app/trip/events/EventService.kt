/*
 * Declares Retrofit endpoints that list a trip's events and post a new event under one leg.
 */
package app.trip.events

import kotlinx.coroutines.Deferred

import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface EventService{
    @GET("/trip/{tripId}/events")
    fun getEvents(@Path("tripId")tripId: String): Deferred<Response<EventsResponse>>

    /**
     * The trip id is a Long here, while getEvents takes it as a String.
     */
    @POST("/trip/{tripId}/legs/{legId}/events")
    fun createEvent(
            @Path("tripId") tripId: Long,
            @Path("legId") legId: Long,
            @Body request: CreateEventRequest) : Deferred<Response<ResponseBody>>
}
