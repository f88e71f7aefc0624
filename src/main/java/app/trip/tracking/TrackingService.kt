/*
 * Posts a batch of user positions to the tracking endpoint and leaves the response body unparsed.
 */
package app.trip.tracking

import kotlinx.coroutines.Deferred

import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface TrackingService{
    @POST("/tracking")
    fun sendLocations(@Body request: SendUserLocationsRequest): Deferred<Response<ResponseBody>>
}
